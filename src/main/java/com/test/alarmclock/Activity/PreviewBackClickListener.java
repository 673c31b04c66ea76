/*
 * Handles back-style clicks on the preview screen; every index (0, 1 or any other) ends in the
 * activity's onBackPressed, so the index does not change the result.
 */
package com.test.alarmclock.Activity;

import android.view.View;

public final class PreviewBackClickListener implements View.OnClickListener {
    public final int index;
    public final PreviewActivity activity;

    public PreviewBackClickListener(PreviewActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (index){
                case 0:
                    activity.onBackPressed();
                    break;
                case 1:
                    activity.onBackPressed();
                    break;
                default:
                    activity.onBackPressed();
        }


    }
}
