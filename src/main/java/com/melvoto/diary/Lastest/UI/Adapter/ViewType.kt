package com.melvoto.diary.Lastest.UI.Adapter

/**
 * Group view types of the entries list; the ordinal is the adapter's view type number.
 */
enum class ViewType {
    ENTRY,
    TAG,
    THROWBACK
}
