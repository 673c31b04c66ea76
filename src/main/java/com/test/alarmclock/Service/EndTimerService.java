/*
 * Relays the end of a countdown to TimerEndActivity, copying the title and time extras onto a new
 * activity intent.
 */
package com.test.alarmclock.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.test.alarmclock.Activity.TimerEndActivity;

/**
 * Started by TimerService when a countdown ends: opens the finished-timer screen with the timer's
 * title and time. That screen stops this service when it closes.
 */
public class EndTimerService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent endIntent = new Intent(this, TimerEndActivity.class);
        // Starting an activity from a Service context requires a new task.
        endIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent != null) {
            endIntent.putExtra("title", intent.getStringExtra("title"));
            endIntent.putExtra("time", intent.getStringExtra("time"));
        }
        startActivity(endIntent);
        // Not sticky, so if the process is killed the service is not recreated with a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
