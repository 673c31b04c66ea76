package com.google.firebase.firestore.auth;

import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.InternalTokenResult;

/**
 * Bridges Firebase Auth token callbacks onto the Firestore credentials provider.
 * Stores a reference back to the provider and delegates events.
 */
public final class b
        implements IdTokenListener, Deferred.DeferredHandler {

    public final FirebaseAuthCredentialsProvider i;

    /** Wraps the given provider so Firebase Auth events can be forwarded. */
    public b(FirebaseAuthCredentialsProvider provider) {
        this.i = provider;
    }

    /**
     * Called when the Firebase Auth dependency is ready (deferred initialization).
     * Delegates to the provider's own handler with the available Auth provider.
     */
    @Override
    public void handle(Provider provider0) {
        FirebaseAuthCredentialsProvider.b(i, provider0);
    }
    /**
     * Runs on every ID token change and forwards the result to the same provider that received the
     * deferred handle call.
     */
    @Override
    public void onIdTokenChanged(InternalTokenResult tokenResult) {
        FirebaseAuthCredentialsProvider.c(i, tokenResult);
    }
}
