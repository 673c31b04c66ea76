/*
 * Wraps one diagnostics result so it can be handed to an executor and delivered later by calling
 * the callback with the stored code and payload.
 */
package androidx.profileinstaller;

import java.io.Serializable;

public final class DiagnosticsTask implements Runnable {
  public final ProfileInstaller.DiagnosticsCallback writer;

  public final Object payload;

  public final int resultCode;

  public DiagnosticsTask(ProfileInstaller.DiagnosticsCallback writer, int resultCode, Serializable payload) {
    this.writer = writer;
    this.resultCode = resultCode;
    this.payload = payload;
  }

  @Override
  public final void run() {
    writer.onResultReceived(resultCode, (Serializable) payload);
  }
}
