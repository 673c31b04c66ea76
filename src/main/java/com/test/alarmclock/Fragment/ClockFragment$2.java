package com.test.alarmclock.Fragment;

import androidx.lifecycle.Observer;

import com.test.alarmclock.Adapter.WorldAdapter;
import com.test.alarmclock.Database.Model.WorldModel;

import java.util.ArrayList;
import java.util.List;

class ClockFragment$2 implements Observer<List<WorldModel>> {
    public final ClockFragment fragment;

    public ClockFragment$2(ClockFragment clockFragment) {
        fragment = clockFragment;
    }

    @Override
    public void onChanged(List<WorldModel> worldModels) {
        WorldAdapter worldAdapter = fragment.worldAdapter;
        // items keeps the full list for filtering, while worldModels is a separate copy that the
        // search filter clears and refills.
        worldAdapter.items = worldModels;
        worldAdapter.worldModels = new ArrayList<>(worldModels);
        worldAdapter.notifyDataSetChanged();
    }
}
