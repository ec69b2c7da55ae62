/*
 * Reads and writes guide answer times in the cache_frequency table. Inserts and the table wipe
 * each run between begin, success and end of a transaction, so a failure rolls the write back. The
 * lookup by id is one query whose cursor and statement are freed in finally. The delete statement
 * is compiled once and shared, acquired and released around each use.
 */
package com.lorvotro.galdemex.CacheSelect.Frequency;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO for the cache_frequency table (when each guide was last answered). Each write runs in its own
 * transaction and is refused inside a suspending transaction.
 */
public final class CacheFrequencyDaoImpl implements CacheFrequencyRoomDao {
  private final RoomDatabase __db;

  /**
   * Binds one entity's three values into the INSERT and is reused for every row passed in.
   */
  private final EntityInsertionAdapter<CacheFrequencyRoom> __insertionAdapterOfCacheFrequencyRoom;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public CacheFrequencyDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheFrequencyRoom = new EntityInsertionAdapter<CacheFrequencyRoom>(__db) {
      @Override
      public String createQuery() {
        // Saving a frequency id again replaces its row (a guide finished a second time).
        return "INSERT OR REPLACE INTO `cache_frequency` (`id`,`guide_id`,`updated_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CacheFrequencyRoom entity) {
        // Positions 1 to 3 follow the column order of the INSERT above.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getGuide_id());
        statement.bindLong(3, entity.getUpdated_time());
      }
    };
    // acquire hands out the compiled DELETE and release returns it for the next call.
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cache_frequency";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CacheFrequencyRoom... cacheFrequencyRoom) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the varargs go in within this one transaction; an empty call inserts nothing.
      __insertionAdapterOfCacheFrequencyRoom.insert(cacheFrequencyRoom);
      // Reached only when every insert succeeded; without it endTransaction rolls all of them
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even on failure, so the shared
      // statement is free again.
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public CacheFrequencyRoom getFrequencyByName(final String id) {
    final String _sql = "Select * FROM cache_frequency WHERE id = ?";
    // The pooled query holds one argument, and release in finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is used.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a column is missing, so a schema that differs fails here
      // rather than reading wrong columns.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGuideId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "guide_id");
      final int _cursorIndexOfUpdatedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updated_time");
      final CacheFrequencyRoom _result;
      // Only the first matching row is read; no row gives null.
      if (_cursor.moveToFirst()) {
        _result = new CacheFrequencyRoom(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfGuideId),
            _cursor.getLong(_cursorIndexOfUpdatedTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column is a string or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
