/*
 * Keeps exactly one of five tone radio buttons checked and records the choice as ringMode on the
 * new-alarm screen. Every instance holds all five buttons and its own position, as set up by
 * AlarmActivityClickListener when it builds the tone dialog.
 */
package com.test.alarmclock.Activity;

import android.view.View;
import android.widget.RadioButton;

public final class AlarmRadioClickListener implements View.OnClickListener {
    public final int index;
    public final NewAlarmActivity activity;
    /**
     * The same five buttons are shared by every instance, so whichever is clicked can clear the
     * other four.
     */
    public final RadioButton btn_one, btn_two, btn_three, btn_four, btn_five;

    public AlarmRadioClickListener(NewAlarmActivity activity, RadioButton btn_one, RadioButton btn_two, RadioButton btn_three, RadioButton btn_four, RadioButton btn_five, int index) {
        this.index = index;
        this.activity = activity;
        this.btn_one = btn_one;
        this.btn_two = btn_two;
        this.btn_three = btn_three;
        this.btn_four = btn_four;
        this.btn_five = btn_five;
    }

    @Override
    public void onClick(View view) {
        // Each branch checks one button and clears the rest, then sets ringMode to the position
        // plus one: index 2 checks the third button and stores 3.
        switch (index) {
            case 0:
                btn_one.setChecked(true);
                btn_two.setChecked(false);
                btn_three.setChecked(false);
                btn_four.setChecked(false);
                btn_five.setChecked(false);
                activity.ringMode = 1;
                break;
            case 1:
                btn_one.setChecked(false);
                btn_two.setChecked(true);
                btn_three.setChecked(false);
                btn_four.setChecked(false);
                btn_five.setChecked(false);
                activity.ringMode = 2;
                break;
            case 2:
                btn_one.setChecked(false);
                btn_two.setChecked(false);
                btn_three.setChecked(true);
                btn_four.setChecked(false);
                btn_five.setChecked(false);
                activity.ringMode = 3;
                break;
            case 3:
                btn_one.setChecked(false);
                btn_two.setChecked(false);
                btn_three.setChecked(false);
                btn_four.setChecked(true);
                btn_five.setChecked(false);
                activity.ringMode = 4;
                break;
            // Index 4 lands here, as does any index outside 0 to 3, giving the fifth button and
            // ringMode 5.
            default:
                btn_one.setChecked(false);
                btn_two.setChecked(false);
                btn_three.setChecked(false);
                btn_four.setChecked(false);
                btn_five.setChecked(true);
                activity.ringMode = 5;
        }

    }
}
