/*
 * Room data-access methods for the cached selection table: insert-or-replace rows by id, read one
 * category's rows oldest first, delete one name in a category, or clear the table.
 */
package com.lorvotro.galdemex.CacheSelect.Select

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CacheSelectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg cacheSelect: CacheSelectRoom)

    @Query("select * from ${CacheSelectContract.TABLE_CACHE_SELECT} where ${CacheSelectContract.COLUMN_CACHE_SELECT_CATEGORY} = :group order by ${CacheSelectContract.COLUMN_CACHE_SELECT_UPDATED_TIME} asc")
    fun getAllNameByGroup(group: String): List<CacheSelectRoom>

    /**
     * The name match is exact and case-sensitive, so callers must pass the stored spelling;
     * returns the count of deleted rows.
     */
    @Query("delete from ${CacheSelectContract.TABLE_CACHE_SELECT} where ${CacheSelectContract.COLUMN_CACHE_SELECT_NAME} = :name and ${CacheSelectContract.COLUMN_CACHE_SELECT_CATEGORY} = :group")
    fun deleteByNameGroup(name: String, group: String): Int

    @Query("delete from ${CacheSelectContract.TABLE_CACHE_SELECT}")
    fun deleteTable()
}
