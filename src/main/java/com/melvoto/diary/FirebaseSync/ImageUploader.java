package com.melvoto.diary.FirebaseSync;

import android.net.Uri;
import android.os.Environment;

import com.melvoto.diary.Models.DiaryEntry;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.net.URI;

public class ImageUploader {

    String TAG = "FirebaseUpload.class";
    String userId;

    StorageReference storageRef;
    FirebaseStorage storage;
    queue.QueueImageFile queueImageFile;
    int counter = 0;
    StorageMetadata metadata;
    UploadTask uploadTask;
    String id;
    /**
     * Set once in upload; the asynchronous callbacks later read and remove the path at this same
     * index of the entry's list.
     */
    int imageIndex = 0;
    File file;
    Uri uri;

    ImageUploader(String id, String userId, queue.QueueImageFile queueImageFile) {
        this.userId = userId;
        this.id = id;
        this.queueImageFile = queueImageFile;
        this.storage = FirebaseStorage.getInstance();
        this.storageRef = storage.getReferenceFromUrl("gs://YOUR_PROJECT_ID.appspot.com");
        upload();
    }

    private void upload() {

        // Upload the last file of the queue entry
        imageIndex = queueImageFile.getFilePath().size() - 1;
        // With three paths imageIndex is 2; with an empty list it is -1 and get throws
        // IndexOutOfBoundsException. The stored string is parsed as a URI, and only its path part
        // is used to find the local file.
        file = new File(URI.create(queueImageFile.getFilePath().get(imageIndex)).getPath());
        if (file.exists()) {

            // Every file gets the image/webp content type. FileName carries the full queued
            // string, so the success callback can match it against the page's imagesPath entries.
            metadata = new StorageMetadata.Builder()
                    .setContentType("image/webp")
                    .setCustomMetadata("FileName", queueImageFile.getFilePath().get(imageIndex))
                    .build();

            uri = Uri.parse(queueImageFile.getFilePath().get(imageIndex));
            // The object name uses the last segment of the queued string: a path ending in a.webp
            // on page p1 becomes images/<userId>/p1/a.webp, so two queued files with the same name
            // on one page map to the same object.
            uploadTask = storageRef.child("images/" + userId + "/" + queueImageFile.getPageId() + "/" + uri.getLastPathSegment()).putFile(uri, metadata);

            uploadTask.addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                    taskSnapshot.getBytesTransferred();
                    taskSnapshot.getTotalByteCount();
                }
            }).addOnPausedListener(new com.google.firebase.storage.OnPausedListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onPaused(UploadTask.TaskSnapshot taskSnapshot) {
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    // A failed upload only prints the trace and changes nothing in the database,
                    // so the queue entry still holds this path.
                    exception.printStackTrace();
                }
            }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                    // Both values are needed: the storage path goes into imagesPath and the
                    // download URL into images.
                    taskSnapshot.getMetadata().getReference().getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri downloadUrl) {
                            final String downloadLink = downloadUrl.toString();

                            FirebaseDatabase database = FirebaseDatabase.getInstance();
                            DatabaseReference myRef = database.getReference();

                            DatabaseReference newUploadingFileExists = database.getReference();

                            final String fileName = taskSnapshot.getMetadata().getCustomMetadata("FileName");

                            // push adds a record under a new unique key each time, so repeated
                            // uploads of the same path are all recorded.
                            newUploadingFileExists.child("UploadingFileExists").child(userId)
                                    .push().setValue(queueImageFile.getFilePath().get(imageIndex));

                            final DatabaseReference reference1 = newUploadingFileExists.child("Diary_Pages").child(userId)
                                    .child(queueImageFile.getPageId()).getRef();

                            reference1.addListenerForSingleValueEvent(new ValueEventListener() {

                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    DiaryEntry diaryEntry = dataSnapshot.getValue(DiaryEntry.class);
                                    if (diaryEntry != null) {
                                        // Replace the local path with the uploaded one
                                        for (int i = 0; i < diaryEntry.getImagesPath().size(); i++) {
                                            // Every slot whose path equals the uploaded file is
                                            // updated, and the whole page is written after each
                                            // match; images and imagesPath are changed at the same
                                            // index.
                                            if (diaryEntry.getImagesPath().get(i).equals(fileName)) {
                                                diaryEntry.getImagesPath().set(i, taskSnapshot.getMetadata().getPath());
                                                diaryEntry.getImages().set(i, downloadLink);
                                                diaryEntry.getImagesPath().set(i, taskSnapshot.getMetadata().getPath());
                                                myRef.child("Diary_Pages").child(userId).child(queueImageFile.getPageId()).setValue(diaryEntry);
                                            }
                                        }

                                        reference1.removeEventListener(this);
                                        // imageIndex is an int, so this removes by position,
                                        // taking out the path that was just uploaded.
                                        queueImageFile.getFilePath().remove(imageIndex);

                                        // Delete the local copy if it came from the app's cache
                                        if (file.exists()) {
                                            // The check is a substring match on the file's path,
                                            // so files outside that cache folder stay on disk.
                                            if (file.getPath().contains("/" + Environment.DIRECTORY_PICTURES + "/Daybook/Cache")) {
                                                file.delete();
                                            }
                                        }

                                        if (queueImageFile.getFilePath().size() != 0) {
                                            myRef.child("Queue").child(userId).child(id).child(queueImageFile.getPageId()).setValue(queueImageFile);
                                            return;
                                        }
                                    }

                                    // Reached when the path list is now empty or when the page was
                                    // not found; in the second case any other queued paths are
                                    // dropped along with the entry.
                                    myRef.child("Queue").child(userId).child(id).child(queueImageFile.getPageId()).getRef().removeValue();
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {

                                }

                            });

                        }
                    });


                }
            });

        } else {

            // Record the missing file in the database
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference myRef = database.getReference();
            DatabaseReference newUploadingFileNotExists = database.getReference();
            newUploadingFileNotExists.child("UploadingFileNotExists").child(userId)
                    .push().setValue(queueImageFile.getFilePath().get(imageIndex));

            // Remove the missing image from its page
            final DatabaseReference reference1 = newUploadingFileNotExists.child("Diary_Pages").child(userId)
                    .child(queueImageFile.getPageId()).getRef();

            reference1.addListenerForSingleValueEvent(new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    DiaryEntry diaryEntry = dataSnapshot.getValue(DiaryEntry.class);

                    if (diaryEntry != null) {
                        for (int i = 0; i < diaryEntry.getImagesPath().size(); i++) {
                            // Matching is against the queued string itself. After a removal both
                            // lists shift left, and i-- makes the loop check the same index again:
                            // with matches at 1 and 2, removing 1 moves the old 2 to index 1,
                            // which the next pass examines.
                            if (diaryEntry.getImagesPath().get(i).equals(queueImageFile.getFilePath().get(imageIndex))) {
                                diaryEntry.getImages().remove(i);
                                diaryEntry.getImagesPath().remove(i); //Also Remove from the image path string
                                myRef.child("Diary_Pages").child(userId).child(queueImageFile.getPageId()).setValue(diaryEntry);
                                i--;
                            }
                        }
                    }

                    reference1.removeEventListener(this);
                    // Unlike the upload branch, the path is removed and the entry is rewritten or
                    // deleted even when the page was not found.
                    queueImageFile.getFilePath().remove(imageIndex);

                    if (queueImageFile.getFilePath().size() == 0) {
                        myRef.child("Queue").child(userId).child(id).child(queueImageFile.getPageId()).getRef().removeValue();

                    } else {
                        myRef.child("Queue").child(userId).child(id).child(queueImageFile.getPageId()).setValue(queueImageFile);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }

    public void cancel() {

    }
}
