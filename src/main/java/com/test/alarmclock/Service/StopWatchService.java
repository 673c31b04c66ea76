/*
 * Keeps the stopwatch state in static fields that the tab reads, driven by start, pause and reset
 * intents. A start backdates startTime by any paused elapsedTime, so the time keeps counting from
 * where it stopped. While running, a main-thread ticker recomputes elapsedTime every 30 ms and
 * redraws the tab if its binding exists.
 */
package com.test.alarmclock.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.test.alarmclock.Fragment.StopwatchFragment;
import com.test.alarmclock.MainActivity;

import java.util.ArrayList;

/**
 * Runs the stopwatch. Its state is static so the stopwatch tab can rebuild its view from it; while
 * running, a ticker keeps elapsedTime current and refreshes the tab.
 */
public class StopWatchService extends Service {
    /**
     * running and paused are never both true; reset clears both.
     */
    public static boolean running;
    public static boolean paused;
    /**
     * Wall-clock milliseconds minus the time already counted, so now minus startTime gives the
     * total while running.
     */
    public static long startTime;
    public static long elapsedTime;
    /**
     * Laps in the order taken, oldest first.
     */
    public static ArrayList<LapModel> lapList = new ArrayList<>();
    private static final long TICK_MILLIS = 30;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling itself once running is false or paused is true.
            if (running && !paused) {
                elapsedTime = System.currentTimeMillis() - startTime;
                if (StopwatchFragment.binding != null) {
                    StopwatchFragment.showRunningTime();
                }
                handler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    /**
     * One lap: the total time when it was taken, as "mm:ss:mmm".
     */
    public static class LapModel {
        public final String time;

        public LapModel(String time) {
            this.time = time;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if ("ACTION_PAUSE".equals(action)) {
            if (running) {
                // Only recomputed while running, so a second pause leaves the stored elapsedTime
                // as it is.
                elapsedTime = System.currentTimeMillis() - startTime;
            }
            paused = true;
            running = false;
            handler.removeCallbacks(ticker);
        } else if ("ACTION_RESET".equals(action)) {
            handler.removeCallbacks(ticker);
            reset();
            // Reset also clears the laps and leaves the foreground before the service stops
            // itself.
            stopForeground(true);
            stopSelf();
        } else {
            // Example: paused at elapsedTime 5000 and resumed at wall time 100000 gives startTime
            // 95000, so the next tick shows 5000 and up. A fresh start ignores elapsedTime and
            // zeroes it.
            startTime = System.currentTimeMillis() - (paused ? elapsedTime : 0);
            if (!paused) {
                elapsedTime = 0;
            }
            running = true;
            paused = false;
            startForeground(2, buildNotification());
            // Removing before posting keeps a single ticker chain even when a start arrives while
            // already running.
            handler.removeCallbacks(ticker);
            handler.post(ticker);
        }
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        // Channels exist only from API 26 on; creating one that already exists is allowed, so this
        // runs on every start.
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("StopwatchChannel", "Stopwatch Service", NotificationManager.IMPORTANCE_HIGH));
        }
        // A tap on the notification opens MainActivity with where set to 5; request code 5 keeps
        // this PendingIntent apart from the timer's, which uses 4.
        Intent open = new Intent(this, MainActivity.class).putExtra("where", 5);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 5, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, "StopwatchChannel")
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle("Stopwatch")
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
    }

    /**
     * Records a lap at the current total time.
     */
    public static void recordLap() {
        // Uses the live time while running, else the stored elapsedTime. Example: 75250 ms gives
        // 01:15:250.
        long total = running && !paused ? System.currentTimeMillis() - startTime : elapsedTime;
        lapList.add(new LapModel(String.format("%02d:%02d:%03d", total / 60000, (total / 1000) % 60, total % 1000)));
    }

    public static void reset() {
        running = false;
        paused = false;
        startTime = 0;
        elapsedTime = 0;
        lapList.clear();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(ticker);
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
