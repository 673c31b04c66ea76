/*
 * Completion handler for a remote config fetch. On success it stores the "mykey" value under
 * "remote_id", or "a" when that value is empty, then calls fetchAds. On failure it writes "a" and
 * calls fetchAds only if no non-empty value is stored yet, so a failed fetch with an earlier value
 * saved does not call fetchAds here.
 */
package com.test.alarmclock;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemoteIdListener implements OnCompleteListener {
    public final MyApplication app;

    public RemoteIdListener(MyApplication app) {
        this.app = app;
    }

    @Override
    public final void onComplete(Task task) {
        MyApplication application = this.app;
        String remoteKey = "remote_id";
        if (task.isSuccessful()) {
            String remoteId = application.remoteConfig.getString("mykey");
            if (remoteId.length() > 0) {
                MyApplication.savePreference(remoteKey, remoteId);
            } else {
                MyApplication.savePreference(remoteKey, "a");
            }
            MyApplication.fetchAds();
        } else {
            SharedPreferences prefs = MyApplication.prefs;
            String string = prefs.getString(remoteKey, "");
            if (string.length() < 1) {
                MyApplication.savePreference(remoteKey, "a");
                MyApplication.fetchAds();
            }
        }
    }
}
