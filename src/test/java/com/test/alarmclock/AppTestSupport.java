/*
 * Gives the Robolectric tests shared helpers. db() reaches the Room database of the current
 * application. awaitZones, awaitMain and blocking poll with short sleeps while idling the main
 * looper, because Room answers from its own threads. Two dialog helpers click through a tone list
 * and a date picker.
 */
package com.test.alarmclock;

import static org.junit.Assert.fail;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.WorldModel;
import com.test.alarmclock.Service.StopWatchService;
import com.test.alarmclock.Service.TimerService;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Base of the Robolectric tests: each test gets a fresh application, so the statics that outlive
 * it (the database singleton, the service state) are cleared after each test.
 */
public abstract class AppTestSupport {
    @After
    public void clearStatics() throws Exception {
        // Reflection on the field name, so renaming instance in AlarmHelper makes every test fail
        // here with NoSuchFieldException.
        Field instance = AlarmHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        StopWatchService.reset();
        if (TimerService.countDownTimer != null) {
            TimerService.countDownTimer.cancel();
        }
        TimerService.isRunning = false;
        TimerService.isPaused = false;
        TimerService.timerModel = null;
        TimerService.timeText = "";
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new java.util.HashMap<>());
    }

    protected static AlarmHelper db() {
        return AlarmHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * The first start stores the time zones on a thread of its own; waits until all are in.
     */
    protected static List<WorldModel> awaitZones(int count) throws InterruptedException {
        // Up to 200 tries 50 ms apart, about ten seconds; it returns the first list holding at
        // least count rows.
        for (int i = 0; i < 200; i++) {
            List<WorldModel> zones = blocking(db().worldDao().getAllWorld());
            if (zones != null && zones.size() >= count) {
                return zones;
            }
            Thread.sleep(50);
        }
        fail("time zones were not stored");
        return null;
    }

    /**
     * Runs the main looper until the condition holds; Room delivers its queries from a thread of
     * its own.
     */
    protected static void awaitMain(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 20 ms, about two seconds; it returns quietly on timeout, so the
        // caller's later asserts report the failure.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Reads a LiveData query once, running the main looper until Room delivers it.
     */
    protected static <T> T blocking(androidx.lifecycle.LiveData<T> live) throws InterruptedException {
        // A one-slot array because the lambda cannot assign a local. A delivered null counts as
        // nothing delivered, and null is returned after about two seconds.
        Object[] box = new Object[1];
        androidx.lifecycle.Observer<T> observer = value -> box[0] = value;
        live.observeForever(observer);
        for (int i = 0; i < 100 && box[0] == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Removing the observer keeps this forever observer from receiving later updates.
        live.removeObserver(observer);
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }

    /**
     * Picks the first tone in the tone list dialog that was just opened and confirms it.
     */
    protected static void pickFirstTone(int listId, int okId) {
        android.app.Dialog tones = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = tones.findViewById(listId);
        // measure(0, 0) passes UNSPECIFIED for both sides, and the layout then creates child rows
        // so that child 0 exists to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        tones.findViewById(okId).performClick();
    }

    /**
     * Puts a day ten days ahead at 07:00 on the date row, opens its date picker there, confirms it
     * and returns that day.
     */
    protected static java.util.Calendar confirmDateTenDaysAhead(androidx.fragment.app.FragmentActivity activity, android.view.View dateRow) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, 10);
        // Only the hour is set, so the minutes, seconds and millis of now stay in the tag and in
        // the returned day.
        day.set(java.util.Calendar.HOUR_OF_DAY, 7);
        dateRow.setTag(day.getTimeInMillis());
        dateRow.performClick();
        ShadowLooper.idleMainLooper();
        // The picker is shown through a fragment transaction, so it is looked for among the
        // activity's fragments after the looper idles, and each one found is confirmed.
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.google.android.material.datepicker.MaterialDatePicker) {
                ((com.google.android.material.datepicker.MaterialDatePicker<?>) fragment).getDialog()
                        .findViewById(com.google.android.material.R.id.confirm_button).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        return day;
    }
}
