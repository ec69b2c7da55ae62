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

import p2.j_2;
import p2.k_2;

/**
 * Database holding TagsRoom at schema version 3. It uses the same table and identity hash as
 * CacheTags_Impl at version 1, but its DAO is TagsAppRoomDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagsAppDatabase_Impl extends TagsAppDatabase {
  // volatile so that the lazily built DAO is visible in full to threads reading it outside the
  // lock.
  private volatile TagsRoomDao _tagsRoomDao;

  @Override
  protected k_2 createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 must match the stored file version, and the first hash must match
    // room_master_table, for the open to go ahead without migration.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(j_2 db) {
        db.u("CREATE TABLE IF NOT EXISTS `TagsRoom` (`id` TEXT NOT NULL, `tag_name` TEXT NOT NULL, `document` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Key 42 holds the one identity row. OR REPLACE overwrites it on re-creation.
        db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7bc7b03c2507bf3eb7cf3460b7becca2')");
      }

      @Override
      public void dropAllTables(j_2 db) {
        db.u("DROP TABLE IF EXISTS `TagsRoom`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(db);
          }
        }
      }

      @Override
      public void onCreate(j_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void onOpen(j_2 db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(j_2 db) {
        n2.b_2.a(db);
      }

      @Override
      public void onPostMigrate(j_2 db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(j_2 db) {
        final HashMap<String, n2.e_2.a_2> _columnsTagsRoom = new HashMap<String, n2.e_2.a_2>(4);
        _columnsTagsRoom.put("id", new n2.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsTagsRoom.put("tag_name", new n2.e_2.a_2("tag_name", "TEXT", true, 0, null, 1));
        _columnsTagsRoom.put("document", new n2.e_2.a_2("document", "TEXT", true, 0, null, 1));
        _columnsTagsRoom.put("updated_time", new n2.e_2.a_2("updated_time", "INTEGER", true, 0, null, 1));
        final HashSet<n2.e_2.c_2> _foreignKeysTagsRoom = new HashSet<n2.e_2.c_2>(0);
        final HashSet<n2.e_2.e_3> _indicesTagsRoom = new HashSet<n2.e_2.e_3>(0);
        final n2.e_2 _infoTagsRoom = new n2.e_2("TagsRoom", _columnsTagsRoom, _foreignKeysTagsRoom, _indicesTagsRoom);
        final n2.e_2 _existingTagsRoom = n2.e_2.a(db, "TagsRoom");
        // Fails the open if TagsRoom in the file differs in any column, type, nullability or key
        // from the four columns above.
        if (! _infoTagsRoom.equals(_existingTagsRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "TagsRoom(com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsRoom).\n"
                  + " Expected:\n" + _infoTagsRoom + "\n"
                  + " Found:\n" + _existingTagsRoom);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7bc7b03c2507bf3eb7cf3460b7becca2", "1636b9cb9ebd6c4b27ae2229922cb473");
    final k_2.b_2 _sqliteConfig = k_2.b_2.a(configuration.a).d(configuration.b).c(_openCallback).b();
    return configuration.c.a(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only TagsRoom is tracked, so observers of any other table name are not accepted.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TagsRoom");
  }

  @Override
  public void clearAllTables() {
    // Called off the main thread only, because the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final j_2 _db = super.getOpenHelper().C0();
    try {
      super.beginTransaction();
      _db.u("DELETE FROM `TagsRoom`");
      super.setTransactionSuccessful();
    } finally {
      // Always closes the transaction first, since VACUUM cannot run inside one.
      super.endTransaction();
      _db.E0("PRAGMA wal_checkpoint(FULL)").close();
      // FULL checkpoint before VACUUM so the log holds no pages VACUUM would miss.
      if (!_db.M0()) {
        _db.u("VACUUM");
      }
    }
  }

  @Override
  public List<m2.b_2> getAutoMigrations(
          Map<Class<? extends m2.a_2>, m2.a_2> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends m2.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends m2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends m2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters are looked up for TagsAppRoomDaoImpl, the same class built in tagsRoomDao.
    // The two must stay the same class.
    _typeConvertersMap.put(TagsRoomDao.class, TagsAppRoomDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public TagsRoomDao tagsRoomDao() {
    if (_tagsRoomDao != null) {
      return _tagsRoomDao;
    } else {
      synchronized(this) {
        // The repeat check under the lock stops two racing callers from each creating a DAO.
        if(_tagsRoomDao == null) {
          _tagsRoomDao = new TagsAppRoomDaoImpl(this);
        }
        return _tagsRoomDao;
      }
    }
  }
}
