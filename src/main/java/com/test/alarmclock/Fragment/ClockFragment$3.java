package com.test.alarmclock.Fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.test.alarmclock.Adapter.WorldAdapter;
import com.test.alarmclock.Database.Model.WorldModel;

import java.util.List;

class ClockFragment$3 implements TextWatcher {
    public final ClockFragment fragment;

    public ClockFragment$3(ClockFragment clockFragment) {
        fragment = clockFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Tidak perlu diisi karena tidak diperlukan
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        WorldAdapter worldAdapter = fragment.worldAdapter;
        if (worldAdapter != null) {
            String query = charSequence.toString();
            // The shown list is rebuilt from items on every change, so deleting characters widens
            // the result again.
            worldAdapter.worldModels.clear();
            // An empty query shows every world.
            if (query.isEmpty()) {
                worldAdapter.worldModels.addAll(worldAdapter.items);
            } else {
                for (WorldModel worldModel : (List<WorldModel>) worldAdapter.items) {
                    // This is a case-insensitive substring match, so "lon" matches "London".
                    // Lowercasing uses the default locale.
                    if (worldModel.name.toLowerCase().contains(query.toLowerCase())) {
                        worldAdapter.worldModels.add(worldModel);
                    }
                }
            }
            worldAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Tidak perlu diisi karena tidak diperlukan
    }
}
