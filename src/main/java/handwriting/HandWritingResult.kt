/*
 * Outcome handed to the listener: matched results, their cloud types, and ids keyed by path.
 */
package handwriting

import java.io.Serializable
import app.diary.CloudImage2

data class HandWritingResult(var documentId: String?, var list: ArrayList<ArrayHandWritingResult>, var imageCloudType: HashMap<String, CloudImage2>, var imageId: HashMap<String, String>): Serializable {

}
