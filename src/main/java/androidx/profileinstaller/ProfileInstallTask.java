/*
 * Runs the profile install in two hops: mode 0 starts a one-thread executor and queues a mode-1
 * copy of itself, and any other mode writes the profile on the current thread.
 */
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileInstallTask implements Runnable {
  public final Context context;

  public final int mode;

  public ProfileInstallTask(Context context, int mode) {
    this.mode = mode;
    this.context = context;
  }

  @Override
  public final void run() {
    int currentMode = mode;
    ProfileInstaller.DiagnosticsCallback callback;
    switch(currentMode) {
      // Core size 0 and keep-alive 0 let the single worker end as soon as the queue drains.
      case 0:
        (new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())).execute(new ProfileInstallTask(context, 1));
        break;
      default:
        java.util.concurrent.Executor executor = Runnable::run;
        callback = null;
        ProfileInstaller.writeProfile(context);
        break;
    }

  }
}
