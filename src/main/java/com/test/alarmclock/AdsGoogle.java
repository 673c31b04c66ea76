/*
 * Wraps the Mobile Ads SDK in static helpers. The constructor starts the SDK, and showBanner puts
 * a fresh banner into a container. loadInterstitial and showInterstitial share the static
 * interstitialAd field, which holds at most one ready ad; a loaded ad is shown once, then cleared
 * and replaced by a new load.
 */
package com.test.alarmclock;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Banner and interstitial ads of the screens, through the Mobile Ads SDK.
 */
public class AdsGoogle {
    static final String BANNER_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    static InterstitialAd interstitialAd;

    public AdsGoogle(Activity activity) {
        MobileAds.initialize(activity, new AdsInitializationListener());
    }

    public static void showBanner(RelativeLayout container, Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_UNIT_ID);
        // Clearing the container first means repeated calls leave one banner, not a stack of them.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadInterstitial(Activity activity) {
        InterstitialAd.load(activity, INTERSTITIAL_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load leaves null, so showInterstitial does nothing until a later load
                // succeeds.
                interstitialAd = null;
            }
        });
    }

    /**
     * Shows the loaded interstitial, if any, and loads the next one.
     */
    public static void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // Cleared before reloading because an interstitial is shown only once; the next ad
            // arrives later through the load callback.
            interstitialAd = null;
            loadInterstitial(activity);
        }
    }
}
