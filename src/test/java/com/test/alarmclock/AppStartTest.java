/*
 * Checks what MyApplication sets up at start: the seeded time zones, alarms and timers, that a
 * second onCreate adds nothing, the Room columns of an alarm row, the choice of remote_id from
 * remote config results, and the storage of house ads from a Firestore document. Every test runs
 * on the fresh application Robolectric builds for it.
 */
package com.test.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.test.alarmclock.Database.Model.AlarmModel;
import com.test.alarmclock.Database.Model.TimerModel;
import com.test.alarmclock.Database.Model.WorldModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestSupport {
    /**
     * The number of zone rows the first start is expected to store; awaitZones polls until that
     * many exist.
     */
    private static final int ZONES = 417;

    @Test
    public void firstStartSeedsTheDefaultsOnce() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        List<WorldModel> zones = awaitZones(ZONES);
        assertEquals(ZONES, zones.size());
        // The names are sorted before the compare, so the query's order does not matter.
        List<WorldModel> selected = blocking(db().worldDao().getSelected());
        List<String> names = new ArrayList<>();
        for (WorldModel zone : selected) {
            names.add(zone.name);
        }
        Collections.sort(names);
        assertEquals(Arrays.asList("Asia/Dubai", "Europe/Berlin", "Europe/London", "Europe/Moscow"), names);

        List<AlarmModel> alarms = db().alarmDao().getBootAllAlarms();
        assertEquals(2, alarms.size());
        // Picks Wake Up by name, since the two rows may come back in either order.
        AlarmModel wakeUp = alarms.get(0).name.equals("Wake Up") ? alarms.get(0) : alarms.get(1);
        Calendar time = Calendar.getInstance();
        // The stored time is epoch millis, and read back in the default zone it must fall at hour
        // 8.
        time.setTimeInMillis(wakeUp.time);
        assertEquals(8, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(Arrays.asList(1, 1, 1, 1, 1, 1, 1), wakeUp.days);
        List<TimerModel> timers = blocking(db().timerDao().getAllTimers());
        assertEquals("Brush Time", timers.get(0).getTitle());
        assertEquals("00:05:00", timers.get(1).getTime());

        // Running onCreate again must leave two alarms and two timers, so the seeding has to
        // notice the rows already stored.
        app.onCreate();
        assertEquals(2, db().alarmDao().getBootAllAlarms().size());
        assertEquals(2, blocking(db().timerDao().getAllTimers()).size());
    }

    @Test
    public void alarmRowRoundTripsEveryColumn() {
        ArrayList<Integer> days = new ArrayList<>(Arrays.asList(0, 1, 0, 0, 1, 0, 1));
        db().alarmDao().insert(new AlarmModel("Gym", 1234567L, 0, 42, "content://tone/1", 3, 2, true, true, days));
        AlarmModel stored = db().alarmDao().getSingleData(42);
        assertEquals("Gym", stored.name);
        assertEquals(1234567L, stored.time);
        assertEquals("content://tone/1", stored.ringtone);
        assertEquals(3, stored.type);
        assertEquals(2, stored.snooze);
        assertTrue(stored.isRepeat);
        assertEquals(days, stored.days);

        // editData addresses the row by its id and rewrites every column, days included, as the
        // asserts below read back.
        db().alarmDao().editData(stored.id, "Run", 7654321L, 0, 42, "content://tone/2", 4, 1, false, false,
                Arrays.asList(1, 0, 0, 0, 0, 0, 0));
        AlarmModel edited = db().alarmDao().getSingleData(42);
        assertEquals("Run", edited.name);
        assertEquals(7654321L, edited.time);
        assertFalse(edited.isActive);
        assertEquals(Arrays.asList(1, 0, 0, 0, 0, 0, 0), edited.days);

        db().alarmDao().delete(edited);
        assertEquals(null, db().alarmDao().getSingleData(42));
    }

    @Test
    public void remoteIdFollowsTheFetchResult() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The task results are built by hand with Tasks, so each onComplete call runs at once on
        // this thread with a success or a failure.
        RemoteIdListener listener = new RemoteIdListener(app);
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("mykey", "b");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
        // Traced cases: mykey b stores b, an empty mykey stores a, a failure keeps a stored c, and
        // a failure with nothing stored gives a.
        listener.onComplete(Tasks.forResult(true));
        assertEquals("b", MyApplication.prefs.getString("remote_id", ""));

        defaults.put("mykey", "");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
        listener.onComplete(Tasks.forResult(true));
        assertEquals("a", MyApplication.prefs.getString("remote_id", ""));

        MyApplication.savePreference("remote_id", "c");
        listener.onComplete(Tasks.forException(new Exception("offline")));
        assertEquals("c", MyApplication.prefs.getString("remote_id", ""));

        // commit rather than apply, so the key is gone before the next onComplete reads prefs.
        MyApplication.prefs.edit().remove("remote_id").commit();
        listener.onComplete(Tasks.forException(new Exception("offline")));
        assertEquals("a", MyApplication.prefs.getString("remote_id", ""));
    }

    @Test
    public void houseAdsAreStoredOnlyWhenTheDocumentExists() {
        // Idles the main looper first so start-up work posted by the application has run before
        // the ads fetch.
        ShadowLooper.idleMainLooper();
        MyApplication.savePreference("remote_id", "zz");
        // No document exists yet for remote_id zz, so fetchAds must leave ads_instance unset.
        MyApplication.fetchAds();
        ShadowLooper.idleMainLooper();
        assertFalse(MyApplication.prefs.contains("ads_instance"));

        Map<String, Object> first = new HashMap<>();
        first.put("action", "open");
        first.put("h2", "One");
        Map<String, Object> second = new HashMap<>();
        second.put("action", "buy");
        second.put("h2", "Two");
        Map<String, Object> document = new HashMap<>();
        document.put("adsList", Arrays.asList(first, second));
        // The document sits in collection ads under the remote_id, zz; fetchAds is expected to
        // store the entry count, 2, and to join the action and h2 fields in list order with
        // commas.
        FirebaseFirestore.getInstance().collection("ads").document("zz").set(document);
        MyApplication.fetchAds();
        ShadowLooper.idleMainLooper();
        assertEquals("2", MyApplication.prefs.getString("ads_instance", ""));
        assertEquals("open,buy", MyApplication.prefs.getString("adaction", ""));
        assertEquals("One,Two", MyApplication.prefs.getString("adtitle", ""));
    }
}
