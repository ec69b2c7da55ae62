package parser

import com.lorvotro.galdemex.DataTypes.GaldeMexData

/** Reads a guide document (JSON) into its pages and settings. */
interface GuidedJournalParser {
    fun parse(document: String): GaldeMexData
}
