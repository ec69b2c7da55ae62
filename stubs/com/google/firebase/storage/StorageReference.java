// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage is not served by
// Maven Central): the location of an object in the local object store. putFile copies the file
// there; getDownloadUrl answers the file:// Uri of the stored copy, or fails when nothing is stored.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String bucket;
    private final String path;

    StorageReference(FirebaseStorage storage, String bucket, String path) {
        this.storage = storage;
        this.bucket = bucket;
        this.path = path;
    }

    static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(part);
        }
        return sb.toString();
    }

    public StorageReference child(String pathString) {
        String child = normalize(pathString);
        return new StorageReference(storage, bucket, path.isEmpty() ? child : path + "/" + child);
    }

    public String getBucket() {
        return bucket;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public UploadTask putFile(Uri uri) {
        return putFile(uri, null);
    }

    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        return new UploadTask(this, storage, uri, metadata);
    }

    public Task<Uri> getDownloadUrl() {
        File file = storage.fileFor(this);
        if (!file.isFile()) return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + bucket + "/" + path));
        return Tasks.forResult(Uri.fromFile(file));
    }

    /** Deletes the stored object; fails when nothing is stored at this location. */
    public Task<Void> delete() {
        File file = storage.fileFor(this);
        if (!file.isFile() || !file.delete()) return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + bucket + "/" + path));
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }
}
