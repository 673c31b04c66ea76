/*
 * Displays a stopwatch whose state lives in static fields of StopWatchService, along with its
 * recorded laps. onCreateView restores the display from the service's running and paused flags. It
 * then wires start, pause and reset buttons that send ACTION_START, ACTION_PAUSE and ACTION_RESET
 * intents to the service and swap layouts and buttons to match. The static helpers showStoredTime,
 * showRunningTime and resetDisplay write through the static binding, so onCreateView must have run
 * before they are called. Both the adapter and the lap button read laps from the service's static
 * lapList.
 */
package com.test.alarmclock.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.alarmclock.Adapter.LapAdapter;
import com.test.alarmclock.BackInter;
import com.test.alarmclock.Service.StopWatchService;
import com.test.alarmclock.databinding.FragmentStopwatchBinding;

public class StopwatchFragment extends Fragment implements BackInter {

    /**
     * Static so the static display helpers can reach them; each onCreateView replaces them.
     */
    public static FragmentStopwatchBinding binding;
    public static LapAdapter lapAdapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStopwatchBinding.inflate(getLayoutInflater());

        // replaced below by the start listener on the same view
        binding.startButton.setOnClickListener(v -> {
            Toast.makeText(getActivity(), "Setting Stopwatch", Toast.LENGTH_SHORT).show();
        });

        binding.lapRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts from the service's static lapList, not from fragment state.
        lapAdapter = new LapAdapter(StopWatchService.lapList);
        binding.lapRecycler.setAdapter(lapAdapter);

        // The display is restored from service state, with the buttons that the pause and start
        // handlers leave: paused shows the stored time, start and reset; running shows live
        // elapsed time, pause and lap. Stopped and not paused keeps the inflated layout.
        if ((!StopWatchService.running) || (StopWatchService.paused)){
            if (StopWatchService.paused){
                showStoredTime();
                binding.resetButton.setVisibility(View.VISIBLE);
            }
        } else if ((StopWatchService.running) && (!StopWatchService.paused)){
            showRunningTime();
            binding.startButton.setVisibility(View.GONE);
            binding.pauseButton.setVisibility(View.VISIBLE);
            binding.lapButton.setVisibility(View.VISIBLE);
        }

