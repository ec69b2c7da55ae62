/*
 * Holds one review: reviewer name, review text and a Float rating.
 */
package app.premium

data class Reviews(val reviewerName: String, val review: String, val rating: Float)
