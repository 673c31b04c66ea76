/*
 * Shows the overlay layout with the ad helpers, stretches topLayout to the full display width with
 * wrapped height, and closes the screen when topLayout is tapped.
 */
package com.test.alarmclock.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.test.alarmclock.AdsGoogle;
import com.test.alarmclock.R;

public class OverlayActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay);

        /*banner*/
        new AdsGoogle(this);
        AdsGoogle.showBanner((RelativeLayout) findViewById(R.id.rootLayout), this);
        AdsGoogle.loadInterstitial(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.topLayout).getLayoutParams();
        // The width comes from the display metrics in pixels. setLayoutParams below applies the
        // changed params so the view is laid out again.
        layoutParams.width = screenWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        findViewById(R.id.topLayout).setLayoutParams(layoutParams);

        findViewById(R.id.topLayout).setOnClickListener(view -> {
            finish();
        });
    }

}
