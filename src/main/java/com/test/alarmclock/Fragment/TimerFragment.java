/*
 * Builds the timer tab: a list of saved timers fed from the database, a digit keypad for entering
 * hours, minutes and seconds, and a running view that updateTimerView refreshes. onCreateView
 * stores the binding and activity in static fields so the listener classes and updateTimerView can
 * reach the views without a fragment reference. Keypad input collects at most two digits in
 * inputBuffer for the field named by inputField, starting at seconds and stepping down to minutes
 * and then hours as each field fills. Each button's action is picked by the integer id given to
 * its listener.
 */
package com.test.alarmclock.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.alarmclock.Adapter.TimerAdapter;
import com.test.alarmclock.BackInter;
import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.TimerModel;
import com.test.alarmclock.R;
import com.test.alarmclock.Service.TimerService;
import com.test.alarmclock.databinding.FragmentTimerBinding;

import java.util.ArrayList;
import java.util.List;

public class TimerFragment extends Fragment implements BackInter {
    public AlarmHelper alarmHelper;
    public TimerAdapter adapter;
    /**
     * Static so the static updateTimerView can call getString; it is reassigned on each
     * onCreateView and refers to the most recent activity.
     */
    public static FragmentActivity activity;
    /**
     * Digits typed for the current field, at most two; emptied when a field fills or the input is
     * reset.
     */
    public StringBuilder inputBuffer;
    // indicates which field is being edited: 0 for hours, 1 for minutes, 2 for seconds
    public int inputField;
    /**
     * Shared with the listener classes and updateTimerView; it is replaced on each onCreateView,
     * so those callers reach the most recently inflated view.
     */
    public static FragmentTimerBinding binding;
    public static String displayText = "";
    public String zeroTime = "00:00:00";

