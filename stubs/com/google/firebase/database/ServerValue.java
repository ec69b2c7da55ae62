// Stand-in for com.google.firebase.database.ServerValue (firebase-database is not served by Maven
// Central): TIMESTAMP is replaced by the write time (milliseconds since the epoch) when written.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {}
}
