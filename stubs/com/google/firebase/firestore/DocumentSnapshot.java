// Stand-in for Cloud Firestore's DocumentSnapshot (see FirebaseFirestore). toObject maps the
// document's fields onto the class's fields by name, through Gson.
package com.google.firebase.firestore;

import com.google.gson.Gson;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public <T> T toObject(Class<T> type) {
        if (data == null) {
            return null;
        }
        Gson gson = new Gson();
        // Gson sets fields directly; Firestore maps through getters, setters and PropertyName.
        return gson.fromJson(gson.toJsonTree(data), type);
    }
}
