package queue;

import java.util.ArrayList;

/**
 * One upload queue entry (Queue/&lt;user&gt;/&lt;id&gt;/&lt;page id&gt;): the page the images belong to and
 * the local file paths still waiting to be uploaded. Bean form, so the Realtime Database can map
 * it both ways.
 */
public class QueueImageFile {

    private String pageId;
    private ArrayList<String> filePath = new ArrayList<>();

    public QueueImageFile() {
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public ArrayList<String> getFilePath() {
        return filePath;
    }

    public void setFilePath(ArrayList<String> filePath) {
        this.filePath = filePath;
    }
}
