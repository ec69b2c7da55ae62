package com.lorvotro.galdemex.CacheSelect.Frequency

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CacheFrequencyRoomDao {

    /**
     * The row of this frequency id (the key it was saved under), or null.
     */
    @Query("Select * FROM cache_frequency WHERE id = :id")
    fun getFrequencyByName(id: String) : CacheFrequencyRoom?

    @Query("DELETE FROM cache_frequency")
    fun deleteTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg cacheFrequencyRoom: CacheFrequencyRoom)

}
