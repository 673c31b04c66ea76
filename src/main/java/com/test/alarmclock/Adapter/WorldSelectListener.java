/*
 * On click, sets the selection flag to false in the database for the world at the captured
 * position in ClockAdapter's static worlds list, using the AlarmHelper instance for ClockAdapter's
 * static activity.
 */
package com.test.alarmclock.Adapter;

import android.view.View;

import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.WorldModel;

// Clears the selection of the clicked world in the database
public final class WorldSelectListener implements View.OnClickListener {
    public final int position;

    public WorldSelectListener(int position) {
        this.position = position;
    }

    public final void onClick(View v) {
        AlarmHelper.getInstance(ClockAdapter.activity).worldDao().setSelection(((WorldModel) ClockAdapter.worlds.get(position)).getRowId(), false);
    }
}
