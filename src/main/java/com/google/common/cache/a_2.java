package com.google.common.cache;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one of several static calls later through a Callable. a selects the call, b is its receiver
 * and c its argument, each cast to the type that call expects.
 */
public final class a_2 implements Callable {
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final Object call() {
        switch (a) {
            case 0:
                throw null;

            case 1:
                return UserMetadata.a((UserMetadata) b, (List) c);

            case 2:
                return FirestoreClient.g((FirestoreClient) b, (Query) c);

            case 3:
                return FirestoreClient.v((FirestoreClient) b, (DocumentKey) c);

            case 4:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) b,
                        (FirebaseRemoteConfigSettings) c);

            // Every kind above 4 lands here, so b must then be a ConfigCacheClient and c a
            // ConfigContainer.
            default:
                return ConfigCacheClient.b((ConfigCacheClient) b, (ConfigContainer) c);
        }
    }
}
