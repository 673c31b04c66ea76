/*
 * Click handler for one bottom navigation tab, chosen by tabIndex at construction. Each click
 * resets the navigation icons, sets the chosen tab's icon and label color, shows a fresh fragment
 * for that tab through showFragment and then requests an interstitial ad.
 */
package com.test.alarmclock;

import android.view.View;

import com.test.alarmclock.Fragment.AlarmFragment;
import com.test.alarmclock.Fragment.ClockFragment;
import com.test.alarmclock.Fragment.StopwatchFragment;
import com.test.alarmclock.Fragment.TimerFragment;

public final class TabClickListener implements View.OnClickListener {
    /**
     * Fixed per listener, so each tab needs its own instance built with its own index.
     */
    public final int tabIndex;
    public final MainActivity activity;
    public final AdsGoogle ads;

    public TabClickListener(MainActivity activity, AdsGoogle ads, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
        this.ads = ads;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // 0 = alarm, 1 = clock, 2 = timer, any other index = stopwatch
        switch (tabIndex) {
            case 0:
                // The reset runs first so that the chosen tab's icon and color are the last values
                // set.
                activity.resetNavigationIcons();
                // binding is read statically from MainActivity, not from the activity instance
                // passed in.
                MainActivity.binding.alarmTabIcon.setImageResource(R.drawable.iconwrapper_pager_2);
                MainActivity.binding.alarmTabText.setTextColor(activity.getColor(R.color.titlecolor));
                // A new fragment instance is made on every click, even when this tab is already
                // shown.
                activity.showFragment(new AlarmFragment());
                // An interstitial is requested on every tab click, repeated clicks included.
                AdsGoogle.showInterstitial(activity);
                break;

            case 1:
                activity.resetNavigationIcons();
                MainActivity.binding.secondTabIcon.setImageResource(R.drawable.iconwrapper_pager_2_1);
                MainActivity.binding.secondTabText.setTextColor(activity.getColor(R.color.titlecolor));
                activity.showFragment(new ClockFragment());
                AdsGoogle.showInterstitial(activity);
                break;

            case 2:
                activity.resetNavigationIcons();
                MainActivity.binding.timerTabIcon.setImageResource(R.drawable.iconwrapper_pager_2_2);
                MainActivity.binding.timerTabText.setTextColor(activity.getColor(R.color.titlecolor));
                activity.showFragment(new TimerFragment());
                AdsGoogle.showInterstitial(activity);
                break;

            // Index 3 lands here, as does any out-of-range index such as -1 or 7.
            default:
                activity.resetNavigationIcons();
                MainActivity.binding.stopwatchTabIcon.setImageResource(R.drawable.iconwrapper_pager_2_3);
                MainActivity.binding.stopwatchTabText.setTextColor(activity.getColor(R.color.titlecolor));
                activity.showFragment(new StopwatchFragment());
                AdsGoogle.showInterstitial(activity);
                break;
        }
    }
}
