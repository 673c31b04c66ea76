// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served here).
// There is no ad server: initialisation completes at once and no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once; the real SDK completes asynchronously.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
