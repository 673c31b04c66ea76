/*
 * Handles a fired alarm broadcast by first scheduling the next week's broadcast for a repeating
 * alarm and then starting AlarmService to ring. The next-week intent carries the same id, time,
 * repeat, title and ringtoneUri keys, so each repeat reschedules itself. AlarmService instead
 * receives the keys ringtone, alarmid and title.
 */
package com.test.alarmclock.Receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.test.alarmclock.Service.AlarmService;

import java.util.concurrent.TimeUnit;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, @NonNull Intent intent) {
        @NonNull Intent serviceIntent;

        int getId = intent.getIntExtra("id", -1);
        boolean repeatAlarm = intent.getBooleanExtra("repeat", false);

        // Without a time extra, the current time is used as the base.
        long scheduledTimestamp = intent.getLongExtra("time", System.currentTimeMillis());

        String getRing = intent.getStringExtra("ringtoneUri");
        String title = intent.getStringExtra("title");

        if (repeatAlarm) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            @NonNull Intent repeatIntent = new Intent(context, AlarmReceiver.class);
            // Example: scheduled at T gives the next trigger at T + 604,800,000 ms; basing it on
            // the scheduled time, not now, keeps delivery delays from shifting the weekly time.
            long nextTimestamp = scheduledTimestamp + TimeUnit.DAYS.toMillis(7);
            int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            repeatIntent.putExtra("id", getId);
            repeatIntent.putExtra("time", nextTimestamp);
            repeatIntent.putExtra("repeat", true);
            repeatIntent.putExtra("title", title);
            repeatIntent.putExtra("ringtoneUri", getRing);
            // The request code is the alarm id and FLAG_UPDATE_CURRENT is set, so this replaces
            // any pending broadcast for that id instead of adding a second one.
            @NonNull PendingIntent pendingIntent = PendingIntent.getBroadcast(context, getId, repeatIntent, flags);
            if (alarmManager != null) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextTimestamp, pendingIntent);
            }
        }

        serviceIntent = new Intent(context, AlarmService.class);
        serviceIntent.putExtra("ringtone", getRing);
        serviceIntent.putExtra("alarmid", getId);
        serviceIntent.putExtra("title", title);
        context.startService(serviceIntent);
    }
}
