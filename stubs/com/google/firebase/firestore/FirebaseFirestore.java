// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served here): an in-memory
// store with no server. It holds no documents until a caller sets one.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    /**
     * In memory only; real Firestore persists and syncs documents.
     */
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }
}
