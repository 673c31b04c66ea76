/*
 * Drives the stopwatch fragment's buttons by id: 0 opens settings, 1 starts the stopwatch service,
 * and any other id resets it. It reads and clears the static stopwatch state that it shares with
 * the service and with ControlClickListener.
 */
package com.test.alarmclock.Fragment;

import android.content.Intent;
import android.view.View;

import com.test.alarmclock.Activity.SettingActivity;
import com.test.alarmclock.Service.StopWatchService;

public final class StopwatchClickListener implements View.OnClickListener {
    public final int id;
    public final StopwatchFragment fragment;

    public StopwatchClickListener(StopwatchFragment stopwatchFragment, int i) {
        this.id = i;
        this.fragment = stopwatchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                StopwatchFragment settingsFragment = this.fragment;
                settingsFragment.startActivity(new Intent(settingsFragment.getActivity(), SettingActivity.class));
                return;
            case 1:
                StopwatchFragment startFragment = this.fragment;
                // While paused, this start action does nothing; resuming goes through
                // ControlClickListener case 1, which clears paused and then clicks this button.
                if (!StopWatchService.paused) {
                    Intent serviceIntent = new Intent(startFragment.getContext(), StopWatchService.class);
                    startFragment.getActivity().startService(serviceIntent);
                    // Hiding the start button keeps it from being pressed again while the service
                    // runs.
                    StopwatchFragment.binding.startButton.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            default:
                StopwatchFragment resetFragment = this.fragment;
                // The shared stopwatch state is cleared before the service stops, so the display
                // reset below starts from zeroed values.
                StopWatchService.reset();
                Intent serviceIntent2 = new Intent(resetFragment.getContext(), StopWatchService.class);
                resetFragment.getActivity().stopService(serviceIntent2);
                StopwatchFragment.resetDisplay();
                return;
        }
    }
}
