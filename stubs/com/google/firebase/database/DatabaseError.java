// Stand-in for DatabaseError of Firebase Realtime Database (not served by any registry here).
package com.google.firebase.database;

import androidx.annotation.NonNull;

/** Why a read failed. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
