/*
 * Builds the field maps written to a Firestore diary document. create gives a full document, while
 * update gives only the changed fields. logTime and html_logTime use FieldValue.serverTimestamp,
 * so the server sets them at write time. update uses FieldValue.delete to remove fields.
 */
package app.diary

import com.google.firebase.firestore.FieldValue

class DiaryEntryPayload{
    private val TAG = DiaryEntryPayload::class.java.simpleName
    /**
     * Null title, data, html and template are left out, as is an empty tag list; html_logTime is
     * written only together with html.
     */
    fun create(dt:Long,dateGmt:Long,
               created_dt: Long,
               title: String?,
               data: String?,
               tags: HashMap<String, TagItem>?,template:String?,
               listOfTags: ArrayList<String>? = null,
               html: String? = null): HashMap<String,Any>{
        val diary_map = HashMap<String,Any>()
        diary_map.put("dt", dt)
        diary_map.put("dt_gmt", dateGmt)

        diary_map.put("cr_dt", created_dt)
        diary_map.put("logTime",FieldValue.serverTimestamp())
        diary_map.put("src",0)
        if (data != null) {
            diary_map.put("data", data)
        }
        if (html!= null) {
            diary_map.put("html", html)
            diary_map.put("html_logTime",FieldValue.serverTimestamp())
        }
        if(title!=null){
            diary_map.put("title",title)
        }
        if (template != null) {
            diary_map.put("template_pick_id", template)
        }
        if (listOfTags!=null && listOfTags.size > 0) {
            diary_map.put("tag", listOfTags)
        }
        return diary_map
    }

    /**
     * Each changes flag gates its own field, while logTime and upd_src are written on every
     * update.
     */
    fun update(dt:Long, dateGmt: Long, changesMadeInDate: Boolean, title: String?, changesMadeInTitle: Boolean,
               data: String?, changesMadInData: Boolean,
               imageToRemove: ArrayList<String>? = null,template:String?,
               tagsAdded: ArrayList<String>? = null,
               tagsRemoved: ArrayList<String>? = null,
               listOfCloudTags: ArrayList<String>? = null,
               html: String?): HashMap<String,Any>{
        val diary_map = HashMap<String,Any>()
        if (changesMadeInDate){
            diary_map.put("dt", dt)
            diary_map.put("dt_gmt", dateGmt)
        }
        diary_map.put("logTime",FieldValue.serverTimestamp())
        imageToRemove?.let {
            for (img in it) {
                // A dotted key names one entry inside the img map, so only that image is deleted;
                // for example, "img.a1" removes key a1.
                diary_map.put("img." + img,FieldValue.delete())
            }
        }
        template?.let{
            diary_map.put("template_pick_id",template)
        }
        // When data changed, null data is stored as an empty string, and null html deletes the
        // html field instead of storing it.
        if(changesMadInData){
            if (data!=null){
                diary_map.put("data", data)
            } else {
                diary_map.put("data", "")
            }
                if(html==null){
                    diary_map.put("html", FieldValue.delete())
                }else{
                    diary_map.put("html", html)
                    diary_map.put("html_logTime",FieldValue.serverTimestamp())
                }
        }else if (html != null) {
            diary_map.put("html_logTime",FieldValue.serverTimestamp())
        }
        if (changesMadeInTitle){
            if (title!=null) {
                diary_map.put("title", title)
            } else {
                diary_map.put("title", "")
            }
        }
        // The tag list is rewritten only when all three lists are given and at least one tag was
        // added or removed.
        if (tagsAdded!=null && tagsRemoved!=null && listOfCloudTags!=null) {
            if (tagsAdded.size > 0 || tagsRemoved.size > 0) {
                diary_map.put("tag", listOfCloudTags)
            }
        }
        diary_map.put("upd_src",0)
        return diary_map
    }
}
