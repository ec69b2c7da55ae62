/*
 * Abstracts where a query for pages between two date strings comes from.
 */
package app.database

import com.google.firebase.database.Query

interface PagesByDateSource {

    fun get(startDate: String, endDate: String): Query?

}
