/*
 * Repository that hands documents straight to the injected parser and clears both cache tables
 * through their processors, keeping no state beyond those collaborators.
 */
package com.lorvotro.galdemex

import com.lorvotro.galdemex.CacheSelect.Frequency.ProcessCacheFrequencyDatabase as CacheFrequencyProcessor
import com.lorvotro.galdemex.CacheSelect.Select.ProcessCacheSelectDatabase
import com.lorvotro.galdemex.DataTypes.GaldeMexData
import parser.GuidedJournalParser

class GaldeMexRepositoryImpl(
    private val parseGaldeMex: GuidedJournalParser,
    private val processCacheSelectDatabase: ProcessCacheSelectDatabase,
    private val processCacheFrequencyDatabase: CacheFrequencyProcessor) : GaldeMexRepository {
    private val TAG: String? = GaldeMexRepositoryImpl::class.simpleName

    /**
     * The frequency table is deleted first, so an exception there leaves the selection table
     * untouched.
     */
    override fun clear() {
        processCacheFrequencyDatabase.deleteTable()
        processCacheSelectDatabase.deleteTable()
    }

    override fun parse(document: String): GaldeMexData {
        return parseGaldeMex.parse(document)
    }
}
