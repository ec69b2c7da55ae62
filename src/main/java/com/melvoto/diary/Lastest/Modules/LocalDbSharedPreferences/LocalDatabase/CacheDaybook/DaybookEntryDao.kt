/*
 * Declares the queries on document_entry: replacing inserts, deletes by id, by age or of every
 * row, and id lookups sorted newest date first.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DaybookEntryDao {
    /**
     * REPLACE makes inserting an existing id overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg diaryEntryRoom: DaybookEntryRoom)

    @Query("SELECT * FROM document_entry ORDER BY date DESC ")
    fun getAll(): List<DaybookEntryRoom>

    @Query("DELETE  FROM document_entry")
    fun deleteAllDiary()

    @Query("DELETE FROM sqlite_sequence WHERE name LIKE 'document_entry'")
    fun deleteTable()

    @Query("DELETE FROM document_entry WHERE id LIKE:document")
    fun deleteDiary(document: String?)

    /**
     * The comparison is strict, so a row whose updated_time equals the argument stays.
     */
    @Query("DELETE FROM document_entry WHERE updated_time <:updateTime")
    fun deleteDiaryWithUpdatedTime(updateTime: Long)

    /**
     * Ids with no stored row are absent from the result, and the output follows date order, not
     * input order.
     */
    @Query("SELECT * FROM document_entry WHERE id in (:list) ORDER BY date DESC")
    fun getOrderedDocument(list: ArrayList<String>): MutableList<DaybookEntryRoom>

    /**
     * Callers supply the wildcards; SQLite LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM document_entry where content like :word ORDER BY date DESC")
    fun searchDiary(word: String): MutableList<DaybookEntryRoom>
}
