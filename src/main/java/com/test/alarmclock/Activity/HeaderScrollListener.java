package com.test.alarmclock.Activity;

import androidx.core.widget.NestedScrollView;

/**
 * Shrinks the header to 70% when scrollY grows and restores full size when it shrinks. Equal
 * values leave the header as it is.
 */
class HeaderScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final FirstActivity activity;

    public HeaderScrollListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY) {
            activity.headerImage.animate().scaleX(0.7f).scaleY(0.7f).setDuration(300).start();
        } else if (scrollY < oldScrollY) {
            activity.headerImage.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
    }
}
