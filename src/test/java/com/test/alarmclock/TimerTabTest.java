/*
 * Drives the timer tab: keying in a time, saving it to the timer list, counting it down through
 * TimerService run by hand, the end alert, and renaming and deleting saved timers. runService
 * delivers each command to one ServiceController. settle drains the main looper and lays out the
 * fragment so its RecyclerView has rows to click. Saved timers are read back through db() and
 * blocking(); the list holds two before any is added.
 */
package com.test.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.test.alarmclock.Activity.TimerEndActivity;
import com.test.alarmclock.Database.Model.TimerModel;
import com.test.alarmclock.Fragment.TimerFragment;
import com.test.alarmclock.Service.EndTimerService;
import com.test.alarmclock.Service.TimerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TimerTabTest extends AppTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private ServiceController<TimerService> service;

    @Before
    public void openTimerTab() {
        // Every media source gets a 1000 ms length and no preparation delay, so TimerEndActivity's
        // MediaPlayer can prepare and play; Robolectric's MediaPlayer rejects a source it has no
        // info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(app, MainActivity.class).putExtra("where", 4);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
    }

    private static void settle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
        }
        // A RecyclerView creates row views only when laid out, so the root is measured and laid
        // out at a fixed 1080 by 5000 px, tall enough for every row to exist as a child.
        View root = TimerFragment.binding.getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
    }

    /**
     * Runs the service command that the tab last asked for.
     */
    private void runService() {
        Intent intent = shadowOf(app).getNextStartedService();
        // Created on the first command and reused, so pause and resume reach the service that is
        // counting.
        if (service == null) {
            service = Robolectric.buildService(TimerService.class, intent).create();
        }
        service.withIntent(intent).startCommand(0, 1);
    }

    /**
     * Keys in 00:00:05, saves it, picks it from the list and starts it.
     */
    private void startFiveSeconds() throws InterruptedException {
        TimerFragment.binding.key0.performClick();
        TimerFragment.binding.key5.performClick();
        // 0 then 5 fill the seconds as 05, a 00:00:05 timer.
        assertEquals("05", TimerFragment.binding.secondsText.getText().toString());
        TimerFragment.binding.startButton.performClick();
        // Saving adds a third timer to the two listed; index 2, the last row, is taken to be the
        // new one, and the resetButton click then asks TimerService to start it.
        awaitMain(() -> TimerFragment.binding.timersRecycler.getAdapter().getItemCount() == 3);
        settle();
        RecyclerView timers = TimerFragment.binding.timersRecycler;
        assertEquals(3, timers.getChildCount());
        timers.getChildAt(2).performClick();
        TimerFragment.binding.resetButton.performClick();
        runService();
    }

    private static String shown() {
        return TimerFragment.binding.timeText.getText().toString();
    }

    @Test
    public void aKeyedInTimerCountsDownAndPausesAndResumes() throws Exception {
        startFiveSeconds();
        assertTrue(TimerService.isRunning);
        // Of 5 s, 2 s run leaves 00:00:03; while paused 2 s pass with no change, and 1 s after
        // resuming leaves 00:00:02.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("00:00:03", shown());

        TimerFragment.binding.resetButton.performClick();
        runService();
        assertTrue(TimerService.isPaused);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("00:00:03", shown());

        TimerFragment.binding.resetButton.performClick();
        runService();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("00:00:02", shown());
        // Leaving and re-entering the tab must show the running layout with the same remaining
        // time.
        MainActivity.binding.alarmTabIcon.performClick();
        MainActivity.binding.timerTabIcon.performClick();
        settle();
        assertEquals(View.VISIBLE, TimerFragment.binding.runningLayout.getVisibility());
        assertEquals("00:00:02", shown());
    }

    @Test
    public void resetClearsTheTimer() throws Exception {
        startFiveSeconds();
        TimerFragment.binding.controlButton.performClick();
        // The control button opens a dialog whose reset button stops the service and clears its
        // static time text; two timers remain stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.resetbtn).performClick();
        assertFalse(TimerService.isRunning);
        assertEquals("", TimerService.timeText);
        assertEquals(TimerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(2, blocking(db().timerDao().getAllTimers()).size());
    }

    @Test
    public void theEndOpensTheAlertWhoseStopReturnsToTheTimerTab() throws Exception {
        startFiveSeconds();
        // 6 s passes the 5 s end, so TimerService stops and asks for EndTimerService, which is run
        // by hand and starts the alert screen.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertFalse(TimerService.isRunning);
        Intent end = shadowOf(app).getNextStartedService();
        assertEquals(EndTimerService.class.getName(), end.getComponent().getClassName());
        Robolectric.buildService(EndTimerService.class, end).create().startCommand(0, 1);
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(TimerEndActivity.class.getName(), alert.getComponent().getClassName());

        TimerEndActivity activity = Robolectric.buildActivity(TimerEndActivity.class, alert).setup().get();
        assertEquals("Timer", activity.binding.titleText.getText().toString());
        // The alert shows the timer's full length, 00:00:05, not the zero it counted down to.
        assertEquals("00:00:05", activity.binding.timeText.getText().toString());
        assertTrue(activity.mediaPlayer.isPlaying());
        activity.binding.stopButton.performClick();
        // Stop returns to MainActivity with where 4, the timer tab, and finishes the alert.
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(4, back.getIntExtra("where", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSavedTimerCanBeRenamedAndDeleted() throws Exception {
        TimerFragment.binding.listButton.performClick();
        awaitMain(() -> TimerFragment.binding.timersRecycler.getAdapter().getItemCount() == 2);
        settle();
        RecyclerView timers = TimerFragment.binding.timersRecycler;
        // Rows and stored timers are taken to be in the same order: renaming row 0 changes stored
        // timer 0, and deleting row 1 leaves one of the two.
        timers.getChildAt(0).findViewById(R.id.renameImage).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.title)).setText("Teeth");
        rename.findViewById(R.id.confirm).performClick();
        settle();
        List<TimerModel> stored = blocking(db().timerDao().getAllTimers());
        assertEquals("Teeth", stored.get(0).getTitle());

        timers.getChildAt(1).findViewById(R.id.imageDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm).performClick();
        settle();
        assertEquals(1, blocking(db().timerDao().getAllTimers()).size());
    }
}
