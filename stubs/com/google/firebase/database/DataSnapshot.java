// Stand-in for DataSnapshot of Firebase Realtime Database (not served by any registry here).
package com.google.firebase.database;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A node of the database tree: an object's children by key in order, an array's as "0", "1", ...;
 * a leaf's value is a String, Long, Double, Boolean or null.
 */
public class DataSnapshot {
    private final String key;
    private final Map<String, DataSnapshot> children = new LinkedHashMap<>();
    private Object value;

    private DataSnapshot(String key) {
        this.key = key;
    }

    /** The snapshot of a value that org.json's JSONTokener.nextValue() returned. */
    static DataSnapshot of(String key, Object json) throws JSONException {
        DataSnapshot snapshot = new DataSnapshot(key);
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String child = keys.next();
                snapshot.children.put(child, of(child, object.get(child)));
            }
        } else if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                snapshot.children.put(String.valueOf(i), of(String.valueOf(i), array.get(i)));
            }
        } else if (json instanceof Integer || json instanceof Long) {
            snapshot.value = ((Number) json).longValue();
        } else if (json instanceof Number) {
            snapshot.value = ((Number) json).doubleValue();
        } else if (json != JSONObject.NULL) {
            snapshot.value = json;
        }
        return snapshot;
    }

    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        return children.values();
    }

    /** The named child; a missing one gives a snapshot whose value is null. */
    @NonNull
    public DataSnapshot child(@NonNull String name) {
        DataSnapshot child = children.get(name);
        return child != null ? child : new DataSnapshot(name);
    }

    /** A leaf's value, or for a node with children a map of their values by key. */
    public Object getValue() {
        if (children.isEmpty()) return value;
        Map<String, Object> map = new LinkedHashMap<>();
        for (DataSnapshot child : children.values()) map.put(child.key, child.getValue());
        return map;
    }
}
