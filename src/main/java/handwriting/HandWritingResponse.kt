/*
 * Decoded server reply: status, per-path results, and an optional error message and code.
 */
package handwriting

data class HandWritingResponse(var status: String, var result_json: HashMap<String, HandWritingIndividualResponse>, var error: String? = null, var code: Int? = null) {

}
