package com.lorvotro.galdemex.CacheSelect.Select

/**
 * Table and column names of the cached select answers (the names CacheGaldeMexAppDatabase_Impl
 * creates).
 */
object CacheSelectContract {
    const val TABLE_CACHE_SELECT = "CacheSelectRoom"
    const val COLUMN_CACHE_SELECT_ID = "id"
    const val COLUMN_CACHE_SELECT_CATEGORY = "category"
    const val COLUMN_CACHE_SELECT_NAME = "name"
    const val COLUMN_CACHE_SELECT_UPDATED_TIME = "updated_time"
}
