/*
 * Reads the saved language code and makes it both the JVM default locale and the resource locale
 * of the activity.
 */
package com.test.alarmclock.Service;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Called first in each screen's onCreate: applies the language saved by the language screen.
 */
public class OtherUtils {
    public static void setupActivity(Activity activity) {
        // The prefs file and the key are both lan; with nothing saved, the code falls back to en.
        Locale locale = new Locale(activity.getSharedPreferences("lan", Activity.MODE_PRIVATE).getString("lan", "en"));
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
