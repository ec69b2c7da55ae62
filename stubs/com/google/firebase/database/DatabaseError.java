// Stand-in for com.google.firebase.database.DatabaseError (firebase-database is not served by Maven
// Central): why a listener was cancelled. The in-memory tree never cancels a listener, so nothing
// creates one today; listener interfaces need the type.
package com.google.firebase.database;

public class DatabaseError {
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
