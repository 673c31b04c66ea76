/*
 * One listener type serves several buttons across the clock, stopwatch and timer fragments, with
 * the case picked by the constructor id. It acts on those fragments' static view bindings and on
 * the static stopwatch state, so each fragment's binding must already be inflated before its case
 * runs.
 */
package com.test.alarmclock.Fragment;

import android.view.View;

import com.test.alarmclock.Service.StopWatchService;

public final class ControlClickListener implements View.OnClickListener {
    public final int id;

    public ControlClickListener(int i) {
        this.id = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                // Case 0 undoes ResetClickListener case 0, going from the world-clock view back to
                // the clock view.
                ClockFragment.binding.worldLayout.setVisibility(View.GONE);
                ClockFragment.binding.clockLayout.setVisibility(View.VISIBLE);
                return;
            case 1:
                // resume the stopwatch from the elapsed time
                new StopWatchService();
                StopWatchService.paused = false;
                StopWatchService.running = true;
                // Backdating startTime by the stored elapsed time makes later readings continue
                // where they stopped; with 5000 ms elapsed at time T, startTime becomes T-5000, so
                // a reading at T+1000 shows 6000.
                StopWatchService.startTime = System.currentTimeMillis() - StopWatchService.elapsedTime;
                StopwatchFragment.binding.startButton.performClick();
                return;
            case 2:
                // pause the stopwatch and keep the elapsed time
                new StopWatchService();
                StopWatchService.paused = true;
                StopWatchService.running = false;
                // This stored elapsed time is what case 1 subtracts from the clock to resume.
                StopWatchService.elapsedTime = System.currentTimeMillis() - StopWatchService.startTime;
                StopwatchFragment.showStoredTime();
                return;
            case 3:
                StopWatchService.recordLap();
                return;
            case 4:
                TimerFragment.binding.inputLayout.setVisibility(View.GONE);
                TimerFragment.binding.listLayout.setVisibility(View.VISIBLE);
                return;
            default:
                TimerFragment.binding.runningLayout.setVisibility(View.INVISIBLE);
                TimerFragment.binding.inputLayout.setVisibility(View.VISIBLE);
                TimerFragment.binding.addButton.setVisibility(View.GONE);
                return;
        }
    }
}
