/*
 * Applies seek-bar drags in EditActivity to the alarm stream volume and shows the system volume
 * panel; the fromUser check ignores progress changes made from code, and the touch callbacks do
 * nothing.
 */
package com.test.alarmclock.Activity;

import android.media.AudioManager;
import android.widget.SeekBar;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditActivity activity;

    public VolumeSeekBarListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, AudioManager.FLAG_SHOW_UI);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
