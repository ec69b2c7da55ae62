package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for the document_entry table, running the queries declared on {@link DaybookEntryDao}.
 */
public final class DaybookEntryDaoImpl implements DaybookEntryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DaybookEntryRoom> __insertionAdapterOfDaybookEntryRoom;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDiary;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDiary;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDiaryWithUpdatedTime;

  public DaybookEntryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDaybookEntryRoom = new EntityInsertionAdapter<DaybookEntryRoom>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_entry` (`id`,`date`,`updated_time`,`title`,`content`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DaybookEntryRoom entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getDate());
        statement.bindLong(3, entity.getUpdated_time());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContent());
        }
      }
    };
    this.__preparedStmtOfDeleteAllDiary = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE  FROM document_entry";
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM sqlite_sequence WHERE name LIKE 'document_entry'";
      }
    };
    this.__preparedStmtOfDeleteDiary = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM document_entry WHERE id LIKE?";
      }
    };
    this.__preparedStmtOfDeleteDiaryWithUpdatedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM document_entry WHERE updated_time <?";
      }
    };
  }

  @Override
  public void insert(final DaybookEntryRoom... diaryEntryRoom) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDaybookEntryRoom.insert(diaryEntryRoom);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDiary() {
    execute(__preparedStmtOfDeleteAllDiary, null);
  }

  @Override
  public void deleteTable() {
    execute(__preparedStmtOfDeleteTable, null);
  }

  @Override
  public void deleteDiary(final String document) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDiary.acquire();
    // id LIKE NULL matches no row, so a null document deletes nothing.
    if (document == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, document);
    }
    run(__preparedStmtOfDeleteDiary, _stmt);
  }

  @Override
  public void deleteDiaryWithUpdatedTime(final long updateTime) {
    execute(__preparedStmtOfDeleteDiaryWithUpdatedTime, updateTime);
  }

  @Override
  public List<DaybookEntryRoom> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM document_entry ORDER BY date DESC ", 0));
  }

  @Override
  public List<DaybookEntryRoom> getOrderedDocument(final ArrayList<String> list) {
    // One placeholder per id, as Room expands (:list).
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM document_entry WHERE id in (");
    for (int _i = 0; _i < list.size(); _i++) {
      _stringBuilder.append(_i == 0 ? "?" : ",?");
    }
    _stringBuilder.append(") ORDER BY date DESC");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), list.size());
    int _argIndex = 1;
    for (String _item : list) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return query(_statement);
  }

  @Override
  public List<DaybookEntryRoom> searchDiary(final String word) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM document_entry where content like ? ORDER BY date DESC", 1);
    _statement.bindString(1, word);
    return query(_statement);
  }

  /** Runs a shared statement; a non-null argument (String or Long) is bound to its one placeholder. */
  private void execute(final SharedSQLiteStatement statement, final Object argument) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    if (argument instanceof Long) {
      _stmt.bindLong(1, (Long) argument);
    } else if (argument != null) {
      _stmt.bindString(1, argument.toString());
    }
    run(statement, _stmt);
  }

  private void run(final SharedSQLiteStatement statement, final SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  private List<DaybookEntryRoom> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final List<DaybookEntryRoom> _result = new ArrayList<DaybookEntryRoom>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new DaybookEntryRoom(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getLong(_cursorIndexOfDate),
            _cursor.getLong(_cursorIndexOfUpdatedTime),
            _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
            _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
