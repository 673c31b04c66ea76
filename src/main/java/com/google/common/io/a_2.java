/*
 * Static helpers for a clock app. Three build high-importance notification channels for the
 * stopwatch, timer and alarm services, one adds a description to a channel, and one builds a
 * looping vibration. The rest are file-system and StrictMode helpers: building a
 * FileSystemException, an owner-only permission set, unbuffered-IO detection and deleting a path.
 * None of the methods keep state, so they can be called in any order.
 */
package com.google.common.io;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.StrictMode;
import android.os.VibrationEffect;

import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

// ────────────────────── Notification & Channel Factories ──────────────────────

public abstract class a_2 {
    /**
     * A notification posted with the id string "StopwatchChannel" lands on this channel once the
     * channel is registered with NotificationManager.
     */
    public static NotificationChannel B() {
        return new NotificationChannel("StopwatchChannel", "Stopwatch Service",
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel D() {
        return new NotificationChannel("TimerServiceChannel", "Timer Service Channel",
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel d() {
        return new NotificationChannel("ALARM_CHANNEL", "Alarm",
                NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Repeat index 0 makes the waveform start over from its first element after the last one, so
     * it vibrates until it is cancelled.
     */
    public static VibrationEffect e(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, 0);
    }

    // ────────────────── NIO / FileSystem helpers ─────────────

    public static FileSystemException h(String message) {
        return new FileSystemException(message);
    }

    public static Set<PosixFilePermission> u() {
        // Parses the symbolic form into a set holding only OWNER_READ and OWNER_WRITE.
        return PosixFilePermissions.fromString("rw-------");
    }

    public static void w(NotificationChannel channel) {
        channel.setDescription("Alarm notifications with snooze and dismiss options");
    }

    public static void x(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void z(Path path) throws IOException {
        // Returns without error when the path does not exist, and throws IOException for other
        // failures such as a non-empty directory.
        java.nio.file.Files.deleteIfExists(path);
    }
}
