package com.melvoto.diary.Models;

import java.util.ArrayList;

/**
 * Queue of storage paths of removed images waiting for deletion (QueueDelete/&lt;user&gt;).
 */
public class DeleteRequest {

    private ArrayList<String> path = new ArrayList<>();

    public DeleteRequest() {
    }

    public ArrayList<String> getPath() {
        return path;
    }

    public void setPath(ArrayList<String> path) {
        this.path = path;
    }
}
