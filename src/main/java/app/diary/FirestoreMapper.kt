/*
 * Builds field maps for Firestore writes: create fills a new document, update holds only the
 * changed fields, and both stamp logTime with the server's time.
 */
package app.diary

import com.google.firebase.firestore.FieldValue

class FirestoreMapper {
    fun create(dt:Long, name:String?, data:String?):HashMap<String,Any>{
        val map = HashMap<String,Any>()
        map["dt"] = dt
        map["cr_dt"] = dt
        map["logTime"] = FieldValue.serverTimestamp()
        name?.let{
            map["name"] = it
        }
        data?.let{
            map["data"] = it
        }
        return map
    }

    fun update(changesMadeInName:Boolean, name:String?, changesMadeInData:Boolean, data:String?):HashMap<String,Any>{
        val map = HashMap<String,Any>()

        when {
            // A flagged change with a null value is stored as an empty string, so the field is
            // cleared instead of being left out of the map.
            changesMadeInData -> when {
                data != null -> map["data"] = data
                else -> map["data"] = ""
            }
        }
        when {
            changesMadeInName -> when {
                name != null -> map["name"] = name
                else -> map["name"] = ""
            }
        }
        map["logTime"] = FieldValue.serverTimestamp()
        return map
    }

}
