/*
 * Database class for one table, CalendarDaysRoom, which holds an id, a date and an updated_time.
 * createOpenHelper builds the SQLite helper. Its delegate creates, drops and validates the schema,
 * and it records the identity hash that is checked on each open. onOpen stores the opened database
 * and starts invalidation tracking before user callbacks run. The single DAO is created lazily,
 * once per database instance, and shares this database's connection and transactions.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CalendarDaysAppDatabase_Impl extends CalendarDaysAppDatabase {
  /**
   * Volatile so that the unsynchronized first read in diaryEntryRoomDao sees a fully built DAO
   * published by another thread.
   */
  private volatile DiaryEntryRoomDao _calendarDaysRoomDao;

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no FTS shadow tables and no views. Only
    // CalendarDaysRoom is tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "CalendarDaysRoom");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete, checkpoint and VACUUM below are
    // blocking disk work.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CalendarDaysRoom`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction. The full WAL checkpoint moves logged pages into the main file,
      // so VACUUM can then reclaim the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside an open transaction, so it is skipped when a caller's outer
      // transaction is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration configuration) {
    // 1 is the schema version, as CalendarDaysAppDatabase declares it. Raising it needs a migration from the old version, or opening an
    // existing database fails unless destructive fallback is configured.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // id is the TEXT primary key. date and updated_time are NOT NULL integers.
        // onValidateSchema below expects exactly these columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CalendarDaysRoom` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema's identity hash. The same string is passed to RoomOpenHelper
        // below, and on open a stored hash that differs means the schema changed without a version
        // change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f3f568269902b9aa927963aa004c0d5')");
      }

      @Override
      public void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Invoked during destructive migration. After the table is dropped, each registered
        // callback is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `CalendarDaysRoom`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before user onOpen
        // callbacks run, so both see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Each Column records its type, its NOT NULL flag and its primary-key position. id is
        // position 1, and 0 marks a column outside the key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCalendarDaysRoom = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsCalendarDaysRoom.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCalendarDaysRoom.put("date", new androidx.room.util.TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsCalendarDaysRoom.put("updated_time", new androidx.room.util.TableInfo.Column("updated_time", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCalendarDaysRoom = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCalendarDaysRoom = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCalendarDaysRoom = new androidx.room.util.TableInfo("CalendarDaysRoom", _columnsCalendarDaysRoom, _foreignKeysCalendarDaysRoom, _indicesCalendarDaysRoom);
        final androidx.room.util.TableInfo _existingCalendarDaysRoom = androidx.room.util.TableInfo.read(_db, "CalendarDaysRoom");
        // Any difference in columns, foreign keys or indices makes validation fail. The message
        // shows the expected and found tables so the mismatch can be diagnosed.
        if (!_infoCalendarDaysRoom.equals(_existingCalendarDaysRoom)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "CalendarDaysRoom(com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.CalendarDaysRoom).\n"
                  + " Expected:\n" + _infoCalendarDaysRoom + "\n"
                  + " Found:\n" + _existingCalendarDaysRoom);
        }
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0f3f568269902b9aa927963aa004c0d5", "0570674f420fea888f6d2cd04d7b2ab8");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration decides the concrete helper. The name and the open
    // callback come from the configuration built above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto migrations, so any version change must be handled by migrations supplied
    // elsewhere, or by destructive fallback.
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
    // The DAO declares no converters, because getRequiredConverters returns an empty list, so no
    // type converter has to be registered.
    _typeConvertersMap.put(DiaryEntryRoomDao.class, CalendarDaysDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DiaryEntryRoomDao diaryEntryRoomDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
    // repeated inside the lock stops two threads from each creating one.
    if (_calendarDaysRoomDao != null) {
      return _calendarDaysRoomDao;
    } else {
      synchronized(this) {
        if(_calendarDaysRoomDao == null) {
          _calendarDaysRoomDao = new CalendarDaysDaoImpl(this);
        }
        return _calendarDaysRoomDao;
      }
    }
  }
}
