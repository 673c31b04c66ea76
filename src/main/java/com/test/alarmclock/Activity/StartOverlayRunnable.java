/*
 * When run, starts OverlayActivity from the stored PermissionActivity with FLAG_ACTIVITY_NEW_TASK
 * added to the intent.
 */
package com.test.alarmclock.Activity;

import android.content.Intent;

public final class StartOverlayRunnable implements Runnable {
    public final PermissionActivity activity;
    @Override
    public void run() {
        Intent intent = new Intent(activity, OverlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public StartOverlayRunnable(PermissionActivity activity) {
        this.activity = activity;
    }
}
