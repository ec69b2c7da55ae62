/*
 * Stores image rows, each holding a path, a document and an update time, and runs inserts, deletes
 * and reads on them through Room. The three DELETE statements are compiled once in the constructor
 * as SharedSQLiteStatement objects and reused through execute. Each read acquires a fresh
 * RoomSQLiteQuery and maps the cursor through query. Every public method first asserts that it is
 * not running inside a suspending transaction, and each write runs in its own transaction.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images;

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
 * DAO for the CAPTUREIMAGE table, running the queries declared on {@link ImageRoomDao}.
 */
public final class ImageRoomDaoImpl implements ImageRoomDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that breaks a unique constraint replaces the existing row
   * instead of making the insert fail.
   */
  private final EntityInsertionAdapter<ImageRoom> __insertionAdapterOfImageRoom;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  private final SharedSQLiteStatement __preparedStmtOfRemoveImage;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllImagesWithDocument;

  public ImageRoomDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageRoom = new EntityInsertionAdapter<ImageRoom>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CAPTUREIMAGE` (`Image_path`,`Document`,`Updated_Time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ImageRoom entity) {
        // bindString rejects null, so an entity must have both its path and its document set
        // before insert.
        statement.bindString(1, entity.getImage_path());
        statement.bindString(2, entity.getDocument());
        statement.bindLong(3, entity.getUpdated_time());
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CAPTUREIMAGE";
      }
    };
    this.__preparedStmtOfRemoveImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CAPTUREIMAGE WHERE Image_path = ?";
      }
    };
    this.__preparedStmtOfRemoveAllImagesWithDocument = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CAPTUREIMAGE WHERE `Document` = ?";
      }
    };
  }

  @Override
  public void insert(final ImageRoom... imageRoom) {
    // All rows of one varargs call go through a single transaction. If any row throws, the
    // transaction is not marked successful, and endTransaction rolls back every row of the call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageRoom.insert(imageRoom);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    // Passing null leaves the statement unbound, which suits this DELETE because it has no
    // placeholder.
    execute(__preparedStmtOfDeleteTable, null);
  }

  @Override
  public void removeImage(final String imagePath) {
    // Deletes only the rows whose path matches exactly.
    execute(__preparedStmtOfRemoveImage, imagePath);
  }

  @Override
  public void removeAllImagesWithDocument(final String document) {
    execute(__preparedStmtOfRemoveAllImagesWithDocument, document);
  }

  @Override
  public ImageRoom getImageToUpload() {
    // Ascending time with LIMIT 1 picks the oldest row. For example, rows at times 500 and 200
    // yield the row at 200. An empty table gives an empty list, which becomes null here.
    final List<ImageRoom> _result = query(RoomSQLiteQuery.acquire("SELECT * from CAPTUREIMAGE ORDER BY Updated_Time ASC LIMIT 1", 0));
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<ImageRoom> getAllImagesByDocument(final String document) {
    // Returns the document's rows oldest first, or an empty list when it has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CAPTUREIMAGE WHERE `Document` = ? ORDER BY Updated_Time ASC ", 1);
    _statement.bindString(1, document);
    return query(_statement);
  }

  @Override
  public List<ImageRoom> getAll() {
    // With no ORDER BY, SQL does not fix the row order.
    return query(RoomSQLiteQuery.acquire("SELECT * from CAPTUREIMAGE", 0));
  }

  /** Runs a shared DELETE in its own transaction; a non-null argument is bound to its one placeholder. */
  private void execute(final SharedSQLiteStatement statement, final String argument) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, so release in the finally block must run
    // even when the delete throws, or later calls cannot reuse the statement.
    final SupportSQLiteStatement _stmt = statement.acquire();
    // Binding only a non-null argument lets the placeholder-free DELETE FROM CAPTUREIMAGE share
    // this helper.
    if (argument != null) {
      _stmt.bindString(1, argument);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  private List<ImageRoom> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // when the result lacks a column.
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "Image_path");
      final int _cursorIndexOfDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "Document");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Updated_Time");
      // Sizes the list to the row count so it does not grow while rows are added.
      final List<ImageRoom> _result = new ArrayList<ImageRoom>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new ImageRoom(_cursor.getString(_cursorIndexOfImagePath),
            _cursor.getString(_cursorIndexOfDocument), _cursor.getLong(_cursorIndexOfUpdatedTime)));
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because the columns are plain strings and a long, so no converter is
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
