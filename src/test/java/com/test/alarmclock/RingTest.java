/*
 * Follows an alarm from firing to its end. ring() hands a fired intent to AlarmReceiver and checks
 * that it starts AlarmService. It then starts the service and checks that the service opens
 * AlarmActivity, whose snooze and dismiss buttons the tests press. The tests seed rows with
 * alarm() and check the database, the notification, the vibration pattern and the shadow
 * AlarmManager. One test instead uses the PendingIntent armed by a real save, firing it three
 * times. Another checks that BootReceiver re-arms only enabled rows.
 */
package com.test.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.test.alarmclock.Activity.AlarmActivity;
import com.test.alarmclock.Activity.NewAlarmActivity;
import com.test.alarmclock.Database.Model.AlarmModel;
import com.test.alarmclock.Receiver.AlarmReceiver;
import com.test.alarmclock.Receiver.BootReceiver;
import com.test.alarmclock.Service.AlarmService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RingTest extends AppTestSupport {
    /**
     * One day in milliseconds, 86,400,000; seven of these make the weekly step checked below.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void tonesPlay() {
        // Runs before each test: every media source reports a 60,000 ms length so the shadow
        // MediaPlayer can prepare and play the tone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Row due twelve hours from now with both the sixth and seventh arguments at 3 and one day
     * flag per weekday argument, e.g. seven 1s for every day.
     */
    private static AlarmModel alarm(int requestCode, boolean repeat, boolean active, Integer... days) {
        return new AlarmModel("Ring " + requestCode, System.currentTimeMillis() + DAY / 2, 0, requestCode, "content://tone",
                3, 3, repeat, active, new ArrayList<>(Arrays.asList(days)));
    }

    /**
     * The row with this request code must already be in the database, since the tests read it back
     * by that code after ringing.
     */
    private AlarmActivity ring(int requestCode) {
        ShadowLooper.idleMainLooper();
        // Fired intent with the extras this receiver reads: "id", "ringtoneUri" and "title".
        Intent fired = new Intent(app, AlarmReceiver.class).putExtra("id", requestCode)
                .putExtra("ringtoneUri", "content://tone").putExtra("title", "Wake");
        new AlarmReceiver().onReceive(app, fired);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1; this is what leads to AlarmActivity
        // being started.
        Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("Wake", screen.getStringExtra("title"));
        return Robolectric.buildActivity(AlarmActivity.class, screen).setup().get();
    }

    @Test
    public void aFiredAlarmRingsAndAOneShotAlarmIsSwitchedOff() {
        db().alarmDao().insert(alarm(11, false, true, 0, 0, 0, 0, 0, 0, 0));
        AlarmActivity activity = ring(11);
        // The AM/PM marker is two characters long, like "AM" or "PM".
        assertEquals(2, activity.binding.amPmText.getText().length());
        // Ringing a non-repeating alarm switches its row to inactive.
        assertFalse(db().alarmDao().getSingleData(11).isActive);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The ringing notification uses the alarm's request code as its id.
        assertNotNull(shadowOf(notifications).getNotification(11));
        // Type 3 vibrates with the beep pattern.
        assertTrue(Arrays.equals(activity.vibrationBeep, shadowOf(activity.vibrator).getPattern()));
    }

    @Test
    public void snoozeRearmsAfterTheSnoozeMinutes() {
        db().alarmDao().insert(alarm(12, true, true, 1, 1, 1, 1, 1, 1, 1));
        AlarmActivity activity = ring(12);
        // Taken after ringing, so the snooze must land fifteen minutes later within a 2,000 ms
        // tolerance; snooze value 3 means fifteen minutes.
        long before = System.currentTimeMillis();
        activity.binding.snoozeButton.performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager.ScheduledAlarm snooze = alarms().peekNextScheduledAlarm();
        assertEquals(TimeUnit.MINUTES.toMillis(15), snooze.triggerAtTime - before, 2000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dismissStopsTheRingingAndItsNotification() {
        db().alarmDao().insert(alarm(13, true, true, 1, 1, 1, 1, 1, 1, 1));
        AlarmActivity activity = ring(13);
        activity.binding.dismissButton.performClick();
        ShadowLooper.idleMainLooper();
        // Dismissing stops AlarmService and removes notification 13.
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(null, shadowOf(notifications).getNotification(13));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRepeatingAlarmStaysArmedForNextWeekAfterDismissSnoozeAndAutoClose() throws Exception {
        ShadowLooper.idleMainLooper();
        // A saved alarm with one weekday selected and the default time, so exactly one weekly
        // PendingIntent is armed.
        NewAlarmActivity newAlarm = Robolectric.buildActivity(NewAlarmActivity.class).setup().get();
        newAlarm.binding.view13.performClick();
        newAlarm.binding.view2.performClick();
        ShadowAlarmManager.ScheduledAlarm pending = alarms().peekNextScheduledAlarm();
        // Request code of that PendingIntent, used to find the alarm again after each ring.
        int code = shadowOf(pending.operation).getRequestCode();
        // Round 0 dismisses, round 1 snoozes and round 2 presses nothing; each round fires the
        // armed PendingIntent itself.
        for (int ending = 0; ending < 3; ending++) {
            long firedAt = pending.triggerAtTime;
            pending.operation.send();
            ShadowLooper.idleMainLooper();
            Intent service = shadowOf(app).getNextStartedService();
            // The started service intent carries the request code under "alarmid".
            assertEquals(code, service.getIntExtra("alarmid", -1));
            Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);
            ActivityController<AlarmActivity> screen =
                    Robolectric.buildActivity(AlarmActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            if (ending == 0) {
                screen.get().binding.dismissButton.performClick();
            } else if (ending == 1) {
                screen.get().binding.snoozeButton.performClick();
            }
            // Advances the main looper 30 seconds; in round 2, with no button pressed, the screen
            // must close on its own within that time.
            ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
            assertTrue(screen.get().isFinishing());
            // Takes the screen through pause, stop and destroy before checking that the service
            // stopped.
            screen.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
            assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
            pending = null;
            // Other entries can be armed too, so the alarm is found by its request code; the last
            // match wins.
            for (ShadowAlarmManager.ScheduledAlarm each : alarms().getScheduledAlarms()) {
                if (shadowOf(each.operation).getRequestCode() == code) {
                    pending = each;
                }
            }
            // The next ring is exactly one week after the last one, 604,800,000 ms, whichever way
            // the ring ended.
            assertEquals(firedAt + 7 * DAY, pending.triggerAtTime);
            // The armed intent carries "id", the extra AlarmReceiver reads when it fires next.
            assertEquals(code, shadowOf(pending.operation).getSavedIntent().getIntExtra("id", -1));
        }
    }

    @Test
    public void bootRearmsExactlyTheEnabledAlarms() throws Exception {
        // 21 is a one-time alarm, 22 repeats on days 1 and 3, and 23 is disabled; three expected
        // entries means one for 21 and one per weekday of 22.
        db().alarmDao().insert(alarm(21, false, true, 0, 0, 0, 0, 0, 0, 0));
        db().alarmDao().insert(alarm(22, true, true, 0, 1, 0, 1, 0, 0, 0));
        db().alarmDao().insert(alarm(23, false, false, 0, 0, 0, 0, 0, 0, 0));
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Polls up to 100 times with 20 ms pauses, about 2 seconds, idling the main looper each
        // time, until three alarms are armed; the receiver's work is not done when onReceive
        // returns.
        for (int i = 0; i < 100 && alarms().getScheduledAlarms().size() < 3; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(3, scheduled.size());
        Set<Integer> codes = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm each : scheduled) {
            codes.add(shadowOf(each.operation).getRequestCode());
        }
        assertTrue(codes.contains(21));
        // The disabled alarm must not be re-armed.
        assertFalse(codes.contains(23));
    }
}
