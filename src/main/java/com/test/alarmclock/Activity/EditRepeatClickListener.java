/*
 * Acts as a single-choice group over four radio buttons of the edit screen. A click checks the
 * button at index, unchecks the rest and stores EditActivity.vibrateMode as a number from one to
 * four. DialogActionClickListener index one turns that number into the vibrateText label.
 */
package com.test.alarmclock.Activity;

import android.view.View;
import android.widget.RadioButton;

// Keeps the four vibration radio buttons of the edit screen exclusive; index tells which one was tapped.
public final class EditRepeatClickListener implements View.OnClickListener {
    /**
     * Zero to two pick buttons one to three; any other value falls to the default and selects
     * button four.
     */
    public final int index;
    public final RadioButton button1;
    public final RadioButton button2;
    public final RadioButton button3;
    /**
     * Screen whose vibrateMode is written; the buttons are only toggled here and never read.
     */
    public final EditActivity activity;
    public final RadioButton button4;
    public EditRepeatClickListener(EditActivity editActivity, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, int i) {
        this.index = i;
        this.activity = editActivity;
        this.button1 = radioButton;
        this.button2 = radioButton2;
        this.button3 = radioButton3;
        this.button4 = radioButton4;
    }

    @Override
    public final void onClick(View view) {
        // The stored mode is index plus one for indices zero to three, so index one gives
        // vibrateMode 2.
        switch (this.index) {
            case 0:
                this.button1.setChecked(true);
                this.button2.setChecked(false);
                this.button3.setChecked(false);
                this.button4.setChecked(false);
                this.activity.vibrateMode = 1;
                return;
            case 1:
                this.button1.setChecked(false);
                this.button2.setChecked(true);
                this.button3.setChecked(false);
                this.button4.setChecked(false);
                this.activity.vibrateMode = 2;
                return;
            case 2:
                this.button1.setChecked(false);
                this.button2.setChecked(false);
                this.button3.setChecked(true);
                this.button4.setChecked(false);
                this.activity.vibrateMode = 3;
                return;
            default:
                this.button1.setChecked(false);
                this.button2.setChecked(false);
                this.button3.setChecked(false);
                this.button4.setChecked(true);
                this.activity.vibrateMode = 4;
                return;
        }
    }
}
