/*
 * Pairs one image file path with the recognition response returned for it.
 */
package handwriting

import java.io.Serializable

data class ArrayHandWritingResult(
    var imagePath: String,
    var resposnse: HandWritingIndividualResponse
) : Serializable {
}