        binding.startButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), StopWatchService.class);
            intent.setAction("ACTION_START");
            getActivity().startService(intent);

            // Resuming from pause swaps the paused layout back to the running one; a first start
            // leaves the layouts as inflated.
            if (StopWatchService.paused) {
                binding.pausedLayout.setVisibility(View.INVISIBLE);
                binding.runningLayout.setVisibility(View.VISIBLE);
            }

            binding.pauseButton.setVisibility(View.VISIBLE);
            binding.lapButton.setVisibility(View.VISIBLE);
            binding.resetButton.setVisibility(View.GONE);
            binding.startButton.setVisibility(View.GONE);
        });

        binding.settingButton.setOnClickListener(new StopwatchClickListener(this, 0));

        binding.pauseButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), StopWatchService.class);
            intent.setAction("ACTION_PAUSE");
            getActivity().startService(intent);

            // After showStoredTime, the lines below repeat its layout swap and then show start and
            // reset in place of pause and lap.
            showStoredTime();
            binding.runningLayout.setVisibility(View.INVISIBLE);
            binding.pausedLayout.setVisibility(View.VISIBLE);
            binding.pauseButton.setVisibility(View.GONE);
            binding.lapButton.setVisibility(View.GONE);
            binding.resetButton.setVisibility(View.VISIBLE);
            binding.startButton.setVisibility(View.VISIBLE);
        });

        binding.lapButton.setOnClickListener(v -> {
            // recordLap is called on a newly constructed StopWatchService object; the lap is then
            // read back as the last element of the static lapList and handed to the adapter.
            StopWatchService stopWatchService = new StopWatchService();
            stopWatchService.recordLap();
            lapAdapter.addItem((StopWatchService.LapModel) StopWatchService.lapList.get(StopWatchService.lapList.size() - 1));
            if (!StopWatchService.lapList.isEmpty()) {
                binding.lapLayout.setVisibility(View.VISIBLE);
            } else {
                binding.lapLayout.setVisibility(View.GONE);
            }
        });

        // Reset sends ACTION_RESET and clears the display at once, without waiting for the
        // service.
        binding.resetButton.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), StopWatchService.class);
            intent.setAction("ACTION_RESET");
            v.getContext().startService(intent);

            resetDisplay();
        });

        return binding.getRoot();
    }

    @Override
    public boolean isFirst() {
        return false;
    }

    public static void showStoredTime() {
        binding.pausedLayout.setVisibility(View.VISIBLE);
        binding.runningLayout.setVisibility(View.INVISIBLE);

        long elapsedTime = StopWatchService.elapsedTime;
        // elapsedTime is in milliseconds: 3,725,450 ms gives 1 hour, 62 % 60 = 2 minutes, 3,725 %
        // 60 = 5 seconds and 450 ms.
        int hours = (int) (elapsedTime / (60 * 60 * 1000));
        int minutes = (int) (elapsedTime / (60 * 1000)) % 60;
        int seconds = (int) (elapsedTime / 1000) % 60;
        int milliseconds = (int) (elapsedTime % 1000);

        // From one hour up, the millisecond field and its separator hide and the hour text is
        // filled; under an hour, hourText is not written and keeps whatever it held.
        if (hours >= 1) {
            binding.millisText.setVisibility(View.GONE);
            binding.millisSeparator.setVisibility(View.GONE);

            binding.hourText.setText(String.format("%02d", hours));
        } else {
            binding.millisText.setVisibility(View.VISIBLE);
            binding.millisSeparator.setVisibility(View.VISIBLE);
        }

        binding.minuteText.setText(String.format("%02d", minutes));
        binding.secondText.setText(String.format("%02d", seconds));
        binding.millisText.setText(String.format("%03d", milliseconds));

        // The lap list is shown when laps exist but is never hidden here.
        if (!StopWatchService.lapList.isEmpty()) {
            binding.lapLayout.setVisibility(View.VISIBLE);
        }
    }

    public static void showRunningTime() {
        binding.pausedLayout.setVisibility(View.INVISIBLE);
        binding.runningLayout.setVisibility(View.VISIBLE);

        // While running, elapsed time is the wall-clock gap since StopWatchService.startTime, so
        // 12,000 ms after start gives 0 minutes, 12 seconds and 0 ms; when paused it uses the
        // stored elapsedTime. The value is computed once per call, so each call shows a single
        // snapshot.
        long elapsedTime;
        if (!StopWatchService.paused) {
            elapsedTime = System.currentTimeMillis() - StopWatchService.startTime;
        } else {
            elapsedTime = StopWatchService.elapsedTime;
        }
        int hours = (int) (elapsedTime / (60 * 60 * 1000));
        int minutes = (int) (elapsedTime / (60 * 1000)) % 60;
        int seconds = (int) (elapsedTime / 1000) % 60;
        int milliseconds = (int) (elapsedTime % 1000);

        if (hours >= 1) {
            binding.millisText.setVisibility(View.GONE);
            binding.millisSeparator.setVisibility(View.GONE);

            binding.hourText.setText(String.format("%02d", hours));
        } else {
            binding.millisText.setVisibility(View.VISIBLE);
            binding.millisSeparator.setVisibility(View.VISIBLE);
        }

        binding.minuteText.setText(String.format("%02d", minutes));
        binding.secondText.setText(String.format("%02d", seconds));
        binding.millisText.setText(String.format("%03d", milliseconds));

        if (!StopWatchService.lapList.isEmpty()) {
            binding.lapLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the text to zeros, shows the millisecond fields again, hides both time layouts and
     * the lap list, and makes the start button visible; the pause, lap and reset buttons keep
     * their current visibility.
     */
    public static void resetDisplay() {
        binding.millisSeparator.setVisibility(View.VISIBLE);
        binding.millisText.setVisibility(View.VISIBLE);
        binding.runningLayout.setVisibility(View.INVISIBLE);
        binding.pausedLayout.setVisibility(View.INVISIBLE);
        binding.hourText.setText("00");
        binding.minuteText.setText("00");
        binding.secondText.setText("00");
        binding.millisText.setText("000");
        binding.lapLayout.setVisibility(View.INVISIBLE);
        binding.startButton.setVisibility(View.VISIBLE);
    }
}
