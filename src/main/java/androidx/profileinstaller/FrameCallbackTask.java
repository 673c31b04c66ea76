/*
 * Adapts a choreographer frame callback to one of two jobs set by the constructor: running a
 * Runnable, or resuming a continuation with the frame time in nanoseconds.
 */
package androidx.profileinstaller;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class FrameCallbackTask implements Choreographer.FrameCallback {
  /**
   * Kind 0 means payload is a Runnable; kind 1 means it is a continuation, and doFrame casts by
   * this tag.
   */
  public final int kind;

  public final Object payload;

  public FrameCallbackTask(Runnable payload) {
    this.kind = 0;
    this.payload = payload;
  }

  public FrameCallbackTask(CancellableContinuation<? super Long> continuation) {
    this.kind = 1;
    this.payload = continuation;
  }

  @Override
  public final void doFrame(long frameTimeNanos) {
    Object payload_ = payload;
    switch(kind) {
      case 0:
        ((Runnable)payload_).run();
        break;
      default:
        int handlerValue = 0;
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // The continuation is resumed on the frame callback's own thread instead of being
        // re-posted through the main dispatcher.
        Long frameTime = Long.valueOf(frameTimeNanos);
        ((CancellableContinuation<? super Long>)payload_).resumeUndispatched(mainDispatcher, frameTime);
    }
  }
}
