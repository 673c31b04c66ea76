/*
 * Handles the popup-menu choices for one alarm row. It reads the alarm from the adapter's list
 * using the position captured at construction. Delete first cancels the alarm's scheduled
 * broadcasts through the adapter, then removes the row through the helper's DAO. Preview opens
 * another screen with the alarm's time and name.
 */
package com.test.alarmclock.Adapter;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.test.alarmclock.Activity.PreviewActivity;
import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.AlarmModel;
import com.test.alarmclock.R;

class AlarmMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    private final AlarmAdapter adapter;
    private final int position;
    private final AlarmHelper helper;

    public AlarmMenuItemClickListener(AlarmAdapter adapter, int position, AlarmHelper helper) {
        this.adapter = adapter;
        this.position = position;
        this.helper = helper;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.delete) {
            // Passing check=false with the stored repeat flag, days and time rebuilds the request
            // codes from the same inputs used when scheduling, so each matching PendingIntent is
            // cancelled before the row is deleted.
            adapter.scheduleAlarm(false, adapter.alarms.get(position).ringtone, adapter.alarms.get(position).requestCode, adapter.alarms.get(position).time, adapter.alarms.get(position).isRepeat, adapter.alarms.get(position).days, adapter.alarms.get(position).name);

            helper.alarmDao().delete(adapter.alarms.get(position));
        }
        if (item.getItemId() == R.id.preview) {

            adapter.context.startActivity(new Intent(adapter.context, PreviewActivity.class).putExtra("time", adapter.alarms.get(position).time).putExtra("title", adapter.alarms.get(position).name));
        }
        // Returning false reports the click as not consumed for both menu items.
        return false;
    }
}
