/*
 * Checks that the alarm edit screen loads a stored alarm into its form and writes changes back.
 * Each test calls open(), which inserts one alarm under request code 321, set for 06:15 tomorrow
 * with all seven day flags at 0. open() then starts EditActivity with that row in the "data"
 * extra. The tests work the pickers, dialogs and buttons through the activity's binding. They then
 * check the row read back by code 321, the shadow AlarmManager's scheduled list, and whether the
 * activity finishes. `stored` is shared between open() and each test, so open() must run before
 * anything reads it.
 */
package com.test.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.test.alarmclock.Activity.EditActivity;
import com.test.alarmclock.Adapter.AlarmAdapter;
import com.test.alarmclock.Adapter.AlarmToneAdapter;
import com.test.alarmclock.Database.Model.AlarmModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class EditAlarmTest extends AppTestSupport {
    /**
     * Row as read back right after the insert in open(); tests compare the saved result against it
     * and it is null until open() has run.
     */
    private AlarmModel stored;

    private EditActivity open() {
        ShadowLooper.idleMainLooper();
        // Builds tomorrow at 06:15 local time so the seeded alarm is always in the future; seconds
        // and milliseconds keep the current clock's values.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 6);
        tomorrow.set(Calendar.MINUTE, 15);
        // Argument 8 false and argument 9 true match the repeat and active parameters of
        // RingTest's alarm(), so this seeds a one-time, active alarm; seven zeros mean no weekday
        // is selected.
        db().alarmDao().insert(new AlarmModel("Old", tomorrow.getTimeInMillis(), 0, 321, "content://tone/old", 2, 1, false, true,
                new ArrayList<>(Arrays.asList(0, 0, 0, 0, 0, 0, 0))));
        // Reads the row back by request code 321 so the activity receives the same object form the
        // database returns.
        stored = db().alarmDao().getSingleData(321);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("data", stored);
        // setup() drives create, start and resume, so the form is already filled from the extra
        // when the test gets the activity.
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    /**
     * Shadow of the application's AlarmManager, used to count the alarms the code under test has
     * armed.
     */
    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void changesAreSavedAndRescheduled() {
        EditActivity activity = open();
        // The form must show the stored label and 6:15 on the hour and minute pickers before
        // anything is edited.
        assertEquals("Old", activity.binding.view4.getText().toString());
        assertEquals(6, activity.binding.picker1.getValue());
        assertEquals(15, activity.binding.picker2.getValue());

        // picker takes the AM/PM value, as in NewAlarmTest.setTime, so 9, 45 and 1 mean 9:45 PM,
        // checked below as hour 21, minute 45.
        activity.binding.picker1.setValue(9);
        activity.binding.picker2.setValue(45);
        activity.binding.picker.setValue(1);
        // The label row opens a dialog; getLatestDialog returns it because it is the most recently
        // shown one.
        activity.binding.layout3.performClick();
        Dialog label = ShadowDialog.getLatestDialog();
        ((EditText) label.findViewById(R.id.labelEditText)).setText("New");
        label.findViewById(R.id.saveBtn).performClick();
        assertEquals("New", activity.binding.view4.getText().toString());
        // These two taps select weekdays; the saved day list becomes [0,1,0,0,0,1,0], so they set
        // indexes 1 and 5.
        activity.binding.view13.performClick();
        activity.binding.view17.performClick();

        activity.binding.layout2.performClick();
        // Inherited helper taking the tone list id and its confirm button id; the chosen name is
        // then read from AlarmToneAdapter's static fields.
        pickFirstTone(R.id.toneRecyclerView, R.id.ok);
        assertEquals(AlarmToneAdapter.selectedName, activity.binding.view7.getText().toString());

        activity.binding.layout.performClick();
        Dialog type = ShadowDialog.getLatestDialog();
        // The third radio button in this type dialog stores type 4 and shows the vibration_pulse
        // text.
        type.findViewById(R.id.radioRing3).performClick();
        type.findViewById(R.id.ok).performClick();
        assertEquals(activity.getString(R.string.vibration_pulse), activity.binding.view9.getText().toString());

        activity.binding.layout1.performClick();
        Dialog snooze = ShadowDialog.getLatestDialog();
        // radioRing2 here stands for fifteen minutes and is stored as snooze value 3.
        RadioButton third = snooze.findViewById(R.id.radioRing2);
        third.performClick();
        assertTrue(third.isChecked());
        snooze.findViewById(R.id.ok).performClick();
        assertEquals(activity.getString(R.string.fifteen_minutes), activity.binding.view6.getText().toString());

        // Only checks that the date row opens a MaterialDatePicker; nothing is confirmed, so the
        // weekday selection stays in force.
        activity.binding.view5.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof MaterialDatePicker);

        // Armed as before the edit: saving replaces it with the two weekly alarms.
        new AlarmAdapter(activity).scheduleAlarm(true, stored.ringtone, stored.requestCode, stored.time, false, stored.days, stored.name);
        // A static Robolectric flag that allows exact alarms, so the save path can arm them.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        activity.binding.view2.performClick();
        AlarmModel saved = db().alarmDao().getSingleData(321);
        assertEquals("New", saved.name);
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(saved.time);
        assertEquals(21, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, time.get(Calendar.MINUTE));
        assertEquals(Arrays.asList(0, 1, 0, 0, 0, 1, 0), saved.days);
        assertTrue(saved.isRepeat);
        assertEquals(3, saved.snooze);
        assertEquals(4, saved.type);
        assertEquals(AlarmToneAdapter.selectedUri, saved.ringtone);
        // Exactly two entries, one per selected weekday; a third would mean the earlier one-time
        // arming survived the save.
        assertEquals(2, alarms().getScheduledAlarms().size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickedDateKeepsItsDayWestOfUtc() {
        // The default time zone is JVM-wide, so it is saved here and restored in finally to keep
        // other tests unaffected.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            EditActivity activity = open();
            Calendar day = confirmDateTenDaysAhead(activity, activity.binding.view5);
            Calendar picked = Calendar.getInstance();
            picked.setTimeInMillis((Long) activity.binding.view5.getTag());
            // MaterialDatePicker selections are UTC midnights; read naively in New York they would
            // fall on the previous evening, so an equal day of year shows the value was converted
            // to the local date.
            assertEquals(day.get(Calendar.DAY_OF_YEAR), picked.get(Calendar.DAY_OF_YEAR));
            assertEquals(7, picked.get(Calendar.HOUR_OF_DAY));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aMorningAlarmShowsAmInSpanish() {
        Locale before = Locale.getDefault();
        // Stores Spanish in the "lan" preferences before the screen opens; commit() writes
        // synchronously so the activity sees it.
        RuntimeEnvironment.getApplication().getSharedPreferences("lan", 0).edit().putString("lan", "es").commit();
        EditActivity activity = open();
        // Resets the JVM default locale, which a Spanish language setting can change, before
        // asserting.
        Locale.setDefault(before);
        // The seeded 06:15 alarm must still select the AM position, 0, under Spanish texts.
        assertEquals(0, activity.binding.picker.getValue());
    }

    @Test
    public void backLeavesTheAlarmUnchanged() {
        EditActivity activity = open();
        // Changes the hour without saving, so the stored row must keep its old time.
        activity.binding.picker1.setValue(11);
        activity.binding.view3.performClick();
        assertTrue(activity.isFinishing());
        AlarmModel after = db().alarmDao().getSingleData(321);
        assertEquals(stored.time, after.time);
        assertEquals("Old", after.name);
        // Nothing was armed in open(), so an empty list shows that going back schedules nothing.
        assertEquals(0, alarms().getScheduledAlarms().size());
    }
}