    @Override
    public final boolean isFirst() {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTimerBinding.inflate(getLayoutInflater());
        activity = getActivity();

        FragmentActivity fragmentActivity = getActivity();
        adapter = new TimerAdapter();
        // The adapter starts with an empty list so it can render before the first database
        // emission; TimersObserver then replaces the list.
        adapter.timers = new ArrayList<>();
        adapter.activity = fragmentActivity;
        adapter.helper = AlarmHelper.getInstance(fragmentActivity);
        binding.timersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.timersRecycler.setAdapter(adapter);

        alarmHelper = AlarmHelper.getInstance(getContext());

        // The ids are the contract with TimerClickListener, whose switch decides the action;
        // changing an id here changes what the view does.
        binding.settingsButton.setOnClickListener(new TimerClickListener(this, 9));

        // if the timer service is running or paused, show the running timer layout
        if (TimerService.isRunning || TimerService.isPaused) {
            binding.listLayout.setVisibility(View.INVISIBLE);
            binding.inputLayout.setVisibility(View.INVISIBLE);
            binding.runningLayout.setVisibility(View.VISIBLE);
            binding.addButton.setVisibility(View.VISIBLE);
            String timeText = TimerService.remainingText;
            int progress = TimerService.progress;
            // This restores the last known countdown from the service's static fields; if progress
            // is 0, updateTimerView switches straight back to the keypad.
            updateTimerView(progress, timeText);
        }

        // This view is the lifecycle owner, so updates stop when the tab is left. Each change
        // replaces the whole adapter list and redraws it.
        alarmHelper.timerDao().getAllTimers().observe(getViewLifecycleOwner(), new TimersObserver(this));

        // initialize StringBuilder and input field
        inputBuffer = new StringBuilder();
        inputField = 2;
        // the seconds field starts out selected
        binding.secondsText.setTextColor(ContextCompat.getColor(requireContext(), R.color.titlecolor));
        binding.secondsLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.titlecolor));

        // handle click events for the time digit fields
        binding.hoursText.setOnClickListener(new TimerClickListener(this, 2)); // hour field
        binding.minutesText.setOnClickListener(new TimerClickListener(this, 5)); // minute field
        binding.secondsText.setOnClickListener(new TimerClickListener(this, 6)); // second field

        // Id 5 hits the default case of ControlClickListener, which hides the running view, shows
        // the keypad and hides this button.
        binding.addButton.setOnClickListener(new ControlClickListener(5));

        // The digit keys' ids are not in digit order (key0 is 7, key2 is 10), so which digit each
        // key enters is decided in TimerClickListener.
        binding.key0.setOnClickListener(new TimerClickListener(this, 7));
        binding.key1.setOnClickListener(new TimerClickListener(this, 8));
        binding.key2.setOnClickListener(new TimerClickListener(this, 10));
        binding.key3.setOnClickListener(new TimerClickListener(this, 11));
        binding.key4.setOnClickListener(new TimerClickListener(this, 12));
        binding.key5.setOnClickListener(new TimerClickListener(this, 13));
        binding.key6.setOnClickListener(new TimerClickListener(this, 14));
        binding.key7.setOnClickListener(new TimerClickListener(this, 15));
        binding.key8.setOnClickListener(new TimerClickListener(this, 16));
        binding.key9.setOnClickListener(new TimerClickListener(this, 17));
        binding.clearKey.setOnClickListener(new TimerClickListener(this, 18));
        binding.deleteKey.setOnClickListener(new TimerClickListener(this, 19));

        binding.startButton.setOnClickListener(new TimerClickListener(this, 0));

        // ControlClickListener case 4 hides the keypad and shows the saved-timer list.
        binding.listButton.setOnClickListener(new ControlClickListener(4));

        binding.resetButton.setOnClickListener(new TimerClickListener(this, 1));

        binding.timerOptionButton.setOnClickListener(new TimerClickListener(this, 3));

        binding.controlButton.setOnClickListener(new TimerClickListener(this, 4));

        return binding.getRoot();
    }

    /**
     * Adds one typed digit to the field selected by inputField and shows it zero-padded; when the
     * field holds two digits, the buffer is emptied and inputField drops by one, recolouring the
     * labels so the next field looks selected. For example, typing 4 then 5 with seconds selected
     * shows 04 and then 45, and moves input on to minutes.
     */
    public final void appendDigit(String digit) {
        // to check for max length of 2 digits
        if (inputBuffer.length() < 2) {
            inputBuffer.append(digit);

            // hours
            if (inputField == 0) {
                int value = Integer.parseInt(inputBuffer.toString());
                if (value <= 99) {
                    binding.hoursText.setText(formatTwoDigits(value));

                    if (inputBuffer.length() == 2) {
                        inputBuffer.setLength(0);
                        inputField--;
                        binding.hoursText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                        binding.hoursLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                    }
                } else {
                    inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                }
                // minutes
            } else if (inputField == 1) {
                int value = Integer.parseInt(inputBuffer.toString());
                // A second digit that would give minutes above 59, such as 7 then 8 giving 78, is
                // dropped: the buffer empties and input moves on to hours, so the minutes display
                // keeps showing 07.
                if (value <= 59) {
                    binding.minutesText.setText(formatTwoDigits(value));

                    if (inputBuffer.length() == 2) {
                        inputBuffer.setLength(0);
                        inputField--;
                        // titlecolor marks the field now being edited and colorInput the others,
                        // the same pairing used in onCreateView and resetInput.
                        binding.hoursText.setTextColor(ContextCompat.getColor(requireContext(), R.color.titlecolor));
                        binding.hoursLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.titlecolor));
                        binding.minutesText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                        binding.minutesLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                        binding.secondsText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                        binding.secondsLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                    }
                } else {
                    inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                    inputBuffer.setLength(0);
                    inputField--;
                    binding.hoursText.setTextColor(ContextCompat.getColor(requireContext(), R.color.titlecolor));
                    binding.hoursLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.titlecolor));
                    binding.minutesText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                    binding.minutesLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                    binding.secondsText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                    binding.secondsLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                }
                // seconds
            } else if (inputField == 2) {
                int value = Integer.parseInt(inputBuffer.toString());
                // As with minutes, 6 then 0 gives 60, so seconds keep showing 06 and input jumps
                // to minutes.
                if (value <= 59) {
                    binding.secondsText.setText(formatTwoDigits(value));

                    if (inputBuffer.length() == 2) {
                        inputBuffer.setLength(0);
                        inputField--;
                        binding.hoursText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                        binding.hoursLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                        binding.minutesText.setTextColor(ContextCompat.getColor(requireContext(), R.color.titlecolor));
                        binding.minutesLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.titlecolor));
                        binding.secondsText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                        binding.secondsLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                    }
                } else {
                    inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                    inputBuffer.setLength(0);
                    inputField--;
                    binding.hoursText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                    binding.hoursLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                    binding.minutesText.setTextColor(ContextCompat.getColor(requireContext(), R.color.titlecolor));
                    binding.minutesLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.titlecolor));
                    binding.secondsText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                    binding.secondsLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
                }
            }
        }
    }

    /**
     * Brings the keypad back to its starting state with every field at 00, an empty buffer and
     * seconds selected; this is also what moves inputField back from -1 after hours have filled.
     */
    public final void resetInput() {
        binding.hoursText.setText("00");
        binding.minutesText.setText("00");
        binding.secondsText.setText("00");

        inputBuffer.setLength(0);
        inputField = 2;

        binding.secondsText.setTextColor(ContextCompat.getColor(requireContext(), R.color.titlecolor));
        binding.secondsLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.titlecolor));
        binding.minutesText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
        binding.minutesLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
        binding.hoursText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
        binding.hoursLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorInput));
    }

    /**
     * Pads single digits only: 5 gives 05 and 42 gives 42, while values of 100 or more come out
     * with three digits.
     */
    public static String formatTwoDigits(int num) {
        return num < 10 ? "0" + num : String.valueOf(num);
    }

    /**
     * Uses the static binding and activity set in onCreateView, so it needs a created view. The
     * button first reads pause and is then overridden: progress 0 means the countdown ended,
     * restoring start and the keypad, and a paused service also shows start.
     */
    public static void updateTimerView(int progress, String timeText) {
        binding.resetButton.setText(activity.getString(R.string.pause));
        binding.timeText.setText(timeText);
        binding.progressBar.setProgress(progress);

        if (progress == 0) {
            binding.resetButton.setText(activity.getString(R.string.start));
            binding.inputLayout.setVisibility(View.VISIBLE);
            binding.runningLayout.setVisibility(View.INVISIBLE);
        }

        if (TimerService.isPaused == true) {
            binding.resetButton.setText(activity.getString(R.string.start));
        }
    }

    /**
     * Shows the saved timers: each change replaces the whole adapter list and redraws it.
     */
    public static class TimersObserver implements Observer<List<TimerModel>> {
        public final TimerFragment fragment;

        public TimersObserver(TimerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChanged(List<TimerModel> timers) {
            // The adapter keeps the list object it is given, and notifyDataSetChanged redraws
            // every row.
            fragment.adapter.timers = timers;
            fragment.adapter.notifyDataSetChanged();
            // The empty placeholder is set on each emission, so it comes back when the last timer
            // is deleted.
            if (timers.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
                return;
            } else {
                binding.emptyView.setVisibility(View.GONE);
            }
        }
    }
}
