/*
 * Defines a Room database at schema version 1 whose single table, TagsRoom, stores a text id key
 * with tag_name, document and an integer updated_time. createOpenHelper gives RoomOpenHelper a
 * delegate that builds the table, passes lifecycle events to registered callbacks and checks the
 * stored schema. createInvalidationTracker watches TagsRoom for change notices, clearAllTables
 * empties it, and tagsRoomDao lazily builds one TagsRoomDaoImpl bound to this instance.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheTags;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsRoomDao;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsRoomDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import p2.j_2;
import p2.k_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheTags_Impl extends CacheTags {
  // Set once inside the lock in tagsRoomDao; it is volatile so a thread reading it outside the
  // lock sees a fully built DAO.
  private volatile TagsRoomDao _tagsRoomDao;

  @Override
  protected k_2 createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) fixes version 1, and the first hash must equal the one createAllTables writes
    // into room_master_table, because RoomOpenHelper compares the stored value with it on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(j_2 db) {
        db.u("CREATE TABLE IF NOT EXISTS `TagsRoom` (`id` TEXT NOT NULL, `tag_name` TEXT NOT NULL, `document` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7bc7b03c2507bf3eb7cf3460b7becca2')");
      }

      @Override
      public void dropAllTables(j_2 db) {
        db.u("DROP TABLE IF EXISTS `TagsRoom`");
        // mCallbacks is null when no callbacks were registered; otherwise each entry receives db
        // through b, in list order, after the table is dropped.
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
        // The database and the invalidation tracker are set up before the callbacks run, so each
        // callback finds both in place.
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
        // Primary key position 1 makes id the only key column; the 0 on the other columns means
        // they are outside the key.
        _columnsTagsRoom.put("id", new n2.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsTagsRoom.put("tag_name", new n2.e_2.a_2("tag_name", "TEXT", true, 0, null, 1));
        _columnsTagsRoom.put("document", new n2.e_2.a_2("document", "TEXT", true, 0, null, 1));
        _columnsTagsRoom.put("updated_time", new n2.e_2.a_2("updated_time", "INTEGER", true, 0, null, 1));
        final HashSet<n2.e_2.c_2> _foreignKeysTagsRoom = new HashSet<n2.e_2.c_2>(0);
        final HashSet<n2.e_2.e_3> _indicesTagsRoom = new HashSet<n2.e_2.e_3>(0);
        final n2.e_2 _infoTagsRoom = new n2.e_2("TagsRoom", _columnsTagsRoom, _foreignKeysTagsRoom, _indicesTagsRoom);
        final n2.e_2 _existingTagsRoom = n2.e_2.a(db, "TagsRoom");
        // Any difference fails this check: a stored updated_time typed TEXT against the expected
        // INTEGER, for example, yields false with both descriptions, and Room then fails the open
        // with that message.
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
    // The shadow-table and view maps are empty, so only writes to TagsRoom itself raise
    // invalidations.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TagsRoom");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final j_2 _db = super.getOpenHelper().C0();
    try {
      super.beginTransaction();
      _db.u("DELETE FROM `TagsRoom`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends before the cleanup because SQLite rejects VACUUM inside an open
      // transaction; VACUUM is sent only when M0 returns false.
      super.endTransaction();
      _db.E0("PRAGMA wal_checkpoint(FULL)").close();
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
    // When the database is built, Room checks that every converter class listed for this DAO was
    // supplied, and throws if one is missing.
    _typeConvertersMap.put(TagsRoomDao.class, TagsRoomDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public TagsRoomDao tagsRoomDao() {
    // Double-checked: once the DAO exists it is returned without locking, and the second null test
    // inside the lock stops two first callers from each creating one.
    if (_tagsRoomDao != null) {
      return _tagsRoomDao;
    } else {
      synchronized(this) {
        if(_tagsRoomDao == null) {
          _tagsRoomDao = new TagsRoomDaoImpl(this);
        }
        return _tagsRoomDao;
      }
    }
  }
}
