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
 * Database holding only the ImageRoom table at schema version 2. Rows are keyed by image_path, so
 * a second row for the same path conflicts with the first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageAppDatabase_Impl extends ImageAppDatabase {
  // volatile so that the DAO published under the lock in imageRoom is seen complete by readers
  // that skip the lock.
  private volatile ImageRoomDao _imageRoomDao;

  @Override
  protected k_2 createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is compared with the file's stored version. The first hash must match the one
    // inserted into room_master_table, or the open is refused.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(j_2 db) {
        db.u("CREATE TABLE IF NOT EXISTS `ImageRoom` (`image_path` TEXT NOT NULL, `document` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`image_path`))");
        db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed key 42 means this statement replaces the stored hash instead of adding rows.
        db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32d9783413e225b87ee108fcd899a62f')");
      }

      @Override
      public void dropAllTables(j_2 db) {
        db.u("DROP TABLE IF EXISTS `ImageRoom`");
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
        // Capacity 3 matches the three columns of ImageRoom. Only image_path carries the key
        // position 1, mirroring PRIMARY KEY(image_path).
        final HashMap<String, n2.e_2.a_2> _columnsImageRoom = new HashMap<String, n2.e_2.a_2>(3);
        _columnsImageRoom.put("image_path", new n2.e_2.a_2("image_path", "TEXT", true, 1, null, 1));
        _columnsImageRoom.put("document", new n2.e_2.a_2("document", "TEXT", true, 0, null, 1));
        _columnsImageRoom.put("updated_time", new n2.e_2.a_2("updated_time", "INTEGER", true, 0, null, 1));
        final HashSet<n2.e_2.c_2> _foreignKeysImageRoom = new HashSet<n2.e_2.c_2>(0);
        final HashSet<n2.e_2.e_3> _indicesImageRoom = new HashSet<n2.e_2.e_3>(0);
        final n2.e_2 _infoImageRoom = new n2.e_2("ImageRoom", _columnsImageRoom, _foreignKeysImageRoom, _indicesImageRoom);
        final n2.e_2 _existingImageRoom = n2.e_2.a(db, "ImageRoom");
        // A column added, dropped or retyped without a matching migration fails here, with the
        // expected and found schemas in the message.
        if (! _infoImageRoom.equals(_existingImageRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "ImageRoom(com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom).\n"
                  + " Expected:\n" + _infoImageRoom + "\n"
                  + " Found:\n" + _existingImageRoom);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "32d9783413e225b87ee108fcd899a62f", "b8341c8f1a37d58e45a55bdf23380449");
    final k_2.b_2 _sqliteConfig = k_2.b_2.a(configuration.a).d(configuration.b).c(_openCallback).b();
    return configuration.c.a(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only ImageRoom can be observed. The shadow-table and view maps are empty because the schema
    // has neither.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ImageRoom");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final j_2 _db = super.getOpenHelper().C0();
    try {
      // The delete runs in a transaction, so a failure leaves either all rows or none.
      super.beginTransaction();
      _db.u("DELETE FROM `ImageRoom`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so a failed DELETE still releases the transaction. VACUUM is refused while
      // one is open.
      super.endTransaction();
      // A FULL checkpoint flushes the log first, so the later VACUUM shrinks the file itself.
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
    _typeConvertersMap.put(ImageRoomDao.class, ImageRoomDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ImageRoomDao imageRoom() {
    if (_imageRoomDao != null) {
      return _imageRoomDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that only one ImageRoomDaoImpl is ever created for this
        // instance.
        if(_imageRoomDao == null) {
          _imageRoomDao = new ImageRoomDaoImpl(this);
        }
        return _imageRoomDao;
      }
    }
  }
}
