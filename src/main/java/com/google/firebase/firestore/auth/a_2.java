package com.google.firebase.firestore.auth;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * One object serves as both the deferred handler and the token listener, so both callbacks reach
 * the same FirebaseAppCheckTokenProvider.
 */
public final class a_2
        implements AppCheckTokenListener, Deferred.DeferredHandler {

    public final FirebaseAppCheckTokenProvider i;

    public a_2(FirebaseAppCheckTokenProvider provider) {
        this.i = provider;
    }

    @Override
    public void handle(Provider appCheckTokenProvider) {
        FirebaseAppCheckTokenProvider.a(i, appCheckTokenProvider);
    }

    @Override
    public void onAppCheckTokenChanged(AppCheckTokenResult tokenResult) {
        FirebaseAppCheckTokenProvider.b(i, tokenResult);
    }
}
