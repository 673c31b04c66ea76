// Stand-in for Cloud Firestore's DocumentReference (see FirebaseFirestore): reads and writes the
// in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        // Completes at once from memory; Firestore's get finishes asynchronously.
        return Tasks.forResult(new DocumentSnapshot(store.documents.get(path)));
    }

    public Task<Void> set(Map<String, Object> data) {
        store.documents.put(path, new HashMap<>(data));
        return Tasks.forResult(null);
    }
}
