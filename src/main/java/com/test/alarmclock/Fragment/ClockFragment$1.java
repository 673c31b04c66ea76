package com.test.alarmclock.Fragment;

import androidx.lifecycle.Observer;

import com.test.alarmclock.Adapter.ClockAdapter;
import com.test.alarmclock.Database.Model.WorldModel;

import java.util.List;

class ClockFragment$1 implements Observer<List<WorldModel>> {
    public final ClockFragment fragment;

    public ClockFragment$1(ClockFragment clockFragment) {
        fragment = clockFragment;
    }

    @Override
    public void onChanged(List<WorldModel> worldModels) {
        ClockAdapter adapter = fragment.clockAdapter;
        // worlds is static on ClockAdapter, so every ClockAdapter instance sees the new list
        // before the refresh.
        ClockAdapter.worlds = worldModels;
        adapter.notifyDataSetChanged();
    }
}
