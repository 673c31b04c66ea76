/*
 * Drives the stopwatch tab with StopWatchService run by hand. A button click makes the fragment
 * ask for the service, press hands that intent to one ServiceController, and advance moves
 * Robolectric's main-looper clock. The display is then read through the static
 * StopwatchFragment.binding. Each test starts on that tab, opened by the where extra.
 */
package com.test.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.test.alarmclock.Activity.SettingActivity;
import com.test.alarmclock.Fragment.StopwatchFragment;
import com.test.alarmclock.Service.StopWatchService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

// The app's classes are instrumented so that their clock is Robolectric's, which the test advances.
@Config(instrumentedPackages = "com.test.alarmclock")
@RunWith(RobolectricTestRunner.class)
public class StopwatchTest extends AppTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    /**
     * Built on the first press and reused, so every later command reaches the same service
     * instance.
     */
    private ServiceController<StopWatchService> service;

    @Before
    public void openStopwatchTab() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("where", 5)).setup().get();
        // Commits the stopwatch fragment whose binding the tests read.
        ShadowLooper.idleMainLooper();
    }

    /**
     * getNextStartedService takes the intent off the queue, so each press delivers exactly the
     * command its own click asked for.
     */
    private void press(android.view.View button) {
        button.performClick();
        Intent intent = shadowOf(app).getNextStartedService();
        if (service == null) {
            service = Robolectric.buildService(StopWatchService.class, intent).create();
        }
        service.withIntent(intent).startCommand(0, 1);
    }

    private static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private static String shown() {
        return StopwatchFragment.binding.minuteText.getText() + ":" + StopwatchFragment.binding.secondText.getText();
    }

    @Test
    public void runsPausesAndContinues() {
        press(StopwatchFragment.binding.startButton);
        // 1.5 s shows as 00:01, whole seconds only. After the pause another 3 s leaves it there,
        // and 1 s more of running makes 2.5 s, shown as 00:02.
        advance(1500);
        assertEquals("00:01", shown());

        press(StopwatchFragment.binding.pauseButton);
        advance(3000);
        assertEquals("00:01", shown());

        press(StopwatchFragment.binding.startButton);
        advance(1000);
        assertEquals("00:02", shown());
    }

    /**
     * Leaves for the timer tab and comes back, so the checks after it test what the tab shows on
     * being opened again.
     */
    private static void reopen() {
        MainActivity.binding.timerTabIcon.performClick();
        MainActivity.binding.stopwatchTabIcon.performClick();
    }

    @Test
    public void aReopenedTabShowsTheButtonsOfItsState() {
        press(StopwatchFragment.binding.startButton);
        advance(1500);
        StopwatchFragment.binding.lapButton.performClick();
        reopen();
        // While running, lap is shown and start hidden; after the pause the reopened tab keeps
        // 00:01 and offers reset.
        assertEquals(View.VISIBLE, StopwatchFragment.binding.lapButton.getVisibility());
        assertEquals(View.GONE, StopwatchFragment.binding.startButton.getVisibility());
        press(StopwatchFragment.binding.pauseButton);
        advance(3000);
        reopen();
        assertEquals("00:01", shown());
        assertEquals(View.VISIBLE, StopwatchFragment.binding.resetButton.getVisibility());
        press(StopwatchFragment.binding.startButton);
        advance(1000);
        assertEquals("00:02", shown());
        press(StopwatchFragment.binding.pauseButton);
        reopen();
        press(StopwatchFragment.binding.resetButton);
        assertEquals("00:00", shown());
        assertEquals(0, StopwatchFragment.lapAdapter.getItemCount());
    }

    @Test
    public void lapsListNewestFirstAndResetClearsEverything() {
        press(StopwatchFragment.binding.startButton);
        advance(1250);
        // Laps taken at 1.25 s and 3.25 s read 00:01:mmm and 00:03:mmm, newest first; the regex
        // leaves the milliseconds free.
        StopwatchFragment.binding.lapButton.performClick();
        advance(2000);
        StopwatchFragment.binding.lapButton.performClick();
        assertEquals(2, StopwatchFragment.lapAdapter.getItemCount());
        assertTrue(StopwatchFragment.lapAdapter.laps.toString().matches("\\[00:03:\\d{3}, 00:01:\\d{3}\\]"));

        press(StopwatchFragment.binding.pauseButton);
        press(StopwatchFragment.binding.resetButton);
        assertEquals("00:00", shown());
        assertEquals(0, StopWatchService.lapList.size());
        // The start intent is taken off the queue but never delivered, so the service is not
        // started again; after recordLap and addItem(null) the emptied adapter holds exactly one
        // row.
        StopwatchFragment.binding.startButton.performClick();
        shadowOf(app).getNextStartedService();
        StopWatchService.recordLap();
        StopwatchFragment.lapAdapter.addItem(null);
        assertEquals(1, StopwatchFragment.lapAdapter.getItemCount());
    }

    @Test
    public void settingsIconOpensTheSettings() {
        StopwatchFragment.binding.settingButton.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
