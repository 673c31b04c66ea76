/*
 * Walks the app's start-up path and main screen under Robolectric, one scenario per test: the
 * splash screen's routing, the consent screen, tabs and back handling, the where extra, the
 * privacy policy page, the notification request and the autostart dialog. Activities are built
 * with Robolectric.buildActivity(...).setup(). Their effects are read through shadows: started
 * intents, the latest toast and the last permission request. Started intents come off a queue, so
 * each test reads them in the order the app started them.
 */
package com.test.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.test.alarmclock.Activity.OverlayActivity;
import com.test.alarmclock.Activity.PermissionActivity;
import com.test.alarmclock.Activity.PrivacyPolicyActivity;
import com.test.alarmclock.Activity.SplashActivity;
import com.test.alarmclock.Fragment.AlarmFragment;
import com.test.alarmclock.Fragment.ClockFragment;
import com.test.alarmclock.Fragment.StopwatchFragment;
import com.test.alarmclock.Fragment.TimerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends AppTestSupport {
    /**
     * Pops the next started intent off the activity shadow's queue and gives its target class, so
     * two calls in a row see two different launches; with nothing started the intent is null and
     * this throws NullPointerException.
     */
    private static String nextScreen(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launchRoutesByTheOverlayPermission() {
        // The first build runs without the overlay permission, Robolectric's default, so the
        // splash screen sends the user to PermissionActivity and finishes itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(PermissionActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());

        // The grant holds for the rest of this test, so a fresh splash screen now goes straight to
        // MainActivity.
        ShadowSettings.setCanDrawOverlays(true);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void consentNeedsTheTickBeforeAskingForTheOverlay() {
        // The controller is kept, not only the activity, so the activity can be paused and resumed
        // later to re-run its resume-time check.
        org.robolectric.android.controller.ActivityController<PermissionActivity> controller =
                Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        // Without the tick the click only shows a toast and starts nothing, which the null from
        // the queue proves.
        activity.binding.descriptionText.performClick();
        assertEquals("Please accept the privacy policy", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Once ticked, the click opens the overlay settings at once and starts OverlayActivity
        // only after a delay that 450 ms of main-looper time covers; the settings intent is taken
        // off the queue first.
        activity.binding.checkBox.setChecked(true);
        activity.binding.descriptionText.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.getAction());
        ShadowLooper.idleMainLooper(450, TimeUnit.MILLISECONDS);
        assertEquals(OverlayActivity.class.getName(), nextScreen(activity));

        activity.binding.titleText.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), nextScreen(activity));

        // Pause then resume stands for coming back from the settings screen; with the permission
        // now granted, the resume path forwards to MainActivity.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
    }

    /**
     * Fragment transactions are committed by a task on the main looper, so it is idled first;
     * otherwise the previous fragment would still be found.
     */
    private static Fragment shown(MainActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void tabsSwitchFragmentsAndHighlightOnlyTheChosenTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof AlarmFragment);
        MainActivity.binding.secondTabIcon.performClick();
        assertTrue(shown(activity) instanceof ClockFragment);
        MainActivity.binding.stopwatchTabIcon.performClick();
        assertTrue(shown(activity) instanceof StopwatchFragment);
        MainActivity.binding.timerTabIcon.performClick();
        assertTrue(shown(activity) instanceof TimerFragment);
        // The labels run alarm, second, timer, stopwatch, so index 2 is the timer label: after the
        // last click only it carries the titlecolor highlight.
        int selected = activity.getColor(R.color.titlecolor);
        TextView[] labels = {MainActivity.binding.alarmTabText, MainActivity.binding.secondTabText,
                MainActivity.binding.timerTabText, MainActivity.binding.stopwatchTabText};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(i == 2, labels[i].getCurrentTextColor() == selected);
        }

        // Back from another tab first returns to the alarm tab and moves the highlight there; only
        // back on the alarm tab finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shown(activity) instanceof AlarmFragment);
        assertEquals(selected, MainActivity.binding.alarmTabText.getCurrentTextColor());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMainScreenReturnedToHighlightsItsOwnTabs() {
        // Two main screens are created and stopped in turn, then the first comes back. It is read
        // through its own findViewById rather than the static MainActivity.binding, so the check
        // is on that instance's views whichever instance the static field points to.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        first.pause().stop();
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        second.pause().stop();
        first.restart().resume();
        first.get().findViewById(R.id.timerTabIcon).performClick();
        TextView timerLabel = first.get().findViewById(R.id.timerTabText);
        assertEquals(first.get().getColor(R.color.titlecolor), timerLabel.getCurrentTextColor());
    }

    @Test
    public void whereExtraOpensTheTimerOrStopwatchTab() {
        // A where extra of 4 opens the timer tab and 5 the stopwatch tab; the second intent copies
        // the first and replaces only that extra.
        Intent timer = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("where", 4);
        assertTrue(shown(Robolectric.buildActivity(MainActivity.class, timer).setup().get()) instanceof TimerFragment);
        Intent stopwatch = new Intent(timer).putExtra("where", 5);
        assertTrue(shown(Robolectric.buildActivity(MainActivity.class, stopwatch).setup().get()) instanceof StopwatchFragment);
    }

    @Test
    public void privacyPolicyLoadsItsPageAndClosesFromTheBackIcon() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertTrue(shadowOf(activity.binding.webView).getLastLoadedUrl() != null);
        activity.binding.logoImage.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationPermissionIsAskedAndADenialOpensItsSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup alone makes MainActivity request POST_NOTIFICATIONS; the denial is fed back by
        // hand with request code 1, and the activity answers by opening the app's notification
        // settings.
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theAutostartDialogShowsWhenItsEditorResolves() {
        // Registering a ResolveInfo whose package and class match this exact intent makes the
        // package manager resolve it, the condition the dialog depends on.
        Intent editor = new Intent("miui.intent.action.APP_PERM_EDITOR");
        editor.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.miui.securitycenter";
        info.activityInfo.name = "com.miui.permcenter.permissions.PermissionsEditorActivity";
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(editor, info);
        // The autostart op (10020) is not granted.
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(10020, android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the editor resolving and the op not granted, setup shows miDialog; the messageSTL
        // click opens the editor's package and dismisses the dialog.
        assertTrue(activity.miDialog != null && activity.miDialog.isShowing());
        activity.miDialog.findViewById(R.id.messageSTL).performClick();
        assertEquals("com.miui.securitycenter", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(!activity.miDialog.isShowing());
    }
}
