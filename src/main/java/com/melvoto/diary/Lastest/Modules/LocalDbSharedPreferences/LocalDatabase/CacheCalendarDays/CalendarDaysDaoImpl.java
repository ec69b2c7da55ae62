/*
 * Data-access object for the CalendarDaysRoom table. It runs each write inside a transaction on
 * the shared RoomDatabase, and each read maps cursor rows into CalendarDaysRoom objects. The
 * insertion adapter and the two delete statements are prepared once in the constructor and reused;
 * each use acquires a statement and releases it in a finally block. Reads return every row, or
 * rows filtered by a date range and an updated_time bound.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CalendarDaysDaoImpl implements DiaryEntryRoomDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting an entity whose id already exists overwrites that row
   * instead of failing.
   */
  private final EntityInsertionAdapter<CalendarDaysRoom> __insertionAdapterOfCalendarDaysRoom;

  /**
   * Shared statements are compiled once and reused. Each call acquires one and must release it, or
   * later calls cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDiary;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public CalendarDaysDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalendarDaysRoom = new EntityInsertionAdapter<CalendarDaysRoom>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CalendarDaysRoom` (`id`,`date`,`updated_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CalendarDaysRoom entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getDate());
        statement.bindLong(3, entity.getUpdated_time());
      }
    };
    this.__preparedStmtOfDeleteDiary = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CalendarDaysRoom WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CalendarDaysRoom";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CalendarDaysRoom... calendarDaysRoom) {
    // Throws if called inside a suspending transaction, where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the varargs array is written in one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and all are rolled back. An empty array commits
      // without changing anything.
      __insertionAdapterOfCalendarDaysRoom.insert(calendarDaysRoom);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows deleted, which is 0 or 1 since id is the primary key. A null id
   * binds NULL, and `id = NULL` matches no row in SQL, so the result is 0.
   */
  @Override
  public int deleteDiary(final String idDiaryEntry) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDiary.acquire();
    int _argIndex = 1;
    if (idDiaryEntry == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idDiaryEntry);
    }
    int _result;
    __db.beginTransaction();
    try {
      _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is free for the next acquire
      // whether the delete succeeded or threw.
      __preparedStmtOfDeleteDiary.release(_stmt);
    }
    return _result;
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table. The count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public List<CalendarDaysRoom> getAll() {
    // The query has no ORDER BY, so the order of rows is whatever SQLite returns.
    final String _sql = "SELECT * FROM CalendarDaysRoom";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUpdatedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updated_time");
      // The list is sized from the cursor's row count; an empty table yields an empty list, never
      // null.
      final List<CalendarDaysRoom> _result = new ArrayList<CalendarDaysRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CalendarDaysRoom _item;
        final String _tmpId;
        // id is declared NOT NULL, but a null value is still checked for and mapped to null
        // instead of calling getString.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final long _tmpUpdated_time;
        _tmpUpdated_time = _cursor.getLong(_cursorIndexOfUpdatedTime);
        _item = new CalendarDaysRoom(_tmpId,_tmpDate,_tmpUpdated_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CalendarDaysRoom> loadAllDiaryBetweenDates(final long dateFrom, final long dateTo,
      final long updatedTime) {
    // BETWEEN includes both ends. For example, dateFrom=100, dateTo=200, updatedTime=50 returns
    // rows with date 100 to 200 and updated_time below 50, oldest date first. If dateFrom is
    // greater than dateTo, nothing is returned.
    final String _sql = "select * from CalendarDaysRoom where date between ? and ? and  updated_time < ?  ORDER BY date ASC";
    // The three placeholders are bound in SQL order: dateFrom, then dateTo, then updatedTime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dateFrom);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dateTo);
    _argIndex = 3;
    _statement.bindLong(_argIndex, updatedTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUpdatedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updated_time");
      // Rows are mapped exactly as in getAll. The cursor is closed and the query released in the
      // finally block, even if mapping throws.
      final List<CalendarDaysRoom> _result = new ArrayList<CalendarDaysRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CalendarDaysRoom _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final long _tmpUpdated_time;
        _tmpUpdated_time = _cursor.getLong(_cursorIndexOfUpdatedTime);
        _item = new CalendarDaysRoom(_tmpId,_tmpDate,_tmpUpdated_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so the database's getRequiredTypeConverters registers no converters for
   * this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
