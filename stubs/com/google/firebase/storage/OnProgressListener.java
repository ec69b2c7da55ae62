// Stand-in for com.google.firebase.storage.OnProgressListener (firebase-storage is not served by
// Maven Central): hears how far an upload has got.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
