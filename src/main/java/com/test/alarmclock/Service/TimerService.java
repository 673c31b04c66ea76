/*
 * Runs one countdown at a time from the static timeText and keeps its state in static fields that
 * the timer tab reads. A plain start parses timeText into totalMillis and starts a CountDownTimer
 * over the whole span. Pause cancels it but keeps remainingMillis, and resume starts a new one
 * from there. Each tick and the finish refresh remainingText and progress and push them to the tab
 * if it is showing; at zero the service hands over to EndTimerService and stops.
 */
package com.test.alarmclock.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.test.alarmclock.Database.Model.TimerModel;
import com.test.alarmclock.Fragment.TimerFragment;
import com.test.alarmclock.MainActivity;

/**
 * Counts down the chosen timer (timeText, "HH:MM:SS"). Its state is static so the timer tab can
 * rebuild its view; each tick is pushed to the tab, and at the end EndTimerService takes over.
 */
public class TimerService extends Service {
    public static boolean isRunning;
    public static boolean isPaused;
    public static TimerModel timerModel;
    /**
     * Updated on every tick, so after a pause it holds the time left as of the last tick.
     */
    public static long remainingMillis;
    public static String timeText = "";
    public static String remainingText = "00:00:00";
    public static int progress;
    public static CountDownTimer countDownTimer;
    /**
     * The full span of the current run; progress is measured against it, and resume leaves it
     * unchanged.
     */
    private static long totalMillis;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if ("ACTION_PAUSE".equals(action)) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            isPaused = true;
            // isRunning stays true while paused.
            showProgress();
        } else if ("ACTION_RESUME".equals(action)) {
            isPaused = false;
            isRunning = true;
            countDown();
        } else {
            totalMillis = parseMillis(timeText);
            // An empty or zero time stops the service at once, before it enters the foreground.
            if (totalMillis <= 0) {
                stopSelf();
                return START_NOT_STICKY;
            }
            remainingMillis = totalMillis;
            isRunning = true;
            isPaused = false;
            startForeground(3, buildNotification());
            countDown();
        }
        return START_NOT_STICKY;
    }

    /**
     * Expects three colon-separated whole numbers. Example: "01:30:05" gives (1*60+30)*60+5 = 5405
     * s, that is 5405000 ms.
     */
    static long parseMillis(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        String[] parts = text.split(":");
        return ((Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 60 + Long.parseLong(parts[2])) * 1000;
    }

    private void countDown() {
        // Cancelling any earlier timer keeps a single countdown writing the shared fields.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks come about once a second, and the countdown starts from remainingMillis, not from
        // totalMillis.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                showProgress();
            }

            @Override
            public void onFinish() {
                remainingMillis = 0;
                isRunning = false;
                isPaused = false;
                showProgress();
                Intent endIntent = new Intent(TimerService.this, EndTimerService.class);
                endIntent.putExtra("title", timerModel != null ? timerModel.label : "Timer");
                endIntent.putExtra("time", timeText);
                // The end screen is started before this service stops itself, and it gets the
                // title and the original time text.
                startService(endIntent);
                stopForeground(true);
                stopSelf();
            }
        }.start();
    }

    private void showProgress() {
        // Rounds up to whole seconds, so 4001 ms left shows 00:00:05 and 0 ms shows 00:00:00.
        long seconds = (remainingMillis + 999) / 1000;
        remainingText = String.format("%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
        // Percent left: 30000 of 60000 ms gives 50, and a zero total gives 0 instead of dividing
        // by zero.
        progress = totalMillis == 0 ? 0 : (int) (remainingMillis * 100 / totalMillis);
        if (TimerFragment.binding != null && TimerFragment.activity != null) {
            TimerFragment.updateTimerView(progress, remainingText);
        }
    }

    private Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("TimerServiceChannel", "Timer Service Channel", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent open = new Intent(this, MainActivity.class).putExtra("where", 4);
        // Request code 4 keeps this PendingIntent apart from the stopwatch's, which uses 5.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 4, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, "TimerServiceChannel")
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle(timerModel != null ? timerModel.label : "Timer")
                .setContentText(timeText)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
