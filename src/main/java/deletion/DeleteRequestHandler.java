package deletion;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.melvoto.diary.Models.DeleteRequest;

import java.util.ArrayList;

/**
 * Works through a delete queue (QueueDelete/&lt;user&gt;): each storage path in the request is
 * deleted from Firebase Storage, deleted paths leave the queue, and the queue node is removed once
 * it is empty. Paths whose deletion fails stay queued for a later run. Work starts in the
 * constructor.
 */
public class DeleteRequestHandler {

    private final DatabaseReference queueReference;
    private final DeleteRequest deleteRequest;
    private int pending;

    public DeleteRequestHandler(String id, String userId, DeleteRequest deleteRequest) {
        this.deleteRequest = deleteRequest;
        this.queueReference = FirebaseDatabase.getInstance().getReference().child("QueueDelete").child(userId);
        ArrayList<String> paths = new ArrayList<>(deleteRequest.getPath());
        pending = paths.size();
        if (pending == 0) {
            queueReference.removeValue();
            return;
        }
        for (final String path : paths) {
            FirebaseStorage.getInstance().getReference().child(path).delete().addOnCompleteListener(task -> {
                if (task.isSuccessful()) deleteRequest.getPath().remove(path);
                pending = pending - 1;
                if (pending == 0) save();
            });
        }
    }

    private void save() {
        if (deleteRequest.getPath().isEmpty()) queueReference.removeValue();
        else queueReference.setValue(deleteRequest);
    }
}
