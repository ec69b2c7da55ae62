// Stand-in for com.google.firebase.storage.OnPausedListener (firebase-storage is not served by
// Maven Central): hears an upload being paused (the local store never pauses one).
package com.google.firebase.storage;

public interface OnPausedListener<ProgressT> {
    void onPaused(ProgressT snapshot);
}
