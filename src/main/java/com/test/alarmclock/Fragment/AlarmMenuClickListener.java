/*
 * Routes clicks from an alarm fragment to one of two activities, chosen by the integer passed at
 * construction: 0 opens the settings screen and any other value opens the new-alarm screen.
 */
package com.test.alarmclock.Fragment;

import android.content.Intent;
import android.view.View;

import com.test.alarmclock.Activity.NewAlarmActivity;
import com.test.alarmclock.Activity.SettingActivity;

public final class AlarmMenuClickListener implements View.OnClickListener {
    public final int id;
    public final AlarmFragment fragment;

    public AlarmMenuClickListener(AlarmFragment alarmFragment, int i) {
        this.id = i;
        this.fragment = alarmFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any id other than 0 falls to default, so an unexpected id still opens the new-alarm
        // screen rather than doing nothing.
        switch (this.id) {
            case 0:
                AlarmFragment settingsFragment = this.fragment;
                settingsFragment.startActivity(new Intent(settingsFragment.getActivity(), SettingActivity.class));
                return;
            default:
                AlarmFragment newAlarmFragment = this.fragment;
                newAlarmFragment.startActivity(new Intent(newAlarmFragment.getActivity(), NewAlarmActivity.class));
                return;
        }
    }
}
