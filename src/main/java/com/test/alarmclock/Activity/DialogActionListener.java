/*
 * Serves as one click listener for three dialog buttons, with the branch chosen by action. Actions
 * 0 and 1 copy the EditText's text into the label of an EditActivity or a NewAlarmActivity, then
 * dismiss the dialog. Action 2, which only the second constructor sets, starts an Intent from the
 * adapter's context. Target and payload are stored as Object and cast per branch, so the action
 * must match what the constructor received.
 */
package com.test.alarmclock.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.test.alarmclock.Adapter.AlarmAdapter;
import com.test.alarmclock.Ex;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Dialog dialog;
    public final Object payload;

    public DialogActionListener(AppCompatActivity activity, Dialog dialog2, EditText editText, int action) {
        this.action = action;
        this.target = activity;
        this.dialog = dialog2;
        this.payload = editText;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog2 = this.dialog;
        Object obj = this.target;
        Object param = this.payload;
        switch (this.action) {
            case 0:
                EditActivity editActivity = (EditActivity) obj;
                dialog2.dismiss();
                // The dialog is dismissed first; the EditText object is still read through the
                // stored reference.
                editActivity.binding.labelText.setText("" + ((EditText) param).getText().toString());
                return;
            case 1:
                NewAlarmActivity newAlarmActivity = (NewAlarmActivity) obj;
                dialog2.dismiss();
                newAlarmActivity.binding.labelText.setText("" + ((EditText) param).getText().toString());
                return;
            default:
                Intent intent = (Intent) param;
                AlarmAdapter alarmAdapter = (AlarmAdapter) obj;
                // A failed start is logged rather than thrown, and the dialog is still dismissed
                // after it.
                try {
                    alarmAdapter.context.startActivity(intent);
                } catch (Exception e) {
                    Ex.logException(e);
                }
                dialog2.dismiss();
                return;
        }
    }

    /**
     * Fixes action at 2, so onClick takes the default branch and casts payload to Intent.
     */
    public DialogActionListener(AlarmAdapter alarmAdapter, Intent intent, Dialog dialog2) {
        this.action = 2;
        this.target = alarmAdapter;
        this.payload = intent;
        this.dialog = dialog2;
    }
}
