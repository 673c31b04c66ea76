package com.test.alarmclock.Fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import com.test.alarmclock.Database.Model.AlarmModel;

import java.util.List;

/**
 * On each change the alarm list is pushed to the adapter. An empty list shows the no-alarm layout
 * and any other list hides it.
 */
class AlarmFragment$1 implements Observer<List<AlarmModel>> {
    public final AlarmFragment fragment;

    public AlarmFragment$1(AlarmFragment alarmFragment) {
        fragment = alarmFragment;
    }

    @Override
    public void onChanged(List<AlarmModel> alarms) {
        fragment.adapter.setAlarms(alarms);
        if (alarms.size() == 0) {
            fragment.binding.noAlarmLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.noAlarmLayout.setVisibility(View.GONE);
        }
    }
}
