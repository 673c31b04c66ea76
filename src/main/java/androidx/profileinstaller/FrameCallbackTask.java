package androidx.profileinstaller;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Kind 0 runs a Runnable on the next frame; any other kind resumes a coroutine continuation.
 */
public final class FrameCallbackTask implements Choreographer.FrameCallback {
  public final int kind;

  public final Object payload;

  public FrameCallbackTask(Runnable payload) {
    this.kind = 0;
    this.payload = payload;
  }

  public FrameCallbackTask() {
    this.kind = 1;
    this.payload = null;
  }

  @Override
  public final void doFrame(long frameTimeNanos) {
    Object payload_ = payload;
    // The kind is fixed by the constructor used, so the payload cast matches it.
    switch(kind) {
      case 0:
        ((Runnable)payload_).run();
        break;
      default:
        int handlerValue = HandlerDispatcherKt.a;
        DefaultScheduler defaultScheduler = Dispatchers.a;
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.a;
        // The frame time in nanoseconds is boxed as the continuation's Long result and dispatched
        // on the main dispatcher.
        Long frameTime = Long.valueOf(frameTimeNanos);
        ((CancellableContinuation<? super Long>)payload_).o(mainDispatcher, frameTime);
    }
  }
}
