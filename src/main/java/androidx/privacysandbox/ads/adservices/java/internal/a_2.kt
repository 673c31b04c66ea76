/*
 * Bridges a coroutine Deferred to a CallbackToFutureAdapter completer: when the Deferred finishes,
 * its value, cancellation or failure is forwarded, and the tag b is returned.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred

class a_2(
    @JvmField val a: Deferred<Any?>,
    @JvmField val b: Any?
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val observer: (Throwable?) -> Unit = { if (it == null) completer.set(a.getCompleted()) else if (it is java.util.concurrent.CancellationException) completer.setCancelled() else completer.setException(it) }
        a.invokeOnCompletion(observer)
        return b
    }
}
