/*
 * Builds the Room database behind CAPTUREIMAGE by pairing a version-2 delegate with
 * RoomOpenHelper. On first creation RoomOpenHelper runs createAllTables. On an upgrade with no
 * migration path and destructive fallback enabled, it runs dropAllTables and then createAllTables.
 * On each open it checks the identity hash and calls onOpen. createInvalidationTracker lets
 * observers hear about CAPTUREIMAGE writes, clearAllTables empties the table and compacts the
 * file, and imageRoom lazily builds one ImageRoomDaoImpl on top of this instance.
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
 * Database holding only the CAPTUREIMAGE table at schema version 2. Rows are keyed by image_path, so
 * a second row for the same path conflicts with the first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageAppDatabase_Impl extends ImageAppDatabase {
  // Written only inside the lock in imageRoom; it is volatile so the unlocked first read sees a
  // completely constructed DAO.
  private volatile ImageRoomDao _imageRoomDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is compared with the version stored in the file. A file at version 1 goes through
    // migrations, or, if none exist and destructive fallback is on, through dropAllTables and
    // createAllTables, which loses its rows.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `CAPTUREIMAGE` (`Image_path` TEXT NOT NULL, `Document` TEXT NOT NULL, `Updated_Time` INTEGER NOT NULL, PRIMARY KEY(`Image_path`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads this row back on open and compares it with the first hash passed below; the
        // row id 42 with INSERT OR REPLACE keeps exactly one identity row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32d9783413e225b87ee108fcd899a62f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `CAPTUREIMAGE`");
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
        // mDatabase and the invalidation tracker are set before the callbacks, so each onOpen
        // listener can already query and observe the database.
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
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsImageRoom = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        // All three columns are NOT NULL with no default, so every insert must supply each of
        // them; only Image_path has a nonzero key position.
        _columnsImageRoom.put("Image_path", new androidx.room.util.TableInfo.Column("Image_path", "TEXT", true, 1, null, 1));
        _columnsImageRoom.put("Document", new androidx.room.util.TableInfo.Column("Document", "TEXT", true, 0, null, 1));
        _columnsImageRoom.put("Updated_Time", new androidx.room.util.TableInfo.Column("Updated_Time", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysImageRoom = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesImageRoom = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoImageRoom = new androidx.room.util.TableInfo("CAPTUREIMAGE", _columnsImageRoom, _foreignKeysImageRoom, _indicesImageRoom);
        final androidx.room.util.TableInfo _existingImageRoom = androidx.room.util.TableInfo.read(db, "CAPTUREIMAGE");
        // A stored Updated_Time of type TEXT, for example, makes equals fail, and Room aborts the
        // open with the Expected and Found text built here.
        if (! _infoImageRoom.equals(_existingImageRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "CAPTUREIMAGE(com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom).\n"
                  + " Expected:\n" + _infoImageRoom + "\n"
                  + " Found:\n" + _existingImageRoom);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "32d9783413e225b87ee108fcd899a62f", "b8341c8f1a37d58e45a55bdf23380449");
    // configuration.name picks the database file, and Room's in-memory builder leaves it null; the
    // factory decides which SQLite open-helper implementation is used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of CAPTUREIMAGE are told of changes made through this database; with no shadow
    // tables or views, nothing else is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CAPTUREIMAGE");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // getWritableDatabase may open the file first, so creation, migration and onOpen steps can run
    // before the DELETE.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CAPTUREIMAGE`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after endTransaction. The full checkpoint moves WAL content into the main file,
      // and VACUUM, which SQLite refuses inside a transaction, is skipped while an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
          Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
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
    // Room uses this map when the database is built to require every converter that
    // ImageRoomDaoImpl lists, failing the build if one is absent.
    _typeConvertersMap.put(ImageRoomDao.class, ImageRoomDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ImageRoomDao imageRoom() {
    // Double-checked locking on this: the first caller builds the DAO, and later callers get the
    // same instance without entering the lock.
    if (_imageRoomDao != null) {
      return _imageRoomDao;
    } else {
      synchronized(this) {
        if(_imageRoomDao == null) {
          _imageRoomDao = new ImageRoomDaoImpl(this);
        }
        return _imageRoomDao;
      }
    }
  }
}
