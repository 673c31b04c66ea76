/*
 * Shows a scrolling screen whose header image shrinks to 70% while the content scrolls down and
 * returns to full size when it scrolls up. The layout is inflated by hand and both views are
 * checked before use, since HeaderScrollListener reads the headerImage field.
 */
package com.test.alarmclock.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.test.alarmclock.R;

public class FirstActivity extends AppCompatActivity {

    public ImageView headerImage;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_first, null, false);
        // Holds the ID being checked, so the exception names the first missing view.
        int nestedScrollId = R.id.headerImage;

        if(((ImageView) ViewBindings.findChildViewById(inflate, R.id.headerImage)) != null) {
            nestedScrollId = R.id.nestedScrollView;
            if(((NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.nestedScrollView)) != null) {

                setContentView((CoordinatorLayout) inflate);

                headerImage = findViewById(R.id.headerImage);
                NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView);
                nestedScrollView.setOnScrollChangeListener(new HeaderScrollListener(this));

                return;
            }
        }
        String firstActivity = inflate.getResources().getResourceName(nestedScrollId);
        throw new NullPointerException("Missing required view with ID: ".concat(firstActivity));
    }
}
