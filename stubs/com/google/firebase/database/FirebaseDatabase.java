// Stand-in for FirebaseDatabase of Firebase Realtime Database (not served by any registry here).
// The database is read over its REST form from the URL in the Java system property
// "firebase.database.url" (e.g. http://127.0.0.1:8099); no address is fixed in code.
package com.google.firebase.database;

/** The database at the URL of the system property {@value #URL_PROPERTY}. */
public class FirebaseDatabase {
    public static final String URL_PROPERTY = "firebase.database.url";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root of the database. */
    public DatabaseReference getReference() {
        return new DatabaseReference();
    }
}
