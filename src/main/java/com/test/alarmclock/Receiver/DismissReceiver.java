package com.test.alarmclock.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.test.alarmclock.Service.AlarmService;

public class DismissReceiver  extends BroadcastReceiver {
    @Override
    public final void onReceive(@NonNull Context context, @NonNull Intent intent) {
        int id = intent.getIntExtra("id", -1);
        // With no id, -1, the ringing service keeps running. A repeating alarm's next-week
        // trigger stays scheduled.
        if (id != -1) {
            @NonNull Intent intent3 = new Intent(context, AlarmService.class);
            context.stopService(intent3);
        }
    }
}
