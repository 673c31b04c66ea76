/*
 * Handles the buttons of several dialogs, picking the work by index and reading payload as either
 * a Dialog or an Intent. Indices zero to three act on an EditActivity: they write the chosen
 * option's label back to the screen, clear hasPendingChange, stop the preview player shared
 * through AlarmToneAdapter, and dismiss the dialog passed as payload. Any other index starts the
 * Intent payload from MainActivity and closes that screen's miDialog.
 */
package com.test.alarmclock.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.test.alarmclock.Adapter.AlarmToneAdapter;
import com.test.alarmclock.Ex;
import com.test.alarmclock.MainActivity;
import com.test.alarmclock.R;

// Shared click handler for dialog buttons; payload is the dialog to close or, for the last index, an intent to start.
public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Holds a Dialog for indices zero to three and an Intent for any other index; the wrong type
     * throws ClassCastException in onClick.
     */
    public final Object payload;
    public final int index;
    public final AppCompatActivity activity;
    public DialogActionClickListener(AppCompatActivity appCompatActivity, Object obj, int i) {
        this.index = i;
        this.activity = appCompatActivity;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        MediaPlayer mediaPlayer;
        switch (this.index) {
            case 0:
                // selectedRingtone values one to five each map to one string resource; any other
                // value leaves ringtoneText unchanged, and the dialog is still dismissed.
                if (((EditActivity) this.activity).selectedRingtone == 1) {
                    ((EditActivity) this.activity).binding.ringtoneText.setText(((EditActivity) this.activity).getString(R.string.vibration_none));
                }
                if (((EditActivity) this.activity).selectedRingtone == 2) {
                    ((EditActivity) this.activity).binding.ringtoneText.setText(((EditActivity) this.activity).getString(R.string.vibration_continuous));
                }
                if (((EditActivity) this.activity).selectedRingtone == 3) {
                    ((EditActivity) this.activity).binding.ringtoneText.setText(((EditActivity) this.activity).getString(R.string.vibration_beep));
                }
                if (((EditActivity) this.activity).selectedRingtone == 4) {
                    ((EditActivity) this.activity).binding.ringtoneText.setText(((EditActivity) this.activity).getString(R.string.vibration_pulse));
                }
                if (((EditActivity) this.activity).selectedRingtone == 5) {
                    ((EditActivity) this.activity).binding.ringtoneText.setText(((EditActivity) this.activity).getString(R.string.vibration_rhythm));
                }
                ((Dialog) this.payload).dismiss();
                return;
            case 1:
                EditActivity editActivity = (EditActivity) this.activity;
                ((Dialog) this.payload).dismiss();
                if (editActivity.vibrateMode == 1) {
                    editActivity.binding.vibrateText.setText(editActivity.getString(R.string.five_minutes));
                }
                if (editActivity.vibrateMode == 2) {
                    editActivity.binding.vibrateText.setText(editActivity.getString(R.string.ten_minutes));
                }
                if (editActivity.vibrateMode == 3) {
                    editActivity.binding.vibrateText.setText(editActivity.getString(R.string.fifteen_minutes));
                }
                if (editActivity.vibrateMode == 4) {
                    editActivity.binding.vibrateText.setText(editActivity.getString(R.string.twenty_minutes));
                    return;
                }
                return;
            case 2:
                EditActivity editActivity2 = (EditActivity) this.activity;
                ((Dialog) this.payload).dismiss();
                // Marks no pending change, then releases the shared player only while it is
                // playing and sets the static reference to null.
                editActivity2.hasPendingChange = false;
                if (AlarmToneAdapter.player != null && AlarmToneAdapter.player.isPlaying() && (mediaPlayer = AlarmToneAdapter.player) != null) {
                    mediaPlayer.release();
                    AlarmToneAdapter.player = null;
                    return;
                }
                return;
            case 3:
                EditActivity editActivity3 = (EditActivity) this.activity;
                ((Dialog) this.payload).dismiss();
                editActivity3.hasPendingChange = false;
                if (AlarmToneAdapter.player != null && AlarmToneAdapter.player.isPlaying() && (mediaPlayer = AlarmToneAdapter.player) != null) {
                    mediaPlayer.release();
                    AlarmToneAdapter.player = null;
                }
                // Does the same release as index two, then shows AlarmToneAdapter.selectedName;
                // concatenating with an empty string turns a null name into the text null.
                editActivity3.binding.toneNameText.setText("" + AlarmToneAdapter.selectedName);
                return;
            default:
                // The intent is started from MainActivity. Any exception is logged through
                // Ex.logException and not rethrown, and miDialog is dismissed whether or not the
                // start worked.
                Intent intent = (Intent) this.payload;
                MainActivity mainActivity = (MainActivity) this.activity;
                try {
                    mainActivity.startActivity(intent);
                } catch (Exception e) {
                    Ex.logException(e);
                }
                mainActivity.miDialog.dismiss();
                return;
        }
    }
}
