/*
 * Handles clicks on the timer-end screen: index 0 opens MainActivity with the extra "where" set to
 * 4 and finishes this screen so it leaves the back stack, while any other index acts as a back
 * press.
 */
package com.test.alarmclock.Activity;

import android.content.Intent;
import android.view.View;

import com.test.alarmclock.MainActivity;

public final class TimerEndClickListener implements View.OnClickListener {
    public final int index;
    public final TimerEndActivity activity;

    public TimerEndClickListener(TimerEndActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (index){
                case 0:
                    activity.startActivity(new Intent(activity, MainActivity.class).putExtra("where", 4));
                    activity.finish();
                    break;
                default:
                    activity.onBackPressed();
        }

    }
}
