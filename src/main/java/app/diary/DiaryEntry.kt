/*
 * Models one diary entry as loaded from Firestore, plus lists that are filled in locally
 * afterwards. checkImage turns the img map into a CloudImage list sorted by creation time and
 * empties the map. checkHtml drops the stored html when it no longer applies.
 */
package app.diary

import com.google.firebase.Timestamp as LogTime
import java.io.Serializable

data class DiaryEntry(var dt: Long? = null,
                      val logTime: LogTime?=null,
                      val cr_dt: Long? = null,
                      var data: String? = null,
                      var title: String? = null,
                      var html: String? = null,
                      val html_logTime: LogTime?=null,
                      var img: HashMap<String, CloudImage2>? = null,
                      var cloud_Images_list_processed: ArrayList<CloudImage>? = null,
                      var local_Images_list_processed: ArrayList<Any>? = null,
                      var all_tags_local: ArrayList<String>? = null,
                      var tag: ArrayList<String>? = null) : Serializable {

    /**
     * Orders images oldest first by created_dt; compareValues puts a null time before any value.
     */
    class CreatedDtComparator : Comparator<CloudImage> {
        override fun compare(o1: CloudImage, o2: CloudImage): Int {
            return compareValues(o1.created_dt, o2.created_dt)
        }
    }

    /**
     * Nulls html if the entry was saved after html was, and also whenever templateChange is false.
     */
    fun checkHtml(templateChange:Boolean) {
        if(html_logTime!=null && logTime!=null){
            if(logTime.toDate().time>html_logTime.toDate().time){
                html=null
            }
        }
        if(!templateChange){
            html = null
        }
    }
    fun checkImage() {
        img?.let {
            // The list is replaced on every call, so a second call, after the map has been
            // cleared, leaves an empty list.
            cloud_Images_list_processed = ArrayList()
            for (entry in it) {
                // Images without a URL are skipped.
                if (entry.value.url != null) {
                    cloud_Images_list_processed?.add(CloudImage(
                            entry.key, entry.value.path, entry.value.url, entry.value.dt))
                }
            }
            it.clear()
            if (cloud_Images_list_processed!!.size > 1) {
                cloud_Images_list_processed!!.sortWith(CreatedDtComparator())
            }
        }
    }
}
