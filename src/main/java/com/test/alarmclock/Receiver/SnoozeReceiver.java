/*
 * Snoozes an alarm by looking up the broadcast's id, turning the alarm's snooze option into
 * minutes, and scheduling a one-shot AlarmReceiver broadcast that far ahead. The ringtone arrives
 * under "ring" and is forwarded as "ringtoneUri", the key AlarmReceiver reads.
 */
package com.test.alarmclock.Receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.AlarmModel;

import java.util.Random;

public class SnoozeReceiver  extends BroadcastReceiver {
    public Random random;
    public String ringtone;
    public int snoozeMinutes = 5;
    public String title;

    @Override
    public final void onReceive(Context context, @NonNull Intent intent) {
        int id = intent.getIntExtra("id", -1);
        this.title = intent.getStringExtra("title");
        this.ringtone = intent.getStringExtra("ring");
        this.random = new Random();

        // A null result, including for a missing id of -1, falls back to 5 minutes.
        AlarmModel alarmModel = AlarmHelper.getInstance(context).alarmDao().getSingleData(id);

        // Map the alarm's snooze option (1-4) to minutes
        if (alarmModel == null) {
            this.snoozeMinutes = 5;
        }
        else {
            // Options 1 to 4 give 5, 10, 15 and 20 minutes; any other value keeps the field's
            // current value, which is 5 on a fresh instance.
            if (alarmModel.snooze == 1) {
                this.snoozeMinutes = 5;
            }
            if (alarmModel.snooze == 2) {
                this.snoozeMinutes = 10;
            }
            if (alarmModel.snooze == 3) {
                this.snoozeMinutes = 15;
            }
            if (alarmModel.snooze == 4) {
                this.snoozeMinutes = 20;
            }
        }
        // Example: option 3 gives 15 × 60000 = 900,000 ms after now.
        long snoozeTime2 = System.currentTimeMillis() + (60000 * this.snoozeMinutes);
        // Current millis plus a random offset, narrowed to int, gives a varying request code, so
        // successive snoozes seldom replace each other's pending broadcast.
        int requestId = (int) (System.currentTimeMillis()+ this.random.nextInt(100000000));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        @NonNull Intent intent2 = new Intent(context, AlarmReceiver.class);
        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        // No repeat or time extras are sent, so AlarmReceiver treats the snoozed trigger as
        // one-off and does not reschedule it.
        intent2.putExtra("id", id);
        intent2.putExtra("title", this.title);
        intent2.putExtra("ringtoneUri", this.ringtone);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestId, intent2, flags);
        if (alarmManager != null) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, snoozeTime2, pendingIntent);
        }
    }
}
