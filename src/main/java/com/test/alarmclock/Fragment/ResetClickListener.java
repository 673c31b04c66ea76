/*
 * Handles two clicks, chosen by id: 0 switches the clock fragment to its world-clock view and
 * starts observing the saved world entries, and any other id resets the timer. The untyped target
 * is cast per case, to a database helper for 0 and to a dialog otherwise, and the fragment is cast
 * to the matching subclass, so a wrong pairing fails with a ClassCastException.
 */
package com.test.alarmclock.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.R;
import com.test.alarmclock.Service.TimerService;

public final class ResetClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;
    public final Fragment fragment;

    public ResetClickListener(Fragment fragment, Object obj, int i) {
        this.id = i;
        this.fragment = fragment;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ClockFragment clockFragment = (ClockFragment) this.fragment;
                ClockFragment.binding.clockLayout.setVisibility(View.GONE);
                ClockFragment.binding.worldLayout.setVisibility(View.VISIBLE);
                ((AlarmHelper) this.target).worldDao().getAllWorld().observe(clockFragment.getViewLifecycleOwner(), new ClockFragment.AllWorldsObserver(clockFragment));
                return;
            default:
                TimerFragment timerFragment = (TimerFragment) this.fragment;
                ((Dialog) this.target).dismiss();
                // The stored timer is deleted before timerModel is cleared below; swapping the
                // order would pass null to delete.
                timerFragment.alarmHelper.timerDao().delete(TimerService.timerModel);

                TimerFragment.binding.inputLayout.setVisibility(View.VISIBLE);
                TimerFragment.binding.runningLayout.setVisibility(View.INVISIBLE);

                TimerService.isPaused = false;
                TimerService.isRunning = false;
                TimerService.timerModel = null;
                TimerService.remainingMillis = 0L;
                TimerService.timeText = "";

                Intent serviceIntent = new Intent(timerFragment.getContext(), TimerService.class);
                timerFragment.getActivity().stopService(serviceIntent);
                TimerFragment.binding.resetButton.setText(timerFragment.getString(R.string.start));
                TimerFragment.binding.progressBar.setProgress(100.0F);
                return;
        }
    }
}
