/*
 * Tests the clock tab through MainActivity. openClockTab waits for the stored zones, switches to
 * the clock tab and waits for the four selected zones, and settle runs the looper and lays out the
 * whole fragment so that rows exist. The tests then check the ticking clock, the search and pick
 * flow in the zone picker, row deletion and the separate CreateWorldActivity, counting selected
 * zones through the worldDao query.
 */
package com.test.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.alarmclock.Database.Model.WorldModel;
import com.test.alarmclock.Fragment.ClockFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClockTabTest extends AppTestSupport {
    private MainActivity main;

    private ClockFragment openClockTab() throws Exception {
        // Waits for all 417 zones before the activity starts, so the picker lists see the full
        // table.
        awaitZones(417);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.binding.secondTabIcon.performClick();
        settle();
        awaitItems(((ClockFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).clockAdapter, 4);
        return (ClockFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void settle() {
        // Ten idles let posts that schedule further posts run out, and the 20000 px height then
        // lets a long list lay out many rows at once.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
        }
        View root = ClockFragment.binding.getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
    }

    private static void awaitItems(RecyclerView.Adapter<?> adapter, int count) throws InterruptedException {
        awaitMain(() -> adapter.getItemCount() == count);
        settle();
        // awaitMain times out silently, so this assert is what reports a list that never filled.
        assertEquals(count, adapter.getItemCount());
    }

    private static List<String> cities(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.text_city)).getText().toString());
        }
        Collections.sort(names);
        return names;
    }

    private static int selectedCount() throws Exception {
        return blocking(db().worldDao().getSelected()).size();
    }

    @Test
    public void clockTicksAndListsTheSelectedZones() throws Exception {
        ClockFragment fragment = openClockTab();
        assertEquals(List.of("Berlin", "Dubai", "London", "Moscow"), cities(ClockFragment.binding.clockRecycler));
        assertTrue(ClockFragment.binding.timeText.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // Blanking the text and moving the looper clock one second shows that a tick writes it
        // again in HH:MM:SS form.
        ClockFragment.binding.timeText.setText("");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(ClockFragment.binding.timeText.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // The old view is kept after leaving the tab; staying blank after two more seconds shows
        // that the ticking stopped with the tab.
        android.widget.TextView shownTime = ClockFragment.binding.timeText;
        MainActivity.binding.alarmTabIcon.performClick();
        ShadowLooper.idleMainLooper();
        shownTime.setText("");
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("", shownTime.getText().toString());
        MainActivity.binding.secondTabIcon.performClick();
        settle();
        ClockFragment.binding.settingButton.performClick();
        assertEquals(com.test.alarmclock.Activity.SettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchPickingAndDeletingChangeTheSelection() throws Exception {
        ClockFragment fragment = openClockTab();
        ClockFragment.binding.selectWorldLayout.performClick();
        awaitItems(fragment.worldAdapter, 417);
        // The search is expected to narrow 417 zones to one for pago_, matching the underscore in
        // the zone name.
        ClockFragment.binding.searchEdit.setText("pago_");
        settle();
        assertEquals(1, fragment.worldAdapter.getItemCount());
        ClockFragment.binding.worldRecycler.getChildAt(0).performClick();
        // Picking it is expected to add a fifth selected zone and hide the picker.
        awaitItems(fragment.clockAdapter, 5);
        assertEquals(5, selectedCount());
        assertEquals(View.GONE, ClockFragment.binding.worldLayout.getVisibility());
        assertTrue(cities(ClockFragment.binding.clockRecycler).contains("Pago_Pago"));

        // Pago Pago (UTC-11) with London, Berlin, Moscow and Dubai: at any time one of them is
        // at an hour that a 24-hour pattern writes as 00 or 13 to 23.
        RecyclerView clocks = ClockFragment.binding.clockRecycler;
        for (int i = 0; i < clocks.getChildCount(); i++) {
            String worldTime = ((TextView) clocks.getChildAt(i).findViewById(R.id.text_time)).getText().toString();
            // The message is the shown time, so a failing row names itself; the pattern is a
            // 12-hour clock with AM or PM.
            assertTrue(worldTime, worldTime.matches("(0[1-9]|1[0-2]):[0-5]\\d (AM|PM)"));
            if (((TextView) clocks.getChildAt(i).findViewById(R.id.text_city)).getText().toString().equals("Pago_Pago")) {
                // The rows stay as laid out until settle runs, so the loop goes on over the same
                // children after this click.
                clocks.getChildAt(i).findViewById(R.id.delete).performClick();
            }
        }
        settle();
        assertEquals(4, selectedCount());
    }

    @Test
    public void createWorldActivityAddsAZone() throws Exception {
        openClockTab();
        ClockFragment.binding.addWorldButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateWorldActivity.class.getName(), intent.getComponent().getClassName());
        CreateWorldActivity activity = Robolectric.buildActivity(CreateWorldActivity.class, intent).setup().get();
        settle();
        // The activity's content is the RecyclerView itself, the first child under
        // android.R.id.content.
        RecyclerView zones = (RecyclerView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Measured before waiting and again after the 417 items arrive, and only then laid out, so
        // the first row exists to click.
        zones.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        awaitItems(zones.getAdapter(), 417);
        zones.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        zones.layout(0, 0, 1080, 1920);
        zones.getChildAt(0).performClick();
        settle();
        assertEquals(5, selectedCount());
        List<WorldModel> all = blocking(db().worldDao().getAllWorld());
        // The clicked row is expected to come first in getAllWorld order too, and to be enabled
        // now.
        assertTrue(all.get(0).enabled);
    }
}
