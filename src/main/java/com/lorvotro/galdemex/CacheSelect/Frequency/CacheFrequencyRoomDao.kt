package com.lorvotro.galdemex.CacheSelect.Frequency

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CacheFrequencyRoomDao {

    /**
     * Returns null when no row has this guide_id. If several do, only one is returned.
     */
    @Query("Select * FROM cache_frequency WHERE guide_id = :id")
    fun getFrequencyByName(id: String) : CacheFrequencyRoom?

    @Query("DELETE FROM cache_frequency")
    fun deleteTable()

    @Insert
    fun insert(vararg cacheFrequencyRoom: CacheFrequencyRoom)

}
