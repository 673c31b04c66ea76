/*
 * A deferred action: the constructor stores a branch selector and two operands, and run casts the
 * operands according to the selector. Kind 0 sets a Provider into an OptionalProvider, and kind 1
 * adds it to a LazySet. Any other kind passes the Event to the EventHandler stored as the
 * Map.Entry's key.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class e implements Runnable {
    public final int i; // selects which branch to run
    public final Object k; // an OptionalProvider, a LazySet or a Map.Entry
    public final Object j;  // either a Provider or an Event

    public e(int kind, Object target, Object argument) {
        this.i = kind;
        this.k = target;
        this.j = argument;
    }

    @Override
    public final void run() {
        // A mismatch between the kind and the objects passed in surfaces only here, as a
        // ClassCastException when run executes.
        switch (i) {
            case 0:
                ((OptionalProvider) k).set(
                        (Provider) j
                );
                return;

            case 1:
                ((LazySet) k).add(
                        (Provider) j
                );
                return;

            default:
                ((EventHandler) ((Map.Entry) k).getKey()).handle(
                        (Event) j
                );
        }
    }
}
