/*
 * Room DAO over the tags table: reads filter rows by document or by tag name, and the grouped
 * queries return each tag name once as CustomTags. Deletes work by tag and document together, by
 * tag alone, by document, or on the whole table.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface  TagsRoomDao{
    @Query("select * from tags")
    fun getAll(): List<TagsRoom>

    @Query("select * from tags where document = :document")
    fun getAllTagsByDocument(document: String): List<TagsRoom>


    @Query("select * from tags where tag_name = :tag_name")
    fun getAllDocumentWithTagName(tag_name: String): List<TagsRoom>


    @Query("select tag_name from tags group by tag_name")
    fun getAllDistinctTagNames(): List<CustomTags>


    /**
     * With list ["a"] and rows tagged a, b and b, this returns b only once.
     */
    @Query("select tag_name from tags where not(tag_name in (:list)) group by tag_name")
    fun getAllTagsNotInList(list:List<String>): List<CustomTags>

    /**
     * Rows with updated_time 0 or below are left out of the upload set.
     */
    @Query("select * from tags where updated_time > 0")
    fun getTagsToUpload(): List<TagsRoom>


    @Insert
    fun insert(vararg tagRoom: TagsRoom)





    /**
     * Removes the tag from one document only, while deleteTag removes it from every document.
     */
    @Query("delete from tags where tag_name = :tag_name AND document = :document")
    fun removeTag( tag_name:String, document: String)

    @Query("delete from tags where tag_name = :tag")
    fun deleteTag(tag:String)

    @Query("delete from tags where document = :document")
    fun removeAllTagsWithDocument(document: String)


    @Query("delete from tags")
    fun deleteTable()


}
