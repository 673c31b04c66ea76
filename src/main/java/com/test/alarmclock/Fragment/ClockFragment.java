/*
 * Draws an analog and digital clock that updates every second, and manages a list of world time
 * zones stored in Room. onCreateView wires two RecyclerViews: the clock list is fed by the
 * selected-worlds LiveData, and the world list is fed by all worlds once the select layout is
 * tapped. That tap also hides the clock views and shows the search box. A ClockTick runnable on a
 * Handler reads the time, rotates the hands, writes the time, AM/PM and date text, refreshes the
 * clock adapter and reposts itself until onDestroyView removes it. SearchWatcher filters the world
 * list by name as the user types.
 */
package com.test.alarmclock.Fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.alarmclock.Adapter.ClockAdapter;
import com.test.alarmclock.Adapter.WorldAdapter;
import com.test.alarmclock.BackInter;
import com.test.alarmclock.CreateWorldActivity;
import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.WorldModel;
import com.test.alarmclock.R;
import com.test.alarmclock.databinding.FragmentClockBinding;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ClockFragment extends Fragment implements BackInter {
    /**
     * The last time read by ClockTick, with the hour on the 24-hour clock; the hand angles are
     * computed from these.
     */
    public int hour, minute, second;
    /**
     * These are static so ClockTick can reach them, and each onCreateView overwrites them
     * with the newest instance.
     */
    public static FragmentActivity activity;
    public Runnable tickRunnable;
    /**
     * Created in onCreateView on the main thread, so the no-argument Handler uses that looper and
     * each tick can touch views; both fields are kept so onDestroyView can remove the pending
     * tick.
     */
    public Handler handler;
    /**
     * Static like activity, so the newest view's binding replaces any earlier one; ClockTick
     * writes to it through the class.
     */
    public static FragmentClockBinding binding;
    /**
     * Set only on API 26 and above; on older devices it stays null.
     */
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
        // Posting at once draws the first tick, and ClockTick then reposts itself every
        // second until onDestroyView removes it.
        tickRunnable = new ClockTick(this);
        handler.post(tickRunnable);

        // open create world activity when click button
        binding.addWorldButton.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), CreateWorldActivity.class);
            v.getContext().startActivity(intent);
        });

        // The selected worlds feed the clock list for as long as the view lives.
        instance.worldDao().getSelected().observe(getViewLifecycleOwner(), new SelectedWorldsObserver(this));

        binding.selectWorldLayout.setOnClickListener(v -> {
            // All worlds are observed only after this tap, so worldAdapter stays empty until the
            // select layout is first clicked.
            instance.worldDao().getAllWorld().observe(getViewLifecycleOwner(), new AllWorldsObserver(this));

            // Switches to search mode: the time text, add and select controls, AM/PM text and
            // setting button hide, and the world list and search box show.
            binding.addWorldButton.setVisibility(View.GONE);
            binding.timeText.setVisibility(View.GONE);
            binding.selectWorldLayout.setVisibility(View.GONE);
            binding.amPmText.setVisibility(View.GONE);
            binding.worldRecycler.setVisibility(View.VISIBLE);
            binding.settingButton.setVisibility(View.GONE);
            binding.searchEdit.setVisibility(View.VISIBLE);
        });

        binding.searchEdit.addTextChangedListener(new SearchWatcher(this));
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

    static class SelectedWorldsObserver implements Observer<List<WorldModel>> {
        public final ClockFragment fragment;

        public SelectedWorldsObserver(ClockFragment clockFragment) {
            fragment = clockFragment;
        }

        @Override
        public void onChanged(List<WorldModel> worldModels) {
            ClockAdapter adapter = fragment.clockAdapter;
            // The list goes into ClockAdapter's static worlds field, not an instance field, and
            // notifyDataSetChanged redraws every row.
            ClockAdapter.worlds = worldModels;
            adapter.notifyDataSetChanged();
        }
    }

    static class AllWorldsObserver implements Observer<List<WorldModel>> {
        public final ClockFragment fragment;

        public AllWorldsObserver(ClockFragment clockFragment) {
            fragment = clockFragment;
        }

        @Override
        public void onChanged(List<WorldModel> worldModels) {
            WorldAdapter worldAdapter = fragment.worldAdapter;
            // items keeps the full list as the filter source, and worldModels gets its own copy
            // because SearchWatcher clears and refills it; if the two shared one list, the first
            // search would empty items.
            worldAdapter.items = worldModels;
            worldAdapter.worldModels = new ArrayList<>(worldModels);
            worldAdapter.notifyDataSetChanged();
        }
    }

    static class SearchWatcher implements TextWatcher {
        public final ClockFragment fragment;

        public SearchWatcher(ClockFragment clockFragment) {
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
                worldAdapter.worldModels.clear();
                // Matching is a case-insensitive substring test on the zone name: typing "lon"
                // keeps a name such as "Europe/London", and clearing the box restores the whole
                // items list.
                if (query.isEmpty()) {
                    worldAdapter.worldModels.addAll(worldAdapter.items);
                } else {
                    for (WorldModel worldModel : (List<WorldModel>) worldAdapter.items) {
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

    static class ClockTick implements Runnable {
        public final ClockFragment fragment;

        public ClockTick(ClockFragment clockFragment) {
            fragment = clockFragment;
        }

        @Override
        public void run() {
            ClockAdapter adapter = fragment.clockAdapter;
            // The clock list is redrawn once per tick; a null adapter is skipped.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // LocalDateTime needs API 26. Below that, Calendar gives hour, minute and second.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                fragment.now = LocalDateTime.now();
                fragment.hour = fragment.now.getHour();
                fragment.minute = fragment.now.getMinute();
                fragment.second = fragment.now.getSecond();
            } else {
                Calendar calendar = Calendar.getInstance();
                fragment.hour = calendar.get(Calendar.HOUR_OF_DAY);
                fragment.minute = calendar.get(Calendar.MINUTE);
                fragment.second = calendar.get(Calendar.SECOND);
            }

            // The hour hand turns 30 degrees per hour, 0.5 per minute and 1/120 per second. At
            // 15:30:00 that is 450 + 15 = 465 degrees, which draws the same as 105; because hours
            // run 0 to 23, the angle can exceed 360.
            ClockFragment.binding.hourHand.setRotation((fragment.hour * 30) + (fragment.minute * 0.5f) + (fragment.second * 0.008333334f));
            // The minute hand turns 6 degrees per minute and 0.1 per second, so 30:15 gives 181.5
            // degrees; the second hand moves 6 degrees per whole second, with no sweep between
            // ticks.
            ClockFragment.binding.minuteHand.setRotation((fragment.minute * 6) + (fragment.second * 0.1f));
            ClockFragment.binding.secondHand.setRotation(fragment.second * 6);
            // The text uses "hh", the 12-hour clock, with AM/PM written separately, and it reads a
            // new Date rather than the fields above.
            SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());
            String currentTime = format.format(new Date());
            SimpleDateFormat format1 = new SimpleDateFormat("a", Locale.getDefault());
            String amPm = format1.format(new Date());
            ClockFragment.binding.timeText.setText(currentTime);
            ClockFragment.binding.amPmText.setText(amPm);

            // The date shows the day, short month, year and short weekday in the default locale.
            SimpleDateFormat format2 = new SimpleDateFormat("dd MMM yyyy, EEE", Locale.getDefault());
            String date = format2.format(new Date());
            ClockFragment.binding.dateText.setText(date);

            // This reschedules the tick one second later, and onDestroyView removes the callback.
            fragment.handler.postDelayed(this, 1000);
        }
    }
}
