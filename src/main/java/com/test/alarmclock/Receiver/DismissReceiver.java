package com.test.alarmclock.Receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.test.alarmclock.Service.AlarmService;

public class DismissReceiver  extends BroadcastReceiver {
    @Override
    public final void onReceive(@NonNull Context context, @NonNull Intent intent) {
        int id = intent.getIntExtra("id", -1);
        // With no id, -1, nothing is cancelled and the ringing service keeps running.
        if (id != -1) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            @NonNull Intent intent2 = new Intent(context, AlarmReceiver.class);
            intent2.putExtra("id", id);
            // PendingIntent matching ignores extras, so rebuilding with the same id and
            // AlarmReceiver finds the scheduled broadcast to cancel.
            @NonNull PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent2, flags);
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
            @NonNull Intent intent3 = new Intent(context, AlarmService.class);
            // This stops the current ring; the cancel above only removes future triggers.
            context.stopService(intent3);
        }
    }
}
