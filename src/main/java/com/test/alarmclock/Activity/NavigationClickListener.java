/*
 * Runs the click for three screens chosen by index. Index zero stores and applies a language and
 * restarts the main screen, index one closes OverlayActivity, and any other index closes
 * PrivacyPolicyActivity.
 */
package com.test.alarmclock.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;

import com.test.alarmclock.MainActivity;

import java.util.Locale;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Zero needs a LanguageActivity, one an OverlayActivity and any other value a
     * PrivacyPolicyActivity; a mismatch throws ClassCastException on click.
     */
    public final int index;
    public final Activity activity;
    public NavigationClickListener(Activity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Saves the chosen language, applies it and restarts the main screen.
                LanguageActivity languageActivity = (LanguageActivity) this.activity;
                // selectedCode is filled by PermissionResultListener.onLanguageSelected. It is
                // saved with commit, which writes synchronously before the new task starts.
                String code = languageActivity.selectedCode;
                SharedPreferences.Editor edit = languageActivity.getSharedPreferences("lan", Context.MODE_PRIVATE).edit();
                edit.putString("lan", code);
                edit.commit();
                // The code becomes the process default locale and the base context's
                // configuration, so strings loaded after this use it.
                Locale locale = new Locale(code);
                Locale.setDefault(locale);
                Configuration configuration = new Configuration();
                configuration.locale = locale;
                languageActivity.getBaseContext().getResources().updateConfiguration(configuration, languageActivity.getBaseContext().getResources().getDisplayMetrics());
                // A missing flan entry reads as empty, and only then is it set to Done, so later
                // language changes leave it untouched.
                if (languageActivity.getSharedPreferences("flan", Context.MODE_PRIVATE).getString("flan", "").equals("")) {
                    SharedPreferences.Editor edit2 = languageActivity.getSharedPreferences("flan", Context.MODE_PRIVATE).edit();
                    edit2.putString("flan", "Done");
                    edit2.commit();
                }
                Intent intent = new Intent(languageActivity, MainActivity.class);
                // CLEAR_TASK together with NEW_TASK drops the existing back stack, so MainActivity
                // starts alone under the new locale.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                languageActivity.startActivity(intent);
                languageActivity.finish();
                return;
            case 1:
                ((OverlayActivity) this.activity).finish();
                return;
            default:
                ((PrivacyPolicyActivity) this.activity).finish();
                return;
        }
    }
}
