/*
 * Dispatches clicks on the timer screen by an integer action code fixed at construction. It saves
 * a new timer, drives TimerService start, pause, resume and stop through intents and the service's
 * static flags, selects which of the hours, minutes or seconds fields receives input, feeds digits
 * to the fragment, handles backspace, and opens a dialog or the settings screen. Every branch
 * works through the shared static TimerFragment.binding for its views. Input branches also change
 * the fragment's inputBuffer and inputField, which appendDigit and resetInput rely on. Start and
 * stop read and write TimerService.isRunning, isPaused and countDownTimer.
 */
package com.test.alarmclock.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.test.alarmclock.Ex;
import com.test.alarmclock.R;
import com.test.alarmclock.Activity.SettingActivity;
import com.test.alarmclock.Database.Model.TimerModel;
import com.test.alarmclock.Service.TimerService;

/**
 * Click handler for the timer screen; {@code action} selects which button was pressed.
 */
public final class TimerClickListener implements View.OnClickListener {

    /**
     * Screen whose input state, timer DAO and host activity the branches use; its views are
     * reached through the static TimerFragment.binding, not through this reference.
     */
    public final TimerFragment fragment;
    /**
     * Branch selector: 0 save, 1 start/pause/resume, 2/5/6 select hours/minutes/seconds, 3 stop, 4
     * dialog, 7-8 and 10-17 digits, 9 settings, 18 backspace, anything else resets input.
     */
    public final int action;

