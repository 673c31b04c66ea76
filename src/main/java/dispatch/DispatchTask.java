package dispatch;

import android.content.Context;

import androidx.transition.TransitionTask;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;

import java.util.List;
import java.util.logging.Logger;

/**
 * The field names do not describe their roles. Each kind reads the four slots by position, so
 * callers must pass arguments in the order that kind expects.
 */
public final class DispatchTask implements Runnable {
  public final int kind;

  public final Object callbackArg;

  public final Object eventArg;

  public final Object owner;

  public final Object payload;

  public DispatchTask(Object eventArg, Object callbackArg, Object owner, Object payload, int kind) {
    this.kind = kind;
    this.eventArg = eventArg;
    this.callbackArg = callbackArg;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final void run() {
    Object fourth = payload;
    Object first = eventArg;
    Object third = owner;
    Object second = callbackArg;
    // Kind 0 schedules a transport event, kind 1 initializes a Firestore client, and every other
    // value runs a Firestore query.
    switch(kind) {
      case 0:
        Logger logger = DefaultScheduler.f;
        DefaultScheduler scheduler = (DefaultScheduler)first;
        TransportContext transportContext = (TransportContext)second;
        TransportScheduleCallback callback = (TransportScheduleCallback)third;
        EventInternal event = (EventInternal)fourth;
        scheduler.getClass();
        logger = DefaultScheduler.f;

        try {
          TransportBackend backend = scheduler.c.a(transportContext.b());
          // If no backend is registered under the context's name, the event is dropped and the
          // callback gets an IllegalArgumentException.
          if (backend == null) {
            String message = "Transport backend '" + transportContext.b() + "' is not registered";
            logger.warning(message);
            IllegalArgumentException error = new IllegalArgumentException(message);
            callback.c(error);
          } else {
            // The backend decorates the event before it is queued. Success is reported only after
            // the task is handed to the executor.
            EventInternal decorated = backend.b(event);
            TransitionTask task = new TransitionTask(scheduler, transportContext, decorated, 1);
            scheduler.e.c(task);
            callback.c(null);
          }
        } catch (final Exception e) {
          String prefix = "Error scheduling event ";
          String detail = e.getMessage();
          logger.warning(prefix + detail);
          callback.c(e);
        }

        return;
      case 1:
        Context context = (Context)third;
        FirebaseFirestoreSettings settings = (FirebaseFirestoreSettings)fourth;
        FirestoreClient client = (FirestoreClient)first;
        FirestoreClient.y(client, (TaskCompletionSource)second, context, settings);
        return;
      // Every kind other than 0 and 1 lands here.
      default:
        List list = (List)third;
        TaskCompletionSource source = (TaskCompletionSource)fourth;
        FirestoreClient queryClient = (FirestoreClient)first;
        FirestoreClient.k(queryClient, (Query)second, list, source);
    }
  }
}
