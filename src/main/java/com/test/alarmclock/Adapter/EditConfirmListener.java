/*
 * Handles two confirm clicks chosen by actionType. 0 closes the rename dialog and saves the typed
 * title for the timer at the position, using "Timer" when the input is blank. Any other value
 * flips the world clock's selected flag in the database from the checkbox state, hides the
 * keyboard and switches ClockFragment back to its clock layout. The two Object slots are cast per
 * case: dialog and EditText for 0, and view holder and AlarmHelper otherwise.
 */
package com.test.alarmclock.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.TimerModel;
import com.test.alarmclock.Database.Model.WorldModel;
import com.test.alarmclock.Fragment.ClockFragment;

// Confirms a timer rename, or toggles the selection of a world clock
public final class EditConfirmListener implements View.OnClickListener {
    public final int actionType;
    public final RecyclerView.Adapter adapter;
    public final Object first;
    public final Object second;
    public final int position;

    public EditConfirmListener(RecyclerView.Adapter adapter, Object holder, Object title, int position, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.first = holder;
        this.second = title;
        this.position = position;
    }

    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                TimerAdapter adp = (TimerAdapter) this.adapter;
                Dialog dialog = (Dialog) this.first;
                dialog.dismiss();
                String title = ((EditText) this.second).getText().toString();
                int length = title.length();
                int index = 0;
                // Leading whitespace is skipped by code point, so a surrogate pair advances two
                // chars. For "  \t" the index reaches length; for " a" it stops at 1.
                for (; index < length; ) {
                    int codePoint = title.codePointAt(index);
                    if (!Character.isWhitespace(codePoint)) {
                        break;
                    }
                    index += Character.charCount(codePoint);
                }
                // A blank title falls back to the default name
                if (index >= length) {
                    title = "Timer";
                }
                // A non-blank title is saved as typed, including any leading or trailing spaces.
                adp.helper.timerDao().setNewTitle(((TimerModel) adp.timers.get(position)).getRowId(), title);
                break;
            }
            default: {
                WorldAdapter adp = (WorldAdapter) this.adapter;
                WorldAdapter.ViewHolder holder = (WorldAdapter.ViewHolder) this.first;
                AlarmHelper helper = (AlarmHelper) this.second;
                // The saved flag is the inverse of the checkbox as currently shown, so a checked
                // box saves false; the checkbox itself is not touched here.
                if (holder.checkBox.isChecked()) {
                    helper.worldDao().setSelection(((WorldModel) adp.worldModels.get(position)).getRowId(), false);
                } else {
                    helper.worldDao().setSelection(((WorldModel) adp.worldModels.get(position)).getRowId(), true);
                }
                // The activity and the binding come from static fields on ClockFragment, so they
                // must be set before a world row can be clicked.
                Activity activity = com.test.alarmclock.Fragment.ClockFragment.activity;
                InputMethodManager imm;
                View currentFocus = activity.getCurrentFocus();
                // Without a focused view there is no window token, so hiding the keyboard is
                // skipped.
                if (currentFocus != null) {
                    imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    IBinder windowToken = currentFocus.getWindowToken();
                    imm.hideSoftInputFromWindow(windowToken, 0);
                }

                ClockFragment.binding.clockLayout.setVisibility(View.VISIBLE);
                ClockFragment.binding.worldLayout.setVisibility(View.GONE);
                break;
            }
        }
    }
}
