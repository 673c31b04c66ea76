/*
 * Requests one short haptic feedback on the picker whose value changed, choosing the feedback
 * constant by Android version. The old and new values passed to onValueChange are not used. The
 * index only selects a switch case, and every case has an identical body.
 */
package com.test.alarmclock.Activity;

import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.widget.NumberPicker;

// Gives a short haptic tick whenever a time picker value changes.
public final class HapticPickerListener implements NumberPicker.OnValueChangeListener {
    /**
     * Tells the six pickers apart; the feedback is the same for every value.
     */
    public final int index;
    /**
     * Any int is accepted; indices above four and negatives use the default case.
     */
    public HapticPickerListener(int i) {
        this.index = i;
    }

    /**
     * NumberPicker calls this for every value change, so scrolling through several values gives
     * one feedback request per step.
     */
    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        // Each case, including default, returns right after its single performHapticFeedback call,
        // so each change makes exactly one request.
        switch (this.index) {
            case 0:
                // API 26 and later use VIRTUAL_KEY feedback, and older versions KEYBOARD_TAP.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    numberPicker.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    return;
                } else {
                    numberPicker.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                    return;
                }
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    numberPicker.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    return;
                } else {
                    numberPicker.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                    return;
                }
            case 2:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    numberPicker.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    return;
                } else {
                    numberPicker.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                    return;
                }
            case 3:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    numberPicker.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    return;
                } else {
                    numberPicker.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                    return;
                }
            case 4:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    numberPicker.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    return;
                } else {
                    numberPicker.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                    return;
                }
            default:
                // The default case has the same version check, so an index outside the named cases
                // still gets feedback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    numberPicker.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    return;
                } else {
                    numberPicker.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                    return;
                }
        }
    }
}
