/*
 * Request body sent as JSON: the auth token plus the image file paths to read.
 */
package handwriting

data class HandWritingRequest(var token: String, var image_path_list: ArrayList<String>) {

}
