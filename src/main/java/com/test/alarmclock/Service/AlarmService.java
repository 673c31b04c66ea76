/*
 * Relays an alarm start to the ringing activity, copying the tone, alarm id and title extras onto
 * a new activity intent.
 */
package com.test.alarmclock.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.test.alarmclock.Activity.AlarmActivity;

/**
 * Started by AlarmReceiver when an alarm fires: opens the ringing screen with the alarm's tone, id
 * and title. The screen rings and posts the notification; DismissReceiver stops this service.
 */
public class AlarmService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent ringIntent = new Intent(this, AlarmActivity.class);
        // Needed because a Service is not an activity and has no task to start the screen in.
        ringIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent != null) {
            ringIntent.putExtra("ringtone", intent.getStringExtra("ringtone"));
            // A missing id arrives as 0; with a null intent the screen opens with no extras at
            // all.
            ringIntent.putExtra("alarmid", intent.getIntExtra("alarmid", 0));
            ringIntent.putExtra("title", intent.getStringExtra("title"));
        }
        startActivity(ringIntent);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
