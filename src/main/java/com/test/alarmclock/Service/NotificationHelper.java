/*
 * Static helper that cancels a posted notification by id. The id must be the one used when
 * posting, and an unknown id does nothing.
 */
package com.test.alarmclock.Service;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification calls shared by the ringing screen and its buttons.
 */
public class NotificationHelper {
    /**
     * Removes the notification posted under this id (the alarm id).
     */
    public static void cancelNotification(Context context, int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }
}