    public TimerClickListener(@NonNull TimerFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                @NonNull  TimerFragment timerFragment = this.fragment;
                // Builds the duration as HH:MM:SS straight from the three displayed fields, e.g.
                // "01", "30", "00" gives "01:30:00"; this string is kept on the fragment and is
                // what gets saved.
                timerFragment.zeroTime = TimerFragment.binding.hoursText.getText().toString() + ":" + TimerFragment.binding.minutesText.getText().toString() + ":" + TimerFragment.binding.secondsText.getText().toString();
                // Only the exact text "00:00:00" is refused with a toast, and then nothing is
                // stored or switched.
                if (timerFragment.zeroTime.equals("00:00:00")) {
                    Toast.makeText(timerFragment.getContext(), timerFragment.getString(R.string.input_time_first), Toast.LENGTH_SHORT).show();
                } else {
                    @NonNull TimerModel timerModel = new TimerModel("Timer", timerFragment.zeroTime);
                    // Stores a new timer labelled "Timer" with that duration, then swaps the input
                    // panel for the list and clears the entry fields.
                    timerFragment.alarmHelper.timerDao().insert(timerModel);
                    TimerFragment.binding.inputLayout.setVisibility(View.GONE);
                    TimerFragment.binding.listLayout.setVisibility(View.VISIBLE);
                    timerFragment.resetInput();
                    // Observes the full timer list with the view's lifecycle owner, so the list
                    // refreshes from the database and updates stop once the view is destroyed.
                    timerFragment.alarmHelper.timerDao().getAllTimers().observe(timerFragment.getViewLifecycleOwner(), new TimerFragment.TimersObserver(timerFragment));
                }
                return;
            case 1:
                @NonNull Fragment tFragment = this.fragment;
                // The service's static flags pick the branch: idle starts the service with a plain
                // intent and fills the progress bar to 100, running sends ACTION_PAUSE, and paused
                // sends ACTION_RESUME.
                if (!TimerService.isRunning && !TimerService.isPaused) {
                    TimerFragment.binding.progressBar.setProgress(100.0F);
                    @NonNull Intent startIntent = new Intent(tFragment.getContext(), TimerService.class);
                    tFragment.getActivity().startService(startIntent);
                } else if (TimerService.isRunning && !TimerService.isPaused) {
                    @NonNull Intent pauseIntent = new Intent(tFragment.getContext(), TimerService.class);
                    pauseIntent.setAction("ACTION_PAUSE");
                    tFragment.getActivity().startService(pauseIntent);
                    // While paused the button shows the start label, and the next press takes the
                    // resume branch.
                    TimerFragment.binding.resetButton.setText(TimerFragment.activity.getString(R.string.start));
                } else if (TimerService.isPaused) {
                    @NonNull Intent resumeIntent = new Intent(tFragment.getContext(), TimerService.class);
                    resumeIntent.setAction("ACTION_RESUME");
                    tFragment.getActivity().startService(resumeIntent);
                }
               return;
            case 2:
                @NonNull TimerFragment tmpFragment = this.fragment;
                // Selecting a field empties the digit buffer so typing starts over, sets
                // inputField to 0 for hours, and colours hours and its label white with the other
                // fields in the input colour; cases 5 and 6 do the same for minutes (1) and
                // seconds (2).
                tmpFragment.inputBuffer.setLength(0);
                tmpFragment.inputField = 0;
                TimerFragment.binding.hoursText.setTextColor(ContextCompat.getColor(tmpFragment.requireContext(), R.color.colorWhite));
                TimerFragment.binding.hoursLabel.setTextColor(ContextCompat.getColor(tmpFragment.requireContext(), R.color.colorWhite));
                TimerFragment.binding.minutesText.setTextColor(ContextCompat.getColor(tmpFragment.requireContext(), R.color.colorInput));
                TimerFragment.binding.minutesLabel.setTextColor(ContextCompat.getColor(tmpFragment.requireContext(), R.color.colorInput));
                TimerFragment.binding.secondsText.setTextColor(ContextCompat.getColor(tmpFragment.requireContext(), R.color.colorInput));
                TimerFragment.binding.secondsLabel.setTextColor(ContextCompat.getColor(tmpFragment.requireContext(), R.color.colorInput));
                return;
            case 3:
                @NonNull Fragment timerFragment3 = this.fragment;
                // Stop cancels the service's countdown if there is one, restores the shown time
                // from TimerService.timeText, and clears both flags here, so the next start press
                // takes the fresh-start branch; only then is the service stopped.
                if (TimerService.countDownTimer != null) {
                    TimerService.countDownTimer.cancel();
                }
                TimerFragment.binding.timeText.setText("" + TimerService.timeText);
                TimerService.isRunning = false;
                TimerService.isPaused = false;
                TimerFragment.binding.resetButton.setText(timerFragment3.getString(R.string.start));
                // Progress returns to full, the same value a fresh start sets.
                TimerFragment.binding.progressBar.setProgress(100.0F);
                @NonNull Intent stopIntent = new Intent(timerFragment3.getContext(), TimerService.class);
                timerFragment3.getActivity().stopService(stopIntent);
                return;
            case 4:
                Fragment fragment = this.fragment;
                try {
                    @NonNull LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
                    Dialog dialog = new Dialog(fragment.getContext());
                    View view2 = inflater.inflate(R.layout.logout_dialog, null);
                    dialog.setContentView(view2);
                    // A transparent window background lets the inflated layout alone give the
                    // dialog its visible shape.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Back presses and outside taps don't close it; the two buttons below get
                    // their own handlers.
                    dialog.setCancelable(false);
                    dialog.show();
                    @NonNull TextView dismiss = view2.findViewById(R.id.dismiss);
                    @NonNull TextView reset = view2.findViewById(R.id.resetbtn);
                    // Both handlers receive this dialog with action code 1, and the reset handler
                    // also gets the fragment.
                    dismiss.setOnClickListener(new SettingOrDismissClickListener(dialog, 1));
                    reset.setOnClickListener(new ResetClickListener(fragment, dialog, 1));
                } catch (Exception e) {
                    Ex.logException(e);
                    e.printStackTrace();
                }
                return;
            case 5:
                @NonNull TimerFragment tmp2Fragment = this.fragment;
                tmp2Fragment.inputBuffer.setLength(0);
                tmp2Fragment.inputField = 1;
                TimerFragment.binding.hoursText.setTextColor(ContextCompat.getColor(tmp2Fragment.requireContext(), R.color.colorInput));
                TimerFragment.binding.hoursLabel.setTextColor(ContextCompat.getColor(tmp2Fragment.requireContext(), R.color.colorInput));
                TimerFragment.binding.minutesText.setTextColor(ContextCompat.getColor(tmp2Fragment.requireContext(), R.color.colorWhite));
                TimerFragment.binding.minutesLabel.setTextColor(ContextCompat.getColor(tmp2Fragment.requireContext(), R.color.colorWhite));
                TimerFragment.binding.secondsText.setTextColor(ContextCompat.getColor(tmp2Fragment.requireContext(), R.color.colorInput));
                TimerFragment.binding.secondsLabel.setTextColor(ContextCompat.getColor(tmp2Fragment.requireContext(), R.color.colorInput));
                return;
            case 6:
                @NonNull TimerFragment tmp3Fragment = this.fragment;
                tmp3Fragment.inputBuffer.setLength(0);
                tmp3Fragment.inputField = 2;
                TimerFragment.binding.hoursText.setTextColor(ContextCompat.getColor(tmp3Fragment.requireContext(), R.color.colorInput));
                TimerFragment.binding.hoursLabel.setTextColor(ContextCompat.getColor(tmp3Fragment.requireContext(), R.color.colorInput));
                TimerFragment.binding.minutesText.setTextColor(ContextCompat.getColor(tmp3Fragment.requireContext(), R.color.colorInput));
                TimerFragment.binding.minutesLabel.setTextColor(ContextCompat.getColor(tmp3Fragment.requireContext(), R.color.colorInput));
                TimerFragment.binding.secondsText.setTextColor(ContextCompat.getColor(tmp3Fragment.requireContext(), R.color.colorWhite));
                TimerFragment.binding.secondsLabel.setTextColor(ContextCompat.getColor(tmp3Fragment.requireContext(), R.color.colorWhite));
                return;
            case 7:
                // Digit codes are not contiguous: 7 and 8 give "0" and "1", 9 opens settings, and
                // 10 to 17 give "2" to "9".
                this.fragment.appendDigit("0");
                return;
            case 8:
                this.fragment.appendDigit("1");
                return;
            case 9:
                @NonNull Fragment mFragment = this.fragment;
                // Launches SettingActivity from the fragment's host activity.
                @NonNull Intent settingIntent = new Intent(mFragment.getActivity(), SettingActivity.class);
                mFragment.startActivity(settingIntent);
                return;
            case 10:
                this.fragment.appendDigit("2");
                return;
            case 11:
                this.fragment.appendDigit("3");
                return;
            case 12:
                this.fragment.appendDigit("4");
                return;
            case 13:
                this.fragment.appendDigit("5");
                return;
            case 14:
                this.fragment.appendDigit("6");
                return;
            case 15:
                this.fragment.appendDigit("7");
                return;
            case 16:
                this.fragment.appendDigit("8");
                return;
            case 17:
                this.fragment.appendDigit("9");
                return;
            case 18:
                // Backspace: drop the last typed digit and clear the selected field
                @NonNull TimerFragment deleteFragment = this.fragment;
                // The guard lets backspace on an empty buffer still clear and move the field.
                if (deleteFragment.inputBuffer.length() > 0) {
                    deleteFragment.inputBuffer.deleteCharAt(deleteFragment.inputBuffer.length() - 1);
                }
                // The selected field is set to "00" and the selection, with its highlight, then
                // moves right; seconds is the last field, so index 2 stays.
                int i = deleteFragment.inputField;
                // Any index of 2 or more counts as seconds: seconds becomes "00" and inputField
                // stays unchanged.
                if (i == 2 || i >= 2) {
                    TimerFragment.binding.hoursText.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorInput));
                    TimerFragment.binding.hoursLabel.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorInput));
                    TimerFragment.binding.minutesText.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorInput));
                    TimerFragment.binding.minutesLabel.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorInput));
                    TimerFragment.binding.secondsText.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorWhite));
                    TimerFragment.binding.secondsLabel.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorWhite));
                    TimerFragment.binding.secondsText.setText("00");
                } else if (i == 1) {
                    TimerFragment.binding.hoursText.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorInput));
                    TimerFragment.binding.hoursLabel.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorInput));
                    TimerFragment.binding.minutesText.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorInput));
                    TimerFragment.binding.minutesLabel.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorInput));
                    TimerFragment.binding.secondsText.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorWhite));
                    TimerFragment.binding.secondsLabel.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorWhite));
                    TimerFragment.binding.minutesText.setText("00");
                    deleteFragment.inputField++;
                } else if (i == 0) {
                    TimerFragment.binding.hoursText.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorInput));
                    TimerFragment.binding.hoursLabel.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorInput));
                    TimerFragment.binding.minutesText.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorWhite));
                    TimerFragment.binding.minutesLabel.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorWhite));
                    TimerFragment.binding.secondsText.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorInput));
                    TimerFragment.binding.secondsLabel.setTextColor(ContextCompat.getColor(deleteFragment.requireContext(), R.color.colorInput));
                    TimerFragment.binding.hoursText.setText("00");
                    deleteFragment.inputField = 1;
                }
                return;
            default:
                // Any code not listed above clears the entry through resetInput.
                this.fragment.resetInput();
                return;
        }
    }
}
