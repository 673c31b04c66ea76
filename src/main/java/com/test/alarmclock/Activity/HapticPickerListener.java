package com.test.alarmclock.Activity;

import android.os.Build;
import android.widget.NumberPicker;

// Gives a short haptic tick whenever a time picker value changes.
public final class HapticPickerListener implements NumberPicker.OnValueChangeListener {
    /**
     * Only decides which activity's static toneAdapter is read. The feedback is the same for every
     * value.
     */
    public final int index;
    public HapticPickerListener(int i) {
        this.index = i;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        // All branches perform identical feedback. The old and new picker values play no part, so
        // every change gives one tick.
        switch (this.index) {
            case 0:
                // API 26 and later use feedback constant 1, and older versions use constant 3.
                if (Build.VERSION.SDK_INT >= 26) {
                    numberPicker.performHapticFeedback(1);
                    return;
                } else {
                    numberPicker.performHapticFeedback(3);
                    return;
                }
            case 1:
                if (Build.VERSION.SDK_INT >= 26) {
                    numberPicker.performHapticFeedback(1);
                    return;
                } else {
                    numberPicker.performHapticFeedback(3);
                    return;
                }
            case 2:
                if (Build.VERSION.SDK_INT >= 26) {
                    numberPicker.performHapticFeedback(1);
                    return;
                } else {
                    numberPicker.performHapticFeedback(3);
                    return;
                }
            case 3:
                if (Build.VERSION.SDK_INT >= 26) {
                    numberPicker.performHapticFeedback(1);
                    return;
                } else {
                    numberPicker.performHapticFeedback(3);
                    return;
                }
            case 4:
                if (Build.VERSION.SDK_INT >= 26) {
                    numberPicker.performHapticFeedback(1);
                    return;
                } else {
                    numberPicker.performHapticFeedback(3);
                    return;
                }
            default:
                if (Build.VERSION.SDK_INT >= 26) {
                    numberPicker.performHapticFeedback(1);
                    return;
                } else {
                    numberPicker.performHapticFeedback(3);
                    return;
                }
        }
    }
}
