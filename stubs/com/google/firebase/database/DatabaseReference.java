// Stand-in for DatabaseReference of Firebase Realtime Database (not served by any registry here).
// Reads <url>/.json, url being the system property "firebase.database.url" (see FirebaseDatabase).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The database root; each listener gets the tree once (no live updates). */
public class DatabaseReference {
    DatabaseReference() {
    }

    /**
     * Reads the whole tree off the main thread, then calls onDataChange, or onCancelled on any
     * failure (no URL set, HTTP error, I/O error, bad JSON), once, on the main thread.
     */
    public ValueEventListener addValueEventListener(@NonNull final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                DataSnapshot snapshot = DataSnapshot.of(null, new JSONTokener(read()).nextValue());
                main.post(() -> listener.onDataChange(snapshot));
            } catch (Exception e) {
                DatabaseError error = new DatabaseError(e.getMessage() != null ? e.getMessage() : e.toString());
                main.post(() -> listener.onCancelled(error));
            }
        }, "firebase-database").start();
        return listener;
    }

    private static String read() throws IOException {
        String url = System.getProperty(FirebaseDatabase.URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            throw new IOException("system property " + FirebaseDatabase.URL_PROPERTY + " is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.replaceAll("/+$", "") + "/.json").openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + connection.getURL());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
