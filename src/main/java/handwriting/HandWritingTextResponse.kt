/*
 * Wraps the recognized text for one image in a single string field.
 */
package handwriting

import java.io.Serializable

data class HandWritingTextResponse(var data: String): Serializable {

}
