/*
 * Shows the stored alarms in a list and opens NewAlarmActivity to add one. onCreateView builds the
 * binding and AlarmAdapter, then subscribes an AlarmsObserver to the alarm DAO's LiveData. Each
 * emission replaces the adapter's alarms and switches the empty-state layout. The add button and
 * the add-alarm layout both launch the same activity.
 */
package com.test.alarmclock.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.alarmclock.Activity.NewAlarmActivity;
import com.test.alarmclock.Adapter.AlarmAdapter;
import com.test.alarmclock.BackInter;
import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.AlarmModel;
import com.test.alarmclock.databinding.FragmentAlarmBinding;

import java.util.List;

/**
 * binding and adapter are public so the static nested AlarmsObserver can reach them through its
 * fragment reference; both are set in onCreateView before the observer is registered.
 */
public class AlarmFragment extends Fragment implements BackInter {
    public FragmentAlarmBinding binding;
    public AlarmAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate layout dan inisialisasi binding
        binding = FragmentAlarmBinding.inflate(getLayoutInflater());

        // Mengatur RecyclerView untuk menampilkan daftar alarm
        binding.alarmRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new AlarmAdapter(getContext());
        // Memasang adapter ke RecyclerView
        binding.alarmRecycler.setAdapter(adapter);

        // Membangun intent untuk mengarahkan ke NewAlarmActivity dan menambahkan alarm baru
        binding.addAlarmButton.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), NewAlarmActivity.class);
            startActivity(intent);
        });

        // The observer is tied to the fragment's view, so it goes when the tab is left. It refills
        // the adapter and toggles the empty-state layout.
        AlarmHelper.getInstance(getContext()).alarmDao().getAllAlarms().observe(getViewLifecycleOwner(), new AlarmsObserver(this));

        // The add-alarm layout starts the same activity as the add button.
        binding.addAlarmLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), NewAlarmActivity.class);
            startActivity(intent);
        });

        binding.settingButton.setOnClickListener(new AlarmMenuClickListener(this, 0));

        return binding.getRoot();
    }

    /**
     * Returns true, while ClockFragment and StopwatchFragment return false from the same BackInter
     * method.
     */
    @Override
    public boolean isFirst() {
        return true;
    }

    static class AlarmsObserver implements Observer<List<AlarmModel>> {
        public final AlarmFragment fragment;

        public AlarmsObserver(AlarmFragment alarmFragment) {
            fragment = alarmFragment;
        }

        @Override
        public void onChanged(List<AlarmModel> alarms) {
            fragment.adapter.setAlarms(alarms);
            // An empty list, such as before any alarm is saved, shows noAlarmLayout; any non-empty
            // list hides it with GONE so it takes no space.
            if (alarms.size() == 0) {
                fragment.binding.noAlarmLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.noAlarmLayout.setVisibility(View.GONE);
            }
        }
    }
}
