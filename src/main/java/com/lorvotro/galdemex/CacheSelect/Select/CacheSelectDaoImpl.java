/*
 * Stores and reads the select answers cached per category in CacheSelectRoom. Writes go through
 * the insertion adapter or a shared, pooled statement, each inside its own transaction.
 * deleteByNameGroup reports how many rows it removed, and getAllNameByGroup lists one category's
 * rows, oldest first by updated_time.
 */
package com.lorvotro.galdemex.CacheSelect.Select;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO for the CacheSelectRoom table (the select answers a user typed, by group). Each write runs in
 * its own transaction and is refused inside a suspending transaction.
 */
public final class CacheSelectDaoImpl implements CacheSelectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CacheSelectRoom> __insertionAdapterOfCacheSelectRoom;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByNameGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public CacheSelectDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheSelectRoom = new EntityInsertionAdapter<CacheSelectRoom>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts with an existing one on a unique key replaces it rather than
        // failing the insert.
        return "INSERT OR REPLACE INTO `CacheSelectRoom` (`id`,`category`,`name`,`updated_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CacheSelectRoom entity) {
        // Bind positions 1 to 4 match the column list of the INSERT above.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getCategory());
        statement.bindString(3, entity.getName());
        // updated_time is the value getAllNameByGroup sorts on.
        statement.bindLong(4, entity.getUpdated_time());
      }
    };
    this.__preparedStmtOfDeleteByNameGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The method's group argument is compared with the category column; name and category must
        // both match exactly for a row to go.
        final String _query = "delete from CacheSelectRoom where name = ? and category = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CacheSelectRoom";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CacheSelectRoom... cacheSelect) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheSelectRoom.insert(cacheSelect);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByNameGroup(final String name, final String group) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNameGroup.acquire();
    int _argIndex = 1;
    // name fills the first placeholder and group the second, in the order the SQL uses them.
    _stmt.bindString(_argIndex, name);
    _argIndex = 2;
    _stmt.bindString(_argIndex, group);
    int _result;
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of rows removed, e.g. 0 when that name is not cached
      // under that category.
      _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement can be
      // acquired again.
      __preparedStmtOfDeleteByNameGroup.release(_stmt);
    }
    return _result;
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      // Removes the rows of every category at once.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public List<CacheSelectRoom> getAllNameByGroup(final String group) {
    // Ascending order puts the oldest answer first and the newest last.
    final String _sql = "select * from CacheSelectRoom where category = ? order by updated_time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, group);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpdatedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updated_time");
      // Capacity is the cursor's row count; an unknown category gives an empty list, not null.
      final List<CacheSelectRoom> _result = new ArrayList<CacheSelectRoom>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once.
      while(_cursor.moveToNext()) {
        final CacheSelectRoom _item = new CacheSelectRoom(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfCategory),
            _cursor.getString(_cursorIndexOfName),
            _cursor.getLong(_cursorIndexOfUpdatedTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column is a string or a long.
    return Collections.emptyList();
  }
}
