/*
 * Checks that the new-alarm screen creates, rejects and dates alarms. open() builds
 * NewAlarmActivity, and setTime fills its 12-hour hour, minute and AM/PM pickers. view2 saves,
 * view3 goes back, and the result is read through newest(). newest() returns null unless more than
 * two rows exist and otherwise returns the last row, so the tests count on two rows already being
 * present before any save. Scheduled alarms are counted through the shadow AlarmManager.
 */
package com.test.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.test.alarmclock.Activity.NewAlarmActivity;
import com.test.alarmclock.Adapter.AlarmToneAdapter;
import com.test.alarmclock.Database.Model.AlarmModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NewAlarmTest extends AppTestSupport {
    private NewAlarmActivity open() {
        ShadowLooper.idleMainLooper();
        return Robolectric.buildActivity(NewAlarmActivity.class).setup().get();
    }

    /**
     * amPm is 0 for AM and 1 for PM: 12 with 0 is stored as hour 0, 12 with 1 as hour 12, and 7
     * with 1 as hour 19.
     */
    private static void setTime(NewAlarmActivity activity, int hour12, int minute, int amPm) {
        activity.binding.picker1.setValue(hour12);
        activity.binding.picker2.setValue(minute);
        activity.binding.picker.setValue(amPm);
    }

    private static AlarmModel newest() {
        List<AlarmModel> all = db().alarmDao().getBootAllAlarms();
        // Null means nothing was added beyond the two rows expected in advance; otherwise the last
        // row in list order is taken as the new one.
        return all.size() > 2 ? all.get(all.size() - 1) : null;
    }

    /**
     * Hour of day in the default time zone, 0 to 23.
     */
    private static int hourOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    @Test
    public void savingStoresTheChosenAlarmAndSchedulesItsDays() {
        NewAlarmActivity activity = open();
        setTime(activity, 7, 30, 1);
        // These taps pick days 0 and 2, so the summary reads "Every Sun, Tue" and the saved list
        // is [1,0,1,0,0,0,0].
        activity.binding.view12.performClick();
        activity.binding.view14.performClick();
        assertEquals("Every Sun, Tue", activity.binding.view5.getText().toString());

        activity.binding.layout3.performClick();
        Dialog label = ShadowDialog.getLatestDialog();
        ((EditText) label.findViewById(R.id.dialog_note_editTxt)).setText("Gym");
        label.findViewById(R.id.dialog_setBtn).performClick();

        activity.binding.layout2.performClick();
        // The first tone entry is the default, so the row shows default_alarm_tone after
        // confirming.
        pickFirstTone(R.id.alarm_tone, R.id.ringtone_dialog_ok);
        assertEquals(activity.getString(R.string.default_alarm_tone), activity.binding.view7.getText().toString());

        activity.binding.layout.performClick();
        Dialog type = ShadowDialog.getLatestDialog();
        // On this screen the third button stores type 3, while the edit screen's third type button
        // stores 4.
        type.findViewById(R.id.ringtone_radiobutton_three).performClick();
        type.findViewById(R.id.ringtone_dialog_ok).performClick();
        activity.binding.layout1.performClick();
        Dialog snooze = ShadowDialog.getLatestDialog();
        android.widget.RadioButton third = snooze.findViewById(R.id.ringtone_radiobutton_three);
        third.performClick();
        assertTrue(third.isChecked());
        snooze.findViewById(R.id.ringtone_dialog_ok).performClick();

        activity.binding.view2.performClick();
        AlarmModel saved = newest();
        assertEquals("Gym", saved.name);
        assertEquals(3, saved.type);
        assertEquals(3, saved.snooze);
        // 7:30 with PM gives hour 19.
        assertEquals(19, hourOf(saved.time));
        assertEquals(AlarmToneAdapter.selectedUri, saved.ringtone);
        assertTrue(saved.isRepeat);
        assertEquals(Arrays.asList(1, 0, 1, 0, 0, 0, 0), saved.days);
        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Two weekdays give two scheduled alarms.
        assertEquals(2, shadowOf(alarmManager).getScheduledAlarms().size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twelveOClockMapsToMidnightAndNoon() {
        NewAlarmActivity activity = open();
        setTime(activity, 12, 0, 0);
        activity.binding.view2.performClick();
        // Saving with no label entered stores the name "Alarm".
        assertEquals(0, hourOf(newest().time));
        assertEquals("Alarm", newest().name);

        // Removes the midnight row so the row count is back to two before the second save.
        db().alarmDao().delete(newest());
        // Saving finished the first screen, so a fresh one is opened for the noon case.
        activity = open();
        setTime(activity, 12, 0, 1);
        activity.binding.view2.performClick();
        assertEquals(12, hourOf(newest().time));
    }

    @Test
    public void aOneTimeAlarmInThePastIsRefused() {
        NewAlarmActivity activity = open();
        // Five minutes ago; the tag on view5 carries the start date as millis, the same form a
        // picked date leaves there.
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.MINUTE, -5);
        activity.binding.view5.setTag(earlier.getTimeInMillis());
        // Calendar.HOUR reports 12 o'clock as 0, which the 12-hour picker shows as 12; for example
        // 00:03 is set as 12, 3, AM.
        setTime(activity, earlier.get(Calendar.HOUR) == 0 ? 12 : earlier.get(Calendar.HOUR), earlier.get(Calendar.MINUTE), earlier.get(Calendar.AM_PM));
        activity.binding.view2.performClick();
        // A past one-time alarm only shows the future_alarm toast: no row is saved and the screen
        // stays open.
        assertEquals(activity.getString(R.string.future_alarm), ShadowToast.getTextOfLatestToast());
        assertEquals(null, newest());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theDatePickerSetsTheStartDateWestOfUtc() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            NewAlarmActivity activity = open();
            // Inherited helper that confirms a date ten days ahead on the picker opened from view5
            // and returns that day.
            Calendar day = confirmDateTenDaysAhead(activity, activity.binding.view5);
            assertTrue(activity.binding.view5.getTag() instanceof Long);
            // Picking a specific date turns the alarm into a one-time one.
            assertFalse(activity.isRepeat);
            Calendar picked = Calendar.getInstance();
            picked.setTimeInMillis((Long) activity.binding.view5.getTag());
            // Compared by local day of year so a UTC-midnight value read west of UTC would show up
            // as the day before.
            assertEquals(day.get(Calendar.DAY_OF_YEAR), picked.get(Calendar.DAY_OF_YEAR));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void backSavesNothing() {
        NewAlarmActivity activity = open();
        // The back row finishes the screen without adding a row.
        activity.binding.view3.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(null, newest());
    }
}
