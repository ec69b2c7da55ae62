/*
 * Defines a Room database at version 2 whose one table, tags, holds a text id key, tag_name,
 * document and an integer updated_time. The table name appears in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, and all five must agree.
 * RoomOpenHelper drives the delegate through creation, migration and open. tagsRoomDao hands out
 * one TagsAppRoomDaoImpl typed as TagsRoomDao, and getRequiredTypeConverters registers that
 * class's converters under the same interface.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Database holding TagsRoom at schema version 2, as TagsAppDatabase declares it. It uses the same table and identity hash as
 * CacheTags_Impl at version 1, but its DAO is TagsAppRoomDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagsAppDatabase_Impl extends TagsAppDatabase {
  // Holds the single DAO for this instance; volatile pairs with the locked write in tagsRoomDao so
  // an unlocked read sees a finished object.
  private volatile TagsRoomDao _tagsRoomDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 must match the stored file version, and the first hash must match
    // room_master_table, for the open to go ahead without migration.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`id` TEXT NOT NULL, `tag_name` TEXT NOT NULL, `document` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 with INSERT OR REPLACE keeps a single identity row, which Room reads back on
        // each open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7bc7b03c2507bf3eb7cf3460b7becca2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Reached under destructive fallback, when no migration leads to version 2; every tags row
        // is lost, and createAllTables rebuilds the table afterwards.
        db.execSQL("DROP TABLE IF EXISTS `tags`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Assigned before the tracker is initialised and the callbacks run, so both can already
        // use the opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTagsRoom = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        // id is key position 1 and the only key column; every column is NOT NULL with no default,
        // so an insert must supply all four.
        _columnsTagsRoom.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTagsRoom.put("tag_name", new androidx.room.util.TableInfo.Column("tag_name", "TEXT", true, 0, null, 1));
        _columnsTagsRoom.put("document", new androidx.room.util.TableInfo.Column("document", "TEXT", true, 0, null, 1));
        _columnsTagsRoom.put("updated_time", new androidx.room.util.TableInfo.Column("updated_time", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTagsRoom = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTagsRoom = new HashSet<androidx.room.util.TableInfo.Index>(0);
        // Compared against the live table returned by TableInfo.read: if updated_time were stored
        // as TEXT, equals fails and Room aborts the open, printing Expected and Found.
        final androidx.room.util.TableInfo _infoTagsRoom = new androidx.room.util.TableInfo("tags", _columnsTagsRoom, _foreignKeysTagsRoom, _indicesTagsRoom);
        final androidx.room.util.TableInfo _existingTagsRoom = androidx.room.util.TableInfo.read(db, "tags");
        if (! _infoTagsRoom.equals(_existingTagsRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "tags(com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsRoom).\n"
                  + " Expected:\n" + _infoTagsRoom + "\n"
                  + " Found:\n" + _existingTagsRoom);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7bc7b03c2507bf3eb7cf3460b7becca2", "1636b9cb9ebd6c4b27ae2229922cb473");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tags table is observed; queries watching it are invalidated after writes made
    // through this database.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tags");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Removes every row but keeps the table, so the schema and the identity row in
      // room_master_table stay in place.
      _db.execSQL("DELETE FROM `tags`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction is closed, a full WAL checkpoint flushes the delete into the main
      // file. VACUUM then shrinks the file unless a caller's transaction is still open, since
      // SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
          Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so moving a version-1 file to version 2 depends on migrations
    // added to the builder or on destructive fallback.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the TagsRoomDao interface even though the converters come from TagsAppRoomDaoImpl,
    // matching the DAO type that tagsRoomDao returns.
    _typeConvertersMap.put(TagsRoomDao.class, TagsAppRoomDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public TagsRoomDao tagsRoomDao() {
    // Once the DAO exists this path skips the lock; the repeated null test inside
    // synchronized(this) keeps concurrent first calls from creating two.
    if (_tagsRoomDao != null) {
      return _tagsRoomDao;
    } else {
      synchronized(this) {
        if(_tagsRoomDao == null) {
          _tagsRoomDao = new TagsAppRoomDaoImpl(this);
        }
        return _tagsRoomDao;
      }
    }
  }
}
