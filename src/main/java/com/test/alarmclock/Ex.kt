/*
 * Sends caught exceptions to Firebase Crashlytics as a log line and as a recorded non-fatal.
 */
package com.test.alarmclock

import com.google.firebase.crashlytics.FirebaseCrashlytics

object Ex {
    @JvmStatic
    fun logException(e: Exception) {
        FirebaseCrashlytics.getInstance().log("class: $e, Error:${e.message}")
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
