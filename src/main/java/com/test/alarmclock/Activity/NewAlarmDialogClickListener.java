/*
 * Handles the dialog buttons of NewAlarmActivity, choosing the work by index and dismissing the
 * dialog it was given in every case. Indices zero and one clear isEnabled and stop the preview
 * player shared through AlarmToneAdapter, and index one also shows the selected tone name. Index
 * two writes the vibrateText label from vibrateMode, and any other index writes ringtoneText from
 * ringMode.
 */
package com.test.alarmclock.Activity;

import android.app.Dialog;
import android.view.View;

import com.test.alarmclock.Adapter.AlarmToneAdapter;
import com.test.alarmclock.R;

// Shared click handler for the dialog buttons of the new alarm screen.
public final class NewAlarmDialogClickListener implements View.OnClickListener {
    /**
     * Zero to two pick the named cases; any other value, including negatives, takes the default
     * ringMode branch.
     */
    public final int index;
    public final Dialog dialog;
    public final NewAlarmActivity activity;
    public NewAlarmDialogClickListener(NewAlarmActivity newAlarmActivity, Dialog dialog, int i) {
        this.index = i;
        this.activity = newAlarmActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                NewAlarmActivity newAlarmActivity = this.activity;
                this.dialog.dismiss();
                newAlarmActivity.isEnabled = false;
                // The player is released only while it is playing, and the static field is then
                // set to null; a player that is not playing is left alone.
                if (AlarmToneAdapter.player != null && AlarmToneAdapter.player.isPlaying() && (AlarmToneAdapter.player != null)) {
                    AlarmToneAdapter.player.release();
                    AlarmToneAdapter.player = null;
                    return;
                }
                return;
            case 1:
                NewAlarmActivity newAlarmActivity2 = this.activity;
                this.dialog.dismiss();
                newAlarmActivity2.isEnabled = false;
                if (AlarmToneAdapter.player != null && AlarmToneAdapter.player.isPlaying() && (AlarmToneAdapter.player != null)) {
                    AlarmToneAdapter.player.release();
                    AlarmToneAdapter.player = null;
                }
                // Concatenating with an empty string turns a null selectedName into the text null.
                newAlarmActivity2.binding.toneNameText.setText("" + AlarmToneAdapter.selectedName);
                return;
            case 2:
                NewAlarmActivity newAlarmActivity3 = this.activity;
                this.dialog.dismiss();
                // vibrateMode one to four each pick a string; any other value keeps the current
                // text.
                if (newAlarmActivity3.vibrateMode == 1) {
                    newAlarmActivity3.binding.vibrateText.setText(newAlarmActivity3.getString(R.string.five_minutes));
                }
                if (newAlarmActivity3.vibrateMode == 2) {
                    newAlarmActivity3.binding.vibrateText.setText(newAlarmActivity3.getString(R.string.ten_minutes));
                }
                if (newAlarmActivity3.vibrateMode == 3) {
                    newAlarmActivity3.binding.vibrateText.setText(newAlarmActivity3.getString(R.string.fifteen_minutes));
                }
                if (newAlarmActivity3.vibrateMode == 4) {
                    newAlarmActivity3.binding.vibrateText.setText(newAlarmActivity3.getString(R.string.twenty_minutes));
                    return;
                }
                return;
            default:
                // ringMode one to five map to string resources through setText with a resource id;
                // other values leave ringtoneText unchanged before the dismiss.
                if (this.activity.ringMode == 1) {
                    this.activity.binding.ringtoneText.setText(R.string.vibration_none);
                }
                if (this.activity.ringMode == 2) {
                    this.activity.binding.ringtoneText.setText(R.string.vibration_continuous);
                }
                if (this.activity.ringMode == 3) {
                    this.activity.binding.ringtoneText.setText(R.string.vibration_beep);
                }
                if (this.activity.ringMode == 4) {
                    this.activity.binding.ringtoneText.setText(R.string.vibration_pulse);
                }
                if (this.activity.ringMode == 5) {
                    this.activity.binding.ringtoneText.setText(R.string.vibration_rhythm);
                }
                this.dialog.dismiss();
                return;
        }
    }
}
