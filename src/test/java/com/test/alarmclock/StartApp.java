/*
 * Launching builds one Intent from the system properties, then starts each activity with
 * Robolectric's setup(). After each screen it takes that activity's next started intent and
 * launches it too. It stops after ten hops, on no intent, on one without a component, or on
 * another package's. The last screen's decor view is then walked depth-first for visible texts.
 * Only in native graphics mode is it drawn to a bitmap and written as a PNG.
 */
package com.test.alarmclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way its host does (run by start.sh, not by the test suite): the Application,
 * then the launcher activity, or the one named by -Dstart.activity with the extras of
 * -Dstart.extras (key=value,...), following every screen it opens. It prints the screen it ends on
 * with the texts shown, and with native graphics writes a PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric decodes no audio: every sound the app plays is taken as a minute long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // An empty name uses the package's launcher intent; a name starting with "." gets the
        // package name in front, so ".Activity.SettingActivity" becomes the package name followed
        // by ".Activity.SettingActivity".
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        // Pairs without "=" are skipped; splitting with a limit of 2 lets a value itself contain
        // "=".
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (pair.contains("=")) {
                String[] kv = pair.split("=", 2);
                // An optional minus and digits become an int extra, e.g. "id=11", while
                // "title=Wake" stays a String; digits too large for an int make parseInt throw.
                if (kv[1].matches("-?\\d+")) {
                    intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                } else {
                    intent.putExtra(kv[0], kv[1]);
                }
            }
        }
        Activity activity = launch(intent);
        for (int hops = 0; hops < 10; hops++) {
            // Taking the next started intent also removes it, so each hop sees only what the
            // newest screen started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                break;
            }
            System.out.println("Opens " + next.getComponent().getClassName());
            activity = launch(next);
        }
        // Runs queued main-thread work so the printed texts reflect the settled screen.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        // Only native graphics mode draws real pixels; a decor view of zero width or height would
        // make createBitmap throw.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file.getPath());
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; a class that is not an Activity makes asSubclass throw
        // ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses print too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
