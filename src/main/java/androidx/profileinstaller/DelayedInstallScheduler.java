/*
 * Posts a ProfileInstallTask to the main looper after a randomized delay; that task then hands the
 * profile write to a background thread.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public final class DelayedInstallScheduler implements Runnable {
  public final Context context;

  public final ProfileInstallerInitializer initializer;

  public DelayedInstallScheduler(ProfileInstallerInitializer initializer, Context context) {
    this.initializer = initializer;
    this.context = context;
  }

  @Override
  public final void run() {
    ProfileInstallerInitializer owner = initializer;
    Context appContext = context;
    // Fails with NullPointerException if initializer is null, before anything is posted.
    owner.getClass();
    Handler handler;
    if (Build.VERSION.SDK_INT >= 28) {
      handler = Handler.createAsync(Looper.getMainLooper());
    } else {
      handler = new Handler(Looper.getMainLooper());
    }

    // Waits between 5 and 6 seconds before starting the install.
    Random random = new Random();
    // nextInt(1000) yields 0 to 999, so the delay is 5000 to 5999 ms; a jitter of 437 posts at
    // 5437 ms.
    long jitter = random.nextInt(Math.max(1000, 1));
    handler.postDelayed(new ProfileInstallTask(appContext, 0), jitter + 5000L);
  }
}
