// Stand-in for com.google.firebase.database.OnDisconnect (firebase-database is not served by Maven
// Central): writes queued to run when the client loses its connection. The in-process tree is
// never disconnected, so queued writes are kept but never run.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {
    private final FirebaseDatabase database;
    private final String path;

    OnDisconnect(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public Task<Void> setValue(Object value) {
        database.queueOnDisconnect(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        database.queueOnDisconnect(path, null);
        return Tasks.forResult(null);
    }
}
