package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CalendarDaysAppDatabase_Impl extends CalendarDaysAppDatabase {
  /**
   * The double-checked locking in diaryEntryRoomDao() needs volatile. Without it, another thread
   * could see a partly constructed DAO.
   */
  private volatile DiaryEntryRoomDao _calendarDaysRoomDao;

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracked table name must match the table created in createAllTables, or observers get no
    // change notifications.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "CalendarDaysRoom");
  }

  @Override
  public void clearAllTables() {
    // This must be called off the main thread, because the delete and VACUUM below can block.
    super.assertNotMainThread();
    final p2.j_2 _db = super.getOpenHelper().C0();
    try {
      super.beginTransaction();
      _db.u("DELETE FROM `CalendarDaysRoom`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after endTransaction because VACUUM cannot execute inside an open transaction.
      // The FULL checkpoint first writes the WAL back into the database file, and its result is
      // closed at once.
      _db.E0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.M0()) {
        _db.u("VACUUM");
      }
    }
  }

  @Override
  protected p2.k_2 createOpenHelper(final androidx.room.DatabaseConfiguration configuration) {
    // 2 is the schema version. Raising it needs a migration from the old version, or opening an
    // existing database fails unless destructive fallback is configured.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final p2.j_2 _db) {
        _db.u("CREATE TABLE IF NOT EXISTS `CalendarDaysRoom` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here must equal the first hash passed to the helper below. The two are
        // compared on open to detect a changed schema.
        _db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f3f568269902b9aa927963aa004c0d5')");
      }

      @Override
      public void dropAllTables(final p2.j_2 _db) {
        _db.u("DROP TABLE IF EXISTS `CalendarDaysRoom`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void onCreate(final p2.j_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(final p2.j_2 _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final p2.j_2 _db) {
        n2.b_2.a(_db);
      }

      @Override
      public void onPostMigrate(final p2.j_2 _db) {
      }

      @Override
      public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(final p2.j_2 _db) {
        // This is the expected shape of CalendarDaysRoom and must mirror the CREATE TABLE above
        // column for column. Otherwise every open fails validation with the Expected/Found
        // message.
        final HashMap<String, n2.e_2.a_2> _columnsCalendarDaysRoom = new HashMap<String, n2.e_2.a_2>(3);
        _columnsCalendarDaysRoom.put("id", new n2.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsCalendarDaysRoom.put("date", new n2.e_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsCalendarDaysRoom.put("updated_time", new n2.e_2.a_2("updated_time", "INTEGER", true, 0, null, 1));
        final HashSet<n2.e_2.c_2> _foreignKeysCalendarDaysRoom = new HashSet<n2.e_2.c_2>(0);
        final HashSet<n2.e_2.e_3> _indicesCalendarDaysRoom = new HashSet<n2.e_2.e_3>(0);
        final n2.e_2 _infoCalendarDaysRoom = new n2.e_2("CalendarDaysRoom", _columnsCalendarDaysRoom, _foreignKeysCalendarDaysRoom, _indicesCalendarDaysRoom);
        final n2.e_2 _existingCalendarDaysRoom = n2.e_2.a(_db, "CalendarDaysRoom");
        if (!_infoCalendarDaysRoom.equals(_existingCalendarDaysRoom)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "CalendarDaysRoom(com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.CalendarDaysRoom).\n"
                  + " Expected:\n" + _infoCalendarDaysRoom + "\n"
                  + " Found:\n" + _existingCalendarDaysRoom);
        }
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0f3f568269902b9aa927963aa004c0d5", "0570674f420fea888f6d2cd04d7b2ab8");
    final p2.k_2.b_2 _sqliteConfig = p2.k_2.b_2.a(configuration.a).d(configuration.b)
        .c(_openCallback)
        .b();
    final p2.k_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<m2.b_2> getAutoMigrations(
      final Map<Class<? extends m2.a_2>, m2.a_2> autoMigrationSpecs) {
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
    _typeConvertersMap.put(DiaryEntryRoomDao.class, CalendarDaysDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DiaryEntryRoomDao diaryEntryRoomDao() {
    if (_calendarDaysRoomDao != null) {
      return _calendarDaysRoomDao;
    } else {
      synchronized(this) {
        // The second null check under the lock stops two threads that both passed the first check
        // from creating two DAOs.
        if(_calendarDaysRoomDao == null) {
          _calendarDaysRoomDao = new CalendarDaysDaoImpl(this);
        }
        return _calendarDaysRoomDao;
      }
    }
  }
}
