package com.test.alarmclock.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.test.alarmclock.Activity.AlarmActivity;

/**
 * Started by AlarmReceiver when an alarm fires: runs in the foreground and opens the ringing
 * screen with the alarm's tone, id and title.
 */
public class AlarmService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent ringIntent = new Intent(this, AlarmActivity.class);
        ringIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent != null) {
            ringIntent.putExtra("ringtone", intent.getStringExtra("ringtone"));
            ringIntent.putExtra("alarmid", intent.getIntExtra("alarmid", 0));
            ringIntent.putExtra("title", intent.getStringExtra("title"));
        }
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager.class).createNotificationChannel(com.google.common.io.a_2.d());
        }
        Notification notification = new NotificationCompat.Builder(this, "ALARM_CHANNEL")
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle(ringIntent.getStringExtra("title"))
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .build();
        startForeground(ringIntent.getIntExtra("alarmid", 0), notification);
        startActivity(ringIntent);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
