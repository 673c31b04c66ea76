/*
 * Drives the alarm tab through MainActivity under Robolectric, using the two alarms the first
 * start stores. showList builds the activity, waits for the list to fill and lays it out so that
 * rows exist. Each test then clicks row views and checks the started intent, the shadow
 * AlarmManager's scheduled alarms or the stored rows, so it depends on the row order and ids of
 * the alarm list item.
 */
package com.test.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.alarmclock.Activity.EditActivity;
import com.test.alarmclock.Activity.NewAlarmActivity;
import com.test.alarmclock.Activity.PreviewActivity;
import com.test.alarmclock.Activity.SettingActivity;
import com.test.alarmclock.Database.Model.AlarmModel;
import com.test.alarmclock.Fragment.AlarmFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AlarmTabTest extends AppTestSupport {
    private MainActivity main;

    /**
     * Counts the stored alarms first, then waits until the adapter shows that many, since Room
     * delivers the list from another thread; the explicit measure and layout at 1080 by 1920 make
     * the RecyclerView create its child rows, without which getChildCount stays 0.
     */
    private RecyclerView showList() throws InterruptedException {
        int stored = db().alarmDao().getBootAllAlarms().size();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Casts whatever sits in fragment_container, so the alarm tab must be the one MainActivity
        // shows first.
        AlarmFragment fragment = (AlarmFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        awaitMain(() -> fragment.adapter.getItemCount() == stored);
        RecyclerView list = fragment.binding.alarmRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void listShowsTheAlarmsAndARowOpensTheEditor() throws Exception {
        RecyclerView list = showList();
        assertEquals(2, list.getChildCount());
        assertEquals("08:00", ((TextView) list.getChildAt(0).findViewById(R.id.main_time)).getText().toString());
        assertEquals("10:00", ((TextView) list.getChildAt(1).findViewById(R.id.main_time)).getText().toString());
        assertEquals(main.getString(R.string.alarm_is_off), ((TextView) list.getChildAt(0).findViewById(R.id.text_repeat)).getText().toString());

        list.getChildAt(0).findViewById(R.id.item_layout).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Wake Up", ((AlarmModel) edit.getSerializableExtra("data")).name);

        main.findViewById(R.id.addAlarmButton).performClick();
        assertEquals(NewAlarmActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        View settings = main.findViewById(R.id.settingButton);
        assertTrue(settings.isShown());
        settings.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchSchedulesEachRepeatDayAndCancelsThem() throws Exception {
        RecyclerView list = showList();
        // Wake Up has all seven day flags set, so turning it on is expected to schedule seven
        // alarms, one per day.
        list.getChildAt(0).findViewById(R.id.a_switch).performClick();
        assertEquals(7, alarms().getScheduledAlarms().size());
        AlarmModel wakeUp = db().alarmDao().getBootAllAlarms().get(0);
        assertTrue(wakeUp.isActive);

        // A second showList builds a new activity whose row reflects the stored isActive of true,
        // so this click turns the alarm off and all seven alarms are cancelled.
        showList().getChildAt(0).findViewById(R.id.a_switch).performClick();
        assertEquals(0, alarms().getScheduledAlarms().size());
        assertFalse(db().alarmDao().getBootAllAlarms().get(0).isActive);
    }

    @Test
    public void deleteCancelsTheOneShotAlarmAndRemovesTheRow() throws Exception {
        // One hour ahead keeps the one-shot time in the future, and request code 777 lets
        // getSingleData find the row again.
        long inAnHour = System.currentTimeMillis() + 3600_000L;
        db().alarmDao().insert(new AlarmModel("Nap", inAnHour, 0, 777, "content://tone", 1, 1, false, false,
                new ArrayList<>(Arrays.asList(1, 0, 0, 0, 0, 0, 0))));
        RecyclerView list = showList();
        View row = null;
        // Matches a child to its adapter item by the same index, which holds only while the list
        // is laid out from the top; the last match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.a_switch) != null && ((AlarmFragment) main.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container)).adapter.alarms.get(i).requestCode == 777) {
                row = list.getChildAt(i);
            }
        }
        // Day flags start on Sunday, as the schedulers read them.
        assertEquals(main.getColor(R.color.text_primary), ((TextView) row.findViewById(R.id.text_sunday)).getCurrentTextColor());
        // A clear flag, here Monday, is drawn in grey, and a set one in text_primary.
        assertEquals(main.getColor(R.color.grey), ((TextView) row.findViewById(R.id.text_monday)).getCurrentTextColor());
        row.findViewById(R.id.a_switch).performClick();
        // Turning this one-shot alarm on is expected to schedule a single alarm.
        assertEquals(1, alarms().getScheduledAlarms().size());

        row.findViewById(R.id.image_icon).performClick();
        // The popup is never drawn here, so the test takes the latest PopupMenu from its shadow
        // and calls its click listener with the delete item directly.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        assertEquals(0, alarms().getScheduledAlarms().size());
        // Delete must both cancel the scheduled alarm and remove the row, so getSingleData(777)
        // returns null.
        assertEquals(null, db().alarmDao().getSingleData(777));
    }

    @Test
    public void previewShowsTheAlarmTime() throws Exception {
        RecyclerView list = showList();
        // Row 1 is the Sleep alarm, whose title the preview intent carries.
        list.getChildAt(1).findViewById(R.id.image_icon).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.preview));
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Sleep", preview.getStringExtra("title"));

        // Building PreviewActivity from the captured intent checks that its extras alone are
        // enough to show 10:00.
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        assertEquals("10:00", activity.binding.timeText.getText().toString());
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
