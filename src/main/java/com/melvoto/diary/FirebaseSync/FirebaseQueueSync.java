/*
 * Keeps one ImageUploader per child of Queue/<userId>/<id> in the Realtime Database, and passes
 * each value of QueueDelete/<userId> to a new deletion.DeleteRequestHandler. getInstance creates
 * the shared instance and calls sync, which builds both listeners and attaches them. From then on
 * Firebase drives the work through callbacks: added children start an upload, changed children
 * replace the uploader stored under their key, and removed children drop it.
 */
package com.melvoto.diary.FirebaseSync;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.melvoto.diary.Models.DeleteRequest;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;

import java.util.HashMap;

public class FirebaseQueueSync {

    private static FirebaseQueueSync instance = null;
    private FirebaseDatabase database;
    private DatabaseReference myRef;
    private ChildEventListener uploadListener;
    private ValueEventListener deleteListener;
    private DatabaseReference uploadRef;
    private DatabaseReference deleteRef;
    private queue.QueueImageFile queueImageFile = new queue.QueueImageFile();
    FirebaseAuth mAuth;
    String TAG = "Firebasestorage";

    StorageMetadata metadata;
    StorageReference storageRef;
    private FirebaseAuth.AuthStateListener mAuthListener;
    private String id;
    /**
     * Maps a queue child key to the ImageUploader built for it, so the change and remove callbacks
     * can find that uploader by the same key.
     */
    HashMap<String, Object> map = new HashMap<>();
    private String userId;

    public FirebaseQueueSync() {
        this.id = id;
        userId = userId;
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
    }

    /**
     * Only the first call's id and userId take effect. Later calls return the existing instance
     * and never call sync again, even with different arguments.
     */
    public static FirebaseQueueSync getInstance(String id, String userId) {

        if (instance == null) {
            instance = new FirebaseQueueSync();
            instance.sync(id, userId);
        }

        return instance;

    }

    public void sync(String id, String userId) {

        this.id = id;
        this.userId = userId;

        uploadListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {

                if (dataSnapshot.getKey() != null) {
                    // The queueImageFile field is overwritten by each snapshot. The uploader is
                    // given the object just deserialized, and its constructor starts the upload at
                    // once.
                    queueImageFile = dataSnapshot.getValue(queue.QueueImageFile.class);
                    map.put(dataSnapshot.getKey(), new ImageUploader(id, userId, queueImageFile));
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {

                // The stored uploader gets cancel before a new one is built from the changed
                // value, so every change to an entry begins a new upload of that entry's last
                // path.
                if (dataSnapshot.getKey() != null) {
                    ((ImageUploader) map.get(dataSnapshot.getKey())).cancel();
                    map.remove(dataSnapshot.getKey());

                    queueImageFile = dataSnapshot.getValue(queue.QueueImageFile.class);
                    map.put(dataSnapshot.getKey(), new ImageUploader(id, userId, queueImageFile));
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

                ((ImageUploader)map.get(dataSnapshot.getKey())).cancel();
                map.remove(dataSnapshot.getKey());
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {

            }

            @Override
            public void onCancelled(DatabaseError error) {
            }

        };


        // Fires once with the current value after attaching, and again on each change under
        // QueueDelete/<userId>. An absent node deserializes to null and is skipped, and the
        // handler object is not kept.
        deleteListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                DeleteRequest deleteRequest = dataSnapshot.getValue(DeleteRequest.class);
                if (deleteRequest != null) {
                    new deletion.DeleteRequestHandler(id, userId, deleteRequest);

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

        };

        uploadRef = myRef.child("Queue").child(userId).child(id);
        deleteRef = myRef.child("QueueDelete").child(userId);

        // After attaching, Firebase reports every existing child through onChildAdded, so entries
        // queued earlier are uploaded as well as new ones.
        uploadRef.addChildEventListener(uploadListener);
        deleteRef.addValueEventListener(deleteListener);
    }
}
