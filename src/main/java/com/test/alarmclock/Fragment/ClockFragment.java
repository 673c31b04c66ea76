package com.test.alarmclock.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.alarmclock.Adapter.ClockAdapter;
import com.test.alarmclock.Adapter.WorldAdapter;
import com.test.alarmclock.BackInter;
import com.test.alarmclock.CreateWorldActivity;
import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.R;
import com.test.alarmclock.databinding.FragmentClockBinding;

import java.time.LocalDateTime;

public class ClockFragment extends Fragment implements BackInter {
    public int hour, minute, second;
    /**
     * These are static so ClockFragment$4 can reach them, and each onCreateView overwrites them
     * with the newest instance.
     */
    public static FragmentActivity activity;
    public Runnable tickRunnable;
    public Handler handler;
    public static FragmentClockBinding binding;
    public LocalDateTime now;
    public ClockAdapter clockAdapter;
    public WorldAdapter worldAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentClockBinding.inflate(getLayoutInflater());

        AlarmHelper instance = AlarmHelper.getInstance(getContext());
        activity = getActivity();
        clockAdapter = new ClockAdapter(getActivity());
        binding.clockRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.clockRecycler.setAdapter(clockAdapter);

        worldAdapter = new WorldAdapter(getActivity());
        binding.worldRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.worldRecycler.setAdapter(worldAdapter);

        // The button's tag works as a flag. Unless it is Boolean TRUE, the settings open. When
        // it is TRUE, it is reset to false, the setting icon returns, and the time text replaces
        // the clock list.
        binding.settingButton.setOnClickListener(v -> {
            if (!Boolean.TRUE.equals(binding.settingButton.getTag()))
                new SettingOrDismissClickListener(this, 0).onClick(v);
            else {
                binding.settingButton.setTag(false);
                binding.settingButton.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_setting));
                binding.clockRecycler.setVisibility(View.GONE);
                binding.timeText.setVisibility(View.VISIBLE);
            }
        });

        // start handler
        handler = new Handler();
        // Posting at once draws the first tick, and ClockFragment$4 then reposts itself every
        // second until onDestroyView removes it.
        tickRunnable = new ClockFragment$4(this);
        handler.post(tickRunnable);

        // open create world activity when click button
        binding.addWorldButton.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), CreateWorldActivity.class);
            v.getContext().startActivity(intent);
        });

        // Selected worlds feed the clock list.
        instance.worldDao().getSelected().observe(getViewLifecycleOwner(), new ClockFragment$1(this));

        // This switches to search mode: it loads all worlds into the world list, hides the clock
        // face and its controls, and shows the list and the search box.
        binding.selectWorldLayout.setOnClickListener(v -> {
            instance.worldDao().getAllWorld().observe(getViewLifecycleOwner(), new ClockFragment$2(this));

            binding.addWorldButton.setVisibility(View.GONE);
            binding.timeText.setVisibility(View.GONE);
            binding.selectWorldLayout.setVisibility(View.GONE);
            binding.amPmText.setVisibility(View.GONE);
            binding.worldRecycler.setVisibility(View.VISIBLE);
            binding.settingButton.setVisibility(View.GONE);
            binding.searchEdit.setVisibility(View.VISIBLE);
        });

        binding.searchEdit.addTextChangedListener(new ClockFragment$3(this));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this removal the runnable would keep reposting itself after the view is
        // destroyed.
        if (handler != null && tickRunnable != null) {
            handler.removeCallbacks(tickRunnable);
        }
    }

    @Override
    public boolean isFirst() {
        return false;
    }
}
