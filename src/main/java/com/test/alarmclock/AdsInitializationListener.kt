package com.test.alarmclock

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdsInitializationListener : OnInitializationCompleteListener {
    /**
     * The status is ignored, so nothing here depends on whether initialization succeeded.
     */
    override fun onInitializationComplete(status: InitializationStatus) {
        // Nothing to do once the ads SDK is initialized
    }
}
