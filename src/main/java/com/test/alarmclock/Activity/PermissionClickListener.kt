/*
 * Handles the three clickable texts of PermissionActivity, with the action chosen by variant.
 * Variant 0 needs the consent check box ticked and records acceptance in the activity. If the
 * overlay permission is already granted, it opens MainActivity. Otherwise it watches the
 * system-alert-window app op and opens the overlay settings screen through the activity's
 * launcher, so MainActivity starts once the op becomes allowed. Variant 1 and every other value
 * open PrivacyPolicyActivity. Every click relies on the activity's binding and overlayLauncher,
 * which onCreate initializes.
 */
package com.test.alarmclock.Activity

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.Toast

import com.test.alarmclock.Ex
import com.test.alarmclock.MainActivity

class PermissionClickListener(
    val activity: PermissionActivity,
    val variant: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                if (activity.binding.checkBox.isChecked) {
                    // This is set before the permission check so the activity's onResume can
                    // repeat this click after the user comes back from settings.
                    activity.policyAccepted = true

                    if (Settings.canDrawOverlays(activity)) {
                        activity.startActivity(
                            Intent(
                                activity,
                                MainActivity::class.java
                            )
                        )
                        activity.finish()

                    } else if (!Settings.canDrawOverlays(activity)) {
                        if (!Settings.canDrawOverlays(activity)) {

                            val manager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                            // The watcher is registered before the user is sent to settings, so a
                            // change made there is seen while this app is in the background.
                            manager.startWatchingMode(
                                "android:system_alert_window",
                                activity.applicationContext.packageName,
                                object : AppOpsManager.OnOpChangedListener {
                                    // The callback's arguments are not used; the mode is read back
                                    // for this app's own uid and package.
                                    override fun onOpChanged(op: String, changedPackageName: String) {
                                        val myUid: Int = Process.myUid()
                                        val packageName: String = activity.packageName
                                        if (manager.checkOpNoThrow(
                                                "android:system_alert_window",
                                                myUid,
                                                packageName
                                            ) == AppOpsManager.MODE_ALLOWED
                                        ) {
                                            // Unregistering first means the switch to MainActivity
                                            // happens only once, even if more op changes arrive.
                                            manager.stopWatchingMode(this)
                                            if (Settings.canDrawOverlays(activity)) {
                                                val intent = Intent(
                                                    activity,
                                                    MainActivity::class.java
                                                )
                                                activity.finish()
                                                // Zero animation resources suppress the transition
                                                // animation.
                                                activity.overridePendingTransition(0, 0)
                                                // NEW_TASK with CLEAR_TASK starts MainActivity as
                                                // the root of a cleared task, so the permission
                                                // screen is not left behind it.
                                                intent.flags =
                                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                // On MIUI this extra finish before the start is
                                                // skipped, but finish is still called after
                                                // startActivity.
                                                if (!PermissionActivity.isMiui()) {
                                                    activity.finish()
                                                }
                                                activity.overridePendingTransition(0, 0)
                                                activity.startActivity(intent)
                                                activity.finish()
                                            }
                                        }
                                    }
                                })

                            if (!Settings.canDrawOverlays(activity)) {
                                try {
                                    val packageName: String = activity.packageName
                                    val intent = Intent(
                                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:$packageName")
                                    )
                                    // Opens the overlay settings page for this package, and the
                                    // result goes to the PermissionResultListener registered in
                                    // onCreate.
                                    activity.overlayLauncher.launch(intent)
                                    // The StartOverlayRunnable for this activity is posted on the
                                    // main thread 450 ms after settings is launched.
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        StartOverlayRunnable(activity),
                                        450L
                                    )
                                } catch (exception: Exception) {
                                    // A failure to launch, such as no activity handling the
                                    // settings action, is logged, and the click does nothing more.
                                    Ex.logException(exception)
                                    exception.printStackTrace()
                                }
                            }
                        } else {
                            if (Settings.canDrawOverlays(activity)) {
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        MainActivity::class.java
                                    )
                                )
                                activity.finish()
                            }
                        }
                    }
                } else {
                    // If the check box is not ticked, no state changes and the user only sees the
                    // prompt.
                    Toast.makeText(
                        activity,
                        "Please accept the privacy policy",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            1 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        PrivacyPolicyActivity::class.java
                    )
                )
            }

            else -> {
                activity.startActivity(
                    Intent(
                        activity,
                        PrivacyPolicyActivity::class.java
                    )
                )
            }
        }

    }
}
