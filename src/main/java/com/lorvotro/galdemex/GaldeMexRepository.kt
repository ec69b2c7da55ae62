/*
 * Contract for parsing a document into GaldeMexData and wiping cached tables.
 */
package com.lorvotro.galdemex

import com.lorvotro.galdemex.DataTypes.GaldeMexData

interface GaldeMexRepository {

    fun clear()
    fun parse(document: String): GaldeMexData
}
