// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage is not served by Maven
// Central): a local object store. Uploaded files are copied under
// <java.io.tmpdir>/firebase-storage-standin/<bucket>/<path>, their metadata is kept in memory, and
// the download URL of an object is the file:// Uri of its stored copy, which image loaders can read.
package com.google.firebase.storage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final String DEFAULT_BUCKET = "default-bucket";
    private static FirebaseStorage instance;

    private final File root = new File(System.getProperty("java.io.tmpdir"), "firebase-storage-standin");
    private final Map<String, StorageMetadata> metadata = new HashMap<>();

    private FirebaseStorage() {}

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, DEFAULT_BUCKET, "");
    }

    /** A reference from a "gs://bucket/path" address. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        if (!fullUrl.startsWith("gs://")) throw new IllegalArgumentException("Only gs:// addresses are stored locally: " + fullUrl);
        String rest = fullUrl.substring(5);
        int slash = rest.indexOf('/');
        String bucket = slash < 0 ? rest : rest.substring(0, slash);
        String path = slash < 0 ? "" : rest.substring(slash + 1);
        return new StorageReference(this, bucket, StorageReference.normalize(path));
    }

    File fileFor(StorageReference ref) {
        return new File(new File(root, ref.getBucket()), ref.getPath());
    }

    synchronized void putMetadata(StorageReference ref, StorageMetadata m) {
        metadata.put(ref.getBucket() + "/" + ref.getPath(), m);
    }

    synchronized StorageMetadata getMetadata(StorageReference ref) {
        return metadata.get(ref.getBucket() + "/" + ref.getPath());
    }
}
