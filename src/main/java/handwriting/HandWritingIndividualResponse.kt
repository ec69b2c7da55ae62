/*
 * Holds one image's recognition status and its text payload, serializable for passing along.
 */
package handwriting

import java.io.Serializable

data class HandWritingIndividualResponse(
    var status: String,
    var response_json: HandWritingTextResponse
) : Serializable {
}
