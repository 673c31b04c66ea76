/*
 * Handles the two buttons on the ringing-alarm screen, where action 0 snoozes and any other action
 * dismisses. Both paths broadcast the alarm id to a receiver, cancel the notification with that id
 * and finish the activity. Snooze also sends the title and ring tone, sets buttonPressed, and
 * reads the stored alarm to show the snooze length in a toast. Dismiss sets userAction instead and
 * always cancels the vibrator.
 */
package com.test.alarmclock.Activity;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import com.test.alarmclock.Database.Model.AlarmModel;
import com.test.alarmclock.R;
import com.test.alarmclock.Receiver.DismissReceiver;
import com.test.alarmclock.Receiver.SnoozeReceiver;
import com.test.alarmclock.Service.NotificationHelper;

public final class AlarmButtonListener implements View.OnClickListener {
    /**
     * Value 0 selects snooze; every other value, including negatives, selects dismiss.
     */
    public final int action;
    public final AlarmActivity activity;

    public AlarmButtonListener(AlarmActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                AlarmActivity alarmActivity = this.activity;
                int snoozeId = alarmActivity.id;
                alarmActivity.buttonPressed = true;
                // The broadcast goes out before the database read, so the receiver gets the snooze
                // request even if no row is found later.
                Intent sendIntent = new Intent(alarmActivity, SnoozeReceiver.class);
                sendIntent.putExtra("id", snoozeId);
                sendIntent.putExtra("title", alarmActivity.title);
                sendIntent.putExtra("ring", alarmActivity.ringTone);
                alarmActivity.sendBroadcast(sendIntent);
                NotificationHelper.cancelNotification(alarmActivity, snoozeId);
                // The toast and the vibrator cancel happen only when a row exists for this id; the
                // activity finishes either way.
                AlarmModel alarmData = alarmActivity.mDb.alarmDao().getSingleData(snoozeId);
                if (alarmData != null) {
                    // Stored snooze setting mapped to minutes
                    int position = alarmData.snooze;
                    // snooze 4 gives 20, 3 gives 15, 2 gives 10, and any other value,
                    // including 0 or 1, gives 5 minutes.
                    int interval = position == 4 ? 20 : position == 3 ? 15 : position == 2 ? 10 : 5;
                    // Example: a stored snooze of 3 shows the alarm_snoozed text, a space, 15, a
                    // space, then the minutes text.
                    Toast.makeText(alarmActivity, alarmActivity.getString(R.string.alarm_snoozed) + " " + interval + " " + alarmActivity.getString(R.string.minutes), Toast.LENGTH_SHORT).show();
                    Vibrator vibrator = alarmActivity.vibrator;
                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                }
                alarmActivity.finish();
                return;
            default:
                AlarmActivity alarmActivity2 = this.activity;
                int dismissId = alarmActivity2.id;
                alarmActivity2.userAction = true;
                // The dismiss broadcast carries only the id, with no title or tone extras.
                Intent dismissIntent = new Intent(alarmActivity2, DismissReceiver.class);
                dismissIntent.putExtra("id", dismissId);
                alarmActivity2.sendBroadcast(dismissIntent);
                NotificationHelper.cancelNotification(alarmActivity2, dismissId);
                Vibrator vibrator2 = alarmActivity2.vibrator;
                // The vibrator field is null-checked here as in the snooze path.
                if (vibrator2 != null) {
                    vibrator2.cancel();
                }
                alarmActivity2.finish();
                return;
        }
    }
}
