/*
 * After device boot, runs RescheduleAlarmsTask with this receiver's context assigned before
 * execute() is called; any other broadcast action is ignored.
 */
package com.test.alarmclock.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.test.alarmclock.RescheduleAlarmsTask;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(@NonNull Context context, @NonNull Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            @NonNull RescheduleAlarmsTask rescheduleTask = new RescheduleAlarmsTask();
            rescheduleTask.context = context;
            rescheduleTask.execute();
        }
    }
}
