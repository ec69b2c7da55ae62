/*
 * Holds the status and error strings of a tag edit response.
 */
package tagedit

data class EditTagsResponse(val status: String, val error: String)
