// Stand-in for DatabaseException of Firebase Realtime Database (not served by any registry here).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public DatabaseException(String message) {
        super(message);
    }
}
