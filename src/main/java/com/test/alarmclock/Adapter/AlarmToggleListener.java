/*
 * Flips an alarm's active state when its row is clicked, updating the switch, the database row and
 * the schedule through the adapter. Turning on an alarm whose stored time is earlier than the
 * given timestamp first moves it onto today, or onto tomorrow if that moment has already passed,
 * and then saves and schedules it. After any switch-on it asks AppOpsManager, through reflection,
 * whether an extra app operation is allowed. If it is not, and a permission-editor screen in
 * another package resolves, a dialog links to that screen and plays three delayed animation steps.
 */
package com.test.alarmclock.Adapter;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.test.alarmclock.Activity.DialogActionListener;
import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Ex;
import com.test.alarmclock.databinding.DialogMiBinding;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;

// Handles toggling an alarm on or off
public final class AlarmToggleListener implements View.OnClickListener {
    public final AlarmAdapter adapter;
    public final int position;
    public final AlarmAdapter.ViewHolder holder;
    public final AlarmHelper helper;
    public final long timestamp;

    public AlarmToggleListener(AlarmAdapter adapter, int position, AlarmAdapter.ViewHolder holder, AlarmHelper helper, long timestamp) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.helper = helper;
        this.timestamp = timestamp;
    }

    public final void onClick(View v) {
        // Each branch reads the alarm from adapter.alarms at the captured position; the list entry
        // itself is not changed here, only the database and the schedule.
        if (adapter.alarms.get(position).isActive) {
            holder.alarmSwitch.setChecked(false);
            helper.alarmDao().setActive(adapter.alarms.get(position).id, false);
            adapter.scheduleAlarm(false, adapter.alarms.get(position).ringtone, adapter.alarms.get(position).requestCode, adapter.alarms.get(position).time, adapter.alarms.get(position).isRepeat, adapter.alarms.get(position).days, adapter.alarms.get(position).name);
        } else {
            // A stored time earlier than timestamp means that moment has gone; only the time of
            // day is kept and the date is rebuilt below.
            if (adapter.alarms.get(position).time < timestamp) {
                holder.alarmSwitch.setChecked(true);
                Calendar c1 = Calendar.getInstance();
                c1.setTimeInMillis(adapter.alarms.get(position).time);

                Calendar now = Calendar.getInstance();

                // The date only ever moves forward. If the stored day is earlier than today, year,
                // month and day are set to today's and hour and minute are kept. For example, an
                // alarm saved for 07:30 three days ago becomes 07:30 today.
                if (now.get(Calendar.YEAR) > c1.get(Calendar.YEAR) ||
                        (now.get(Calendar.YEAR) == c1.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) > c1.get(Calendar.DAY_OF_YEAR))) {
                    c1.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                }
                long updatedTimestamp = c1.getTimeInMillis();

                // If today's moment has also passed, a day is added: at 09:00, the 07:30 alarm
                // becomes 07:30 tomorrow. INTERVAL_DAY adds a fixed 24 hours of milliseconds, not
                // a calendar day.
                if (updatedTimestamp < System.currentTimeMillis()) {
                    updatedTimestamp += AlarmManager.INTERVAL_DAY;
                }

                // editData rewrites every column with the new time and active set to true, so the
                // saved row matches what is scheduled next.
                helper.alarmDao().editData(adapter.alarms.get(position).id, adapter.alarms.get(position).name, updatedTimestamp, adapter.alarms.get(position).category, adapter.alarms.get(position).requestCode, adapter.alarms.get(position).ringtone, adapter.alarms.get(position).type, adapter.alarms.get(position).snooze, adapter.alarms.get(position).isRepeat, true, adapter.alarms.get(position).days);
                adapter.scheduleAlarm(true, adapter.alarms.get(position).ringtone, adapter.alarms.get(position).requestCode, updatedTimestamp, adapter.alarms.get(position).isRepeat, adapter.alarms.get(position).days, adapter.alarms.get(position).name);
            } else {
                holder.alarmSwitch.setChecked(true);
                // A time still ahead needs no rewrite; only the active flag is set.
                helper.alarmDao().setActive(adapter.alarms.get(position).id, true);
                adapter.scheduleAlarm(true, adapter.alarms.get(position).ringtone, adapter.alarms.get(position).requestCode, adapter.alarms.get(position).time, adapter.alarms.get(position).isRepeat, adapter.alarms.get(position).days, adapter.alarms.get(position).name);
            }

            Context ctx = adapter.context;
            try {
                // The operation code goes to a hidden method reached by reflection. If the lookup
                // or the call throws, the exception is logged and execution falls through to the
                // dialog check.
                AppOpsManager ops = (AppOpsManager)ctx.getSystemService(Context.APP_OPS_SERVICE);
                int op = 10020;
                Method m = AppOpsManager.class.getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class);
                int result = (int) m.invoke(ops, op, Binder.getCallingUid(), ctx.getPackageName());
                // MODE_ALLOWED ends the click here, with no dialog.
                if (result == AppOpsManager.MODE_ALLOWED) {
                    return;
                }
            } catch (Exception e) {
                Ex.logException(e);
            }

            // The intent names an explicit activity in another package and passes this app's
            // package name as an extra.
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            ComponentName componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.setComponent(componentName);
            intent.putExtra("extra_pkgname", ctx.getPackageName());

            // Check if the Intent will resolve
            boolean shouldShowDialog = false; // Default to false

            // Android 13 and newer take the flags wrapped in ResolveInfoFlags, while older
            // versions use the int overload. An empty result means no such screen exists, and no
            // dialog is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                List<ResolveInfo> resolveInfoList = ctx.getPackageManager().queryIntentActivities(
                        intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY)
                );
                shouldShowDialog = !resolveInfoList.isEmpty();
            } else {
                List<ResolveInfo> resolveInfoList = ctx.getPackageManager().queryIntentActivities(
                        intent, PackageManager.MATCH_DEFAULT_ONLY
                );
                shouldShowDialog = !resolveInfoList.isEmpty();
            }

            if (shouldShowDialog) {
                DialogMiBinding dialogBinding = DialogMiBinding.inflate(LayoutInflater.from(ctx));
                Dialog interstitialAdDialog = new Dialog(ctx);
                interstitialAdDialog.setContentView(dialogBinding.getRoot());

                // The width is the screen width minus 30dp per side, rounded to pixels. At density
                // 3, 30dp is 90px, so a 1080px screen gives a 900px dialog.
                if (interstitialAdDialog.getWindow() != null) {
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(interstitialAdDialog.getWindow().getAttributes());
                    int paddingInDp = 30;  // 30dp padding on each side
                    float density = ctx.getResources().getDisplayMetrics().density;
                    int paddingInPx = (int) (paddingInDp * density + 0.5f);

                    int width = ctx.getResources().getDisplayMetrics().widthPixels - (paddingInPx * 2);
                    lp.width = width;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    interstitialAdDialog.getWindow().setAttributes(lp);
                }
                interstitialAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                interstitialAdDialog.setCancelable(true);
                interstitialAdDialog.show();

                // Tapping the message text passes the adapter, the intent and the dialog to
                // DialogActionListener.
                dialogBinding.messageText.setOnClickListener(new DialogActionListener(this.adapter, intent, interstitialAdDialog));

                // Each Handler uses the calling thread's looper; the three steps run 1.6, 2.7 and
                // 3.8 seconds after show, 1.1 seconds apart.
                new Handler().postDelayed(new FirstAnimationRunnable(dialogBinding), 1600);
                new Handler().postDelayed(new SecondAnimationRunnable(dialogBinding), 2700);
                new Handler().postDelayed(new ThirdAnimationRunnable(dialogBinding), 3800);
            }
        }
    }
}
