/*
 * Checks the settings, tone, language and first screens. Each test builds one activity with
 * Robolectric and taps bound rows or list children. It then reads the intents the activity
 * started, AlarmToneAdapter's static selection, shared preferences, the default locale, or the
 * header's scale. List children exist only after layOut has measured the view tree.
 */
package com.test.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.test.alarmclock.Activity.FirstActivity;
import com.test.alarmclock.Activity.LanguageActivity;
import com.test.alarmclock.Activity.PrivacyPolicyActivity;
import com.test.alarmclock.Activity.RingToneSelectActivity;
import com.test.alarmclock.Activity.SettingActivity;
import com.test.alarmclock.Adapter.AlarmToneAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {
    /**
     * Measures and lays out at exactly 1080×1920 so the RecyclerView binds rows; without a layout
     * pass getChildAt returns null.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void eachSettingsRowStartsItsScreen() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.binding.rowOne.performClick();
        // Each row's target is read from the next started activity, which that call consumes.
        assertEquals(RingToneSelectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.rowTwo.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.rowThree.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share row wraps its send intent in a chooser; the inner intent carries the package
        // name as its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.test.alarmclock", share.getStringExtra(Intent.EXTRA_TEXT));
        activity.binding.rowFour.performClick();
        assertEquals("market://details?id=com.test.alarmclock", shadowOf(activity).getNextStartedActivity().getDataString());
        // The back icon finishes the settings screen.
        activity.binding.backIcon.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aToneTappedInTheSelectionBecomesTheChosenTone() {
        // Starts from position 3 so a result of 0 shows the tap changed the static selection.
        AlarmToneAdapter.selectedPosition = 3;
        RingToneSelectActivity activity = Robolectric.buildActivity(RingToneSelectActivity.class).setup().get();
        // The list is the first child of the content frame.
        RecyclerView tones = (RecyclerView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        layOut(tones);
        tones.getChildAt(0).performClick();
        assertEquals(0, AlarmToneAdapter.selectedPosition);
        // Tapping the first row selects the system default alarm tone and the default_alarm_tone
        // name.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString(), AlarmToneAdapter.selectedUri);
        assertEquals(activity.getString(R.string.default_alarm_tone), AlarmToneAdapter.selectedName);
    }

    @Test
    public void confirmingALanguageStoresAndAppliesIt() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        layOut(activity.binding.recyclerView);
        // The second row is Spanish; tapping the title confirms it, which stores "es" under "lan"
        // and "Done" under "flan".
        activity.binding.recyclerView.getChildAt(1).performClick();
        activity.binding.titleText.performClick();
        assertEquals("es", activity.getSharedPreferences("lan", 0).getString("lan", ""));
        assertEquals("Done", activity.getSharedPreferences("flan", 0).getString("flan", ""));
        assertEquals("es", Locale.getDefault().getLanguage());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The restart clears the task, so MainActivity starts fresh in the new language.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The restarted main screen shows its tab label in Spanish.
        assertEquals("Alarma", ((TextView) restarted.findViewById(R.id.alarmTabText)).getText().toString());
        // The default locale is JVM-wide; setting English again keeps later tests from running in
        // Spanish.
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void scrollingTheFirstScreenShrinksItsHeader() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        NestedScrollView scroll = activity.findViewById(R.id.nestedScrollView);
        View decor = activity.getWindow().getDecorView();
        // Only 600 px tall so the content can scroll.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 600);
        scroll.scrollTo(0, 400);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Scrolled to 400 the header is scaled to 0.7; back at 100 it returns to full size. The
        // 500 ms idles give each change time to settle.
        assertEquals(0.7f, activity.headerImage.getScaleY(), 0.01f);
        scroll.scrollTo(0, 100);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1f, activity.headerImage.getScaleY(), 0.01f);
    }
}
