/*
 * Implements two callbacks over one held screen: onLanguageSelected serves LanguageActivity and
 * onActivityResult serves PermissionActivity. The activity passed in must therefore match the
 * callback that will be used.
 */
package com.test.alarmclock.Activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.test.alarmclock.Adapter.LanguageAdapter;
import com.test.alarmclock.MainActivity;

// Serves both as the language picker callback and as the permission screen's activity result callback.
public final class PermissionResultListener implements LanguageAdapter.SendLang, ActivityResultCallback<ActivityResult> {
    public final AppCompatActivity activity;
    public PermissionResultListener(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public final void onLanguageSelected(String str) {
        ((LanguageActivity) this.activity).selectedCode = str;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        // The cast runs before the result code is checked, so a screen of another type throws even
        // on a cancelled result.
        PermissionActivity permissionActivity = (PermissionActivity) this.activity;
        // A cancelled result does nothing. Only RESULT_OK restarts the main screen, and other codes
        // are ignored.
        if (activityResult.getResultCode() != Activity.RESULT_CANCELED) {
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                // The screen finishes with zero transition animations, and the new task flags
                // clear the back stack before MainActivity starts. isMiui only decides whether the
                // extra finish call runs.
                Intent intent = new Intent(permissionActivity, MainActivity.class);
                permissionActivity.finish();
                permissionActivity.overridePendingTransition(0, 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (!PermissionActivity.isMiui()) {
                    permissionActivity.finish();
                }
                permissionActivity.overridePendingTransition(0, 0);
                permissionActivity.startActivity(intent);
                permissionActivity.finish();
            }
        }
    }
}
