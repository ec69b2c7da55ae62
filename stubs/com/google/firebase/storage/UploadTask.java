// Stand-in for com.google.firebase.storage.UploadTask (firebase-storage is not served by Maven
// Central): copies a file (file:// or content:// Uri, or a plain path) into the local object store
// and reports it through a real Task: progress listeners hear the finished transfer, then the
// success (or failure) listeners run, all on the main thread.
package com.google.firebase.storage;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.standin.ClassMapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Copies the source into the local store synchronously in the constructor, on the calling thread,
 * instead of uploading in the background as the SDK does, then posts one main-thread step that
 * fails the Task or fires each progress listener once with the finished count before completing
 * it. A progress listener added after that step has run is never called, and getTotalByteCount
 * reads -1 until the copy has finished. Paused listeners are dropped unregistered, and there are
 * no pause, resume or cancel methods, so isCanceled can never become true.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    public class TaskSnapshot {
        private final long bytesTransferred;
        private final StorageMetadata metadata;

        TaskSnapshot(long bytesTransferred, StorageMetadata metadata) {
            this.bytesTransferred = bytesTransferred;
            this.metadata = metadata;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalBytes;
        }

        public StorageMetadata getMetadata() {
            return metadata;
        }

        public UploadTask getTask() {
            return UploadTask.this;
        }
    }

    private final TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new CopyOnWriteArrayList<>();
    private long totalBytes = -1;

    UploadTask(StorageReference ref, FirebaseStorage storage, Uri uri, StorageMetadata metadata) {
        Exception failure = null;
        TaskSnapshot done = null;
        try {
            File target = storage.fileFor(ref);
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("Cannot create " + parent);
            long copied = 0;
            try (InputStream in = open(uri); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; copied += n) out.write(buffer, 0, n);
            }
            totalBytes = copied;
            StorageMetadata stored = new StorageMetadata(metadata, ref);
            storage.putMetadata(ref, stored);
            done = new TaskSnapshot(copied, stored);
        } catch (Exception e) {
            failure = e;
        }
        final Exception error = failure;
        final TaskSnapshot snapshot = done;
        ClassMapper.postToMain(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    source.setException(error);
                    return;
                }
                for (OnProgressListener<? super TaskSnapshot> l : progressListeners) l.onProgress(snapshot);
                source.setResult(snapshot);
            }
        });
    }

    private static InputStream open(Uri uri) throws IOException {
        if ("content".equals(uri.getScheme()) || "android.resource".equals(uri.getScheme())) {
            InputStream in = applicationContext().getContentResolver().openInputStream(uri);
            if (in == null) throw new IOException("Cannot read " + uri);
            return in;
        }
        String path = uri.getPath() != null ? uri.getPath() : uri.toString();
        return new FileInputStream(path);
    }

    /** The running application, for reading content:// Uris (the real SDK gets it from FirebaseApp). */
    private static Context applicationContext() throws IOException {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Context) app;
        } catch (Exception ignored) {
        }
        throw new IOException("No application context to read content Uris");
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    /** The local store never pauses an upload, so a paused listener is never called. */
    public UploadTask addOnPausedListener(OnPausedListener<? super TaskSnapshot> listener) {
        return this;
    }

    // ---- Task, answered by the completion source's task ----

    private Task<TaskSnapshot> task() {
        return source.getTask();
    }

    @Override
    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        task().addOnSuccessListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        task().addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        task().addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(OnFailureListener listener) {
        task().addOnFailureListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(Activity activity, OnFailureListener listener) {
        task().addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(Executor executor, OnFailureListener listener) {
        task().addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public UploadTask addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        task().addOnCompleteListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnCompleteListener(Activity activity, OnCompleteListener<TaskSnapshot> listener) {
        task().addOnCompleteListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnCompleteListener(Executor executor, OnCompleteListener<TaskSnapshot> listener) {
        task().addOnCompleteListener(executor, listener);
        return this;
    }

    @Override
    public UploadTask addOnCanceledListener(OnCanceledListener listener) {
        task().addOnCanceledListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnCanceledListener(Activity activity, OnCanceledListener listener) {
        task().addOnCanceledListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        task().addOnCanceledListener(executor, listener);
        return this;
    }

    @Override
    public <R> Task<R> continueWith(Continuation<TaskSnapshot, R> continuation) {
        return task().continueWith(continuation);
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, Continuation<TaskSnapshot, R> continuation) {
        return task().continueWith(executor, continuation);
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<TaskSnapshot, Task<R>> continuation) {
        return task().continueWithTask(continuation);
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, Continuation<TaskSnapshot, Task<R>> continuation) {
        return task().continueWithTask(executor, continuation);
    }

    @Override
    public <R> Task<R> onSuccessTask(SuccessContinuation<TaskSnapshot, R> continuation) {
        return task().onSuccessTask(continuation);
    }

    @Override
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TaskSnapshot, R> continuation) {
        return task().onSuccessTask(executor, continuation);
    }

    @Override
    public Exception getException() {
        return task().getException();
    }

    @Override
    public TaskSnapshot getResult() {
        return task().getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> exceptionType) throws X {
        return task().getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return task().isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task().isSuccessful();
    }
}
