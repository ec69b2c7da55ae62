package app.diary

/**
 * The parcelable form of a diary entry passed between screens; DiaryEntryParcable holds it.
 */
typealias DiaryEntryParcel = DiaryEntryParcable
