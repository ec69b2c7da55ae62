/*
 * Runs the SQL for the tags table, where each row ties a tag name to a document and holds an id
 * and an update time. The four DELETE statements are compiled once in the constructor and reused
 * through execute, each call in its own transaction. Reads go through queryTags for full rows or
 * through queryTagNames for tag names alone. Every public method first asserts that it is not
 * running inside a suspending transaction.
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
 * DAO for the tags table, running the queries declared on {@link TagsRoomDao}.
 */
public final class TagsAppRoomDaoImpl implements TagsRoomDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR ABORT, so a row that breaks a constraint makes insert throw. Because insert
   * wraps the whole call in one transaction, the rows written earlier in that call are rolled back
   * as well.
   */
  private final EntityInsertionAdapter<TagsRoom> __insertionAdapterOfTagsRoom;

  private final SharedSQLiteStatement __preparedStmtOfRemoveTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTag;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllTagsWithDocument;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public TagsAppRoomDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagsRoom = new EntityInsertionAdapter<TagsRoom>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tags` (`id`,`tag_name`,`document`,`updated_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TagsRoom entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTag_name());
        statement.bindString(3, entity.getDocument());
        statement.bindLong(4, entity.getUpdated_time());
      }
    };
    this.__preparedStmtOfRemoveTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both tag_name and document must match, so this removes one tag from one document only.
        return "delete from tags where tag_name = ? AND document = ?";
      }
    };
    this.__preparedStmtOfDeleteTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches tag_name alone, so it removes the tag from every document.
        return "delete from tags where tag_name = ?";
      }
    };
    this.__preparedStmtOfRemoveAllTagsWithDocument = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every tag attached to one document.
        return "delete from tags where document = ?";
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from tags";
      }
    };
  }

  @Override
  public void insert(final TagsRoom... tagRoom) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagsRoom.insert(tagRoom);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeTag(final String tag_name, final String document) {
    // The arguments are bound in order: tag_name to the first placeholder and document to the
    // second.
    execute(__preparedStmtOfRemoveTag, tag_name, document);
  }

  @Override
  public void deleteTag(final String tag) {
    execute(__preparedStmtOfDeleteTag, tag);
  }

  @Override
  public void removeAllTagsWithDocument(final String document) {
    execute(__preparedStmtOfRemoveAllTagsWithDocument, document);
  }

  @Override
  public void deleteTable() {
    // Passes no arguments, so execute binds nothing, which fits this DELETE because it has no
    // placeholder.
    execute(__preparedStmtOfDeleteTable);
  }

  @Override
  public List<TagsRoom> getAll() {
    return queryTags(RoomSQLiteQuery.acquire("select * from tags", 0));
  }

  @Override
  public List<TagsRoom> getAllTagsByDocument(final String document) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from tags where document = ?", 1);
    _statement.bindString(1, document);
    return queryTags(_statement);
  }

  @Override
  public List<TagsRoom> getAllDocumentWithTagName(final String tag_name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from tags where tag_name = ?", 1);
    _statement.bindString(1, tag_name);
    return queryTags(_statement);
  }

  @Override
  public List<TagsRoom> getTagsToUpload() {
    // Rows whose updated_time is 0 or below are left out. For example, rows with times 0 and 5
    // yield only the row with time 5.
    return queryTags(RoomSQLiteQuery.acquire("select * from tags where updated_time > 0", 0));
  }

  @Override
  public List<CustomTags> getAllDistinctTagNames() {
    // GROUP BY folds duplicates, so a tag used on three documents comes back once.
    return queryTagNames(RoomSQLiteQuery.acquire("select tag_name from tags group by tag_name", 0));
  }

  @Override
  public List<CustomTags> getAllTagsNotInList(final List<String> list) {
    // One placeholder per list item, as Room expands (:list).
    final StringBuilder _stringBuilder = new StringBuilder("select tag_name from tags where not(tag_name in (");
    // For a list of three names the loop builds (?,?,?) and the query is acquired with three
    // arguments. An empty list gives "in ()", which SQLite treats as false, so every distinct name
    // is returned.
    for (int _i = 0; _i < list.size(); _i++) {
      _stringBuilder.append(_i == 0 ? "?" : ",?");
    }
    _stringBuilder.append(")) group by tag_name");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), list.size());
    int _argIndex = 1;
    for (String _item : list) {
      // A null item is bound as SQL NULL. For a name that is not in the list, IN then yields NULL
      // instead of false, so not(...) does not select that row either, and the query returns
      // nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return queryTagNames(_statement);
  }

  /** Runs a shared DELETE in its own transaction, binding the arguments to its placeholders in order. */
  private void execute(final SharedSQLiteStatement statement, final String... arguments) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and release in the finally block returns it
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = statement.acquire();
    // Placeholders are numbered from 1, so argument i goes to placeholder i + 1. bindString
    // rejects null, so every argument must be non-null.
    for (int _i = 0; _i < arguments.length; _i++) {
      _stmt.bindString(_i + 1, arguments[_i]);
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

  private List<TagsRoom> queryTags(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // when the result lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_name");
      final int _cursorIndexOfDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "document");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_time");
      final List<TagsRoom> _result = new ArrayList<TagsRoom>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Values are read without null checks, unlike the name-only mapping below.
        _result.add(new TagsRoom(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTagName),
            _cursor.getString(_cursorIndexOfDocument), _cursor.getLong(_cursorIndexOfUpdatedTime)));
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /** Only tag_name is selected, so the other CustomTags fields stay null. */
  private List<CustomTags> queryTagNames(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_name");
      final List<CustomTags> _result = new ArrayList<CustomTags>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL tag_name comes back as a null name, not the text "null".
        final String _tmpTagName = _cursor.isNull(_cursorIndexOfTagName) ? null : _cursor.getString(_cursorIndexOfTagName);
        _result.add(new CustomTags(_tmpTagName, null, null));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no column needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
