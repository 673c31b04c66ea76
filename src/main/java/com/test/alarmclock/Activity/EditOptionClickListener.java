/*
 * Acts as a single-choice group over five radio buttons of the edit screen. A click checks the
 * button at index, unchecks the other four, and stores the choice in EditActivity.selectedRingtone
 * as a number from one to five. DialogActionClickListener index zero later reads that number to
 * set the ringtoneText label.
 */
package com.test.alarmclock.Activity;

import android.view.View;
import android.widget.RadioButton;

// Keeps the five ringtone radio buttons of the edit screen exclusive; index tells which one was tapped.
public final class EditOptionClickListener implements View.OnClickListener {
    /**
     * Zero to three select buttons one to four; any other value, including negatives, falls to the
     * default and selects button five.
     */
    public final int index;
    public final RadioButton button1;
    public final RadioButton button2;
    public final RadioButton button3;
    public final RadioButton button4;
    public final EditActivity activity;
    public final RadioButton button5;
    public EditOptionClickListener(EditActivity editActivity, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, int i) {
        this.index = i;
        this.activity = editActivity;
        this.button1 = radioButton;
        this.button2 = radioButton2;
        this.button3 = radioButton3;
        this.button4 = radioButton4;
        this.button5 = radioButton5;
    }

    @Override
    public final void onClick(View view) {
        // Every case sets all five buttons explicitly, so exactly one stays checked after the
        // click. The stored value is index plus one for indices zero to four; for example, index
        // two gives selectedRingtone 3.
        switch (this.index) {
            case 0:
                this.button1.setChecked(true);
                this.button2.setChecked(false);
                this.button3.setChecked(false);
                this.button4.setChecked(false);
                this.button5.setChecked(false);
                this.activity.selectedRingtone = 1;
                return;
            case 1:
                this.button1.setChecked(false);
                this.button2.setChecked(true);
                this.button3.setChecked(false);
                this.button4.setChecked(false);
                this.button5.setChecked(false);
                this.activity.selectedRingtone = 2;
                return;
            case 2:
                this.button1.setChecked(false);
                this.button2.setChecked(false);
                this.button3.setChecked(true);
                this.button4.setChecked(false);
                this.button5.setChecked(false);
                this.activity.selectedRingtone = 3;
                return;
            case 3:
                this.button1.setChecked(false);
                this.button2.setChecked(false);
                this.button3.setChecked(false);
                this.button4.setChecked(true);
                this.button5.setChecked(false);
                this.activity.selectedRingtone = 4;
                return;
            default:
                this.button1.setChecked(false);
                this.button2.setChecked(false);
                this.button3.setChecked(false);
                this.button4.setChecked(false);
                this.button5.setChecked(true);
                this.activity.selectedRingtone = 5;
                return;
        }
    }
}
