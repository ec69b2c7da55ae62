/*
 * Room database implementation over two tables, CacheSelectRoom and cache_frequency.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates those
 * tables at schema version 3 and forwards lifecycle events to any registered callbacks. The
 * resulting configuration goes to the configured SQLite open helper factory. The invalidation
 * tracker watches the same two tables, clearAllTables empties both inside one transaction, and the
 * two DAO getters each create their DAO lazily and bind it to this database.
 */
package com.lorvotro.galdemex.CacheSelect;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.lorvotro.galdemex.CacheSelect.Frequency.CacheFrequencyDaoImpl;
import com.lorvotro.galdemex.CacheSelect.Frequency.CacheFrequencyRoomDao;
import com.lorvotro.galdemex.CacheSelect.Select.CacheSelectDao;
import com.lorvotro.galdemex.CacheSelect.Select.CacheSelectDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class CacheGaldeMexAppDatabase_Impl extends CacheGaldeMexAppDatabase {
    /**
     * Each cached DAO stays null until its getter first runs; volatile lets the unlocked fast path
     * in the getters see a fully constructed instance.
     */
    private volatile CacheFrequencyRoomDao _cacheFrequencyRoomDao;
    private volatile CacheSelectDao _cacheSelectRoomDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built for schema version 3; the first hash string passed after the
        // delegate must match the identity hash that createAllTables writes into
        // room_master_table, because Room compares the two when it opens the database.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // These column definitions must stay in step with onValidateSchema; changing a
                // column here without changing it there makes validation fail when the database
                // opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheSelectRoom` (`id` TEXT NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cache_frequency` (`id` TEXT NOT NULL, `guide_id` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '672dd30a8ee0f387610a59ceb474109d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped; afterwards each registered callback
                // hears about the destructive migration, and a null callback list is skipped.
                _db.execSQL("DROP TABLE IF EXISTS `CacheSelectRoom`");
                _db.execSQL("DROP TABLE IF EXISTS `cache_frequency`");
                if (CacheGaldeMexAppDatabase_Impl.this.mCallbacks != null) {
                    int _size = CacheGaldeMexAppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CacheGaldeMexAppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Forwards creation to the registered callbacks; the tables themselves come from
                // createAllTables.
                if (CacheGaldeMexAppDatabase_Impl.this.mCallbacks != null) {
                    int _size = CacheGaldeMexAppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CacheGaldeMexAppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before the invalidation tracker is initialized and before
                // callbacks run, so both see the opened database.
                CacheGaldeMexAppDatabase_Impl.this.mDatabase = _db;
                CacheGaldeMexAppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (CacheGaldeMexAppDatabase_Impl.this.mCallbacks != null) {
                    int _size = CacheGaldeMexAppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CacheGaldeMexAppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears any FTS sync triggers through Room's DBUtil before a migration runs.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // For each table, builds the expected TableInfo and compares it with
                // TableInfo.read from the live database; the first mismatch returns a failure that
                // includes both descriptions, and the second table is then not checked.
                // Primary-key position is 1 for id and 0 for the other columns, and every column
                // is NOT NULL.
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsCacheSelectRoom = new HashMap<>(4);
                _columnsCacheSelectRoom.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsCacheSelectRoom.put("category", new androidx.room.util.TableInfo.Column("category", "TEXT", true, 0, null, 1));
                _columnsCacheSelectRoom.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsCacheSelectRoom.put("updated_time", new androidx.room.util.TableInfo.Column("updated_time", "INTEGER", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCacheSelectRoom = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesCacheSelectRoom = new HashSet<>(0);
                androidx.room.util.TableInfo _infoCacheSelectRoom = new androidx.room.util.TableInfo("CacheSelectRoom", _columnsCacheSelectRoom, _foreignKeysCacheSelectRoom, _indicesCacheSelectRoom);
                androidx.room.util.TableInfo _existingCacheSelectRoom = androidx.room.util.TableInfo.read(_db, "CacheSelectRoom");
                if (!_infoCacheSelectRoom.equals(_existingCacheSelectRoom)) {
                    return new RoomOpenHelper.ValidationResult(false, "CacheSelectRoom(com.lorvotro.galdemex.CacheSelect.Select.CacheSelectRoom).\n Expected:\n" + _infoCacheSelectRoom + "\n Found:\n" + _existingCacheSelectRoom);
                }
                // The table is named cache_frequency, but the failure message names the entity
                // class CacheFrequencyRoom; the map capacity of 3 matches its three columns.
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsCacheFrequencyRoom = new HashMap<>(3);
                _columnsCacheFrequencyRoom.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsCacheFrequencyRoom.put("guide_id", new androidx.room.util.TableInfo.Column("guide_id", "TEXT", true, 0, null, 1));
                _columnsCacheFrequencyRoom.put("updated_time", new androidx.room.util.TableInfo.Column("updated_time", "INTEGER", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCacheFrequencyRoom = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesCacheFrequencyRoom = new HashSet<>(0);
                androidx.room.util.TableInfo _infoCacheFrequencyRoom = new androidx.room.util.TableInfo("cache_frequency", _columnsCacheFrequencyRoom, _foreignKeysCacheFrequencyRoom, _indicesCacheFrequencyRoom);
                androidx.room.util.TableInfo _existingCacheFrequencyRoom = androidx.room.util.TableInfo.read(_db, "cache_frequency");
                if (!_infoCacheFrequencyRoom.equals(_existingCacheFrequencyRoom)) {
                    return new RoomOpenHelper.ValidationResult(false, "CacheFrequencyRoom(com.lorvotro.galdemex.CacheSelect.Frequency.CacheFrequencyRoom).\n Expected:\n" + _infoCacheFrequencyRoom + "\n Found:\n" + _existingCacheFrequencyRoom);
                }
                // Reached only when both tables match exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "672dd30a8ee0f387610a59ceb474109d", "c13a219340c3b47f84276998be2cb705");
        // The database name and the RoomOpenHelper as callback go into the configuration, and the
        // factory from the Room configuration builds the actual helper; Room treats a null name as
        // an in-memory database.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables and no views; the tracker watches only
        // the two table names listed, which must match the names in createAllTables.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "CacheSelectRoom", "cache_frequency");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the deletes and the VACUUM below do
        // blocking disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction; if either throws before
            // setTransactionSuccessful, endTransaction rolls both back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CacheSelectRoom`");
            _db.execSQL("DELETE FROM `cache_frequency`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves logged changes into the main
            // file; VACUUM runs only outside any enclosing transaction, because SQLite rejects
            // VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converters its generated implementation reports, so
        // Room can check that they are supplied.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(CacheFrequencyRoomDao.class, CacheFrequencyDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CacheSelectDao.class, CacheSelectDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, so the set is empty.
        HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
        // There are no auto-migrations, so this is an empty fixed-size list.
        List<androidx.room.migration.Migration> _autoMigrations = Arrays.asList(new androidx.room.migration.Migration[0]);
        return _autoMigrations;
    }

    @Override
    public CacheSelectDao cacheSelectRoomDao() {
        // Double-checked locking: the fast path skips the lock, and the re-check inside
        // synchronized makes concurrent first calls create a single CacheSelectDaoImpl.
        if (this._cacheSelectRoomDao != null) {
            return this._cacheSelectRoomDao;
        }
        synchronized (this) {
            if (this._cacheSelectRoomDao == null) {
                this._cacheSelectRoomDao = new CacheSelectDaoImpl(this);
            }
            return this._cacheSelectRoomDao;
        }
    }

    @Override
    public CacheFrequencyRoomDao cacheFrequencyRoomDao() {
        // Same double-checked lazy creation as cacheSelectRoomDao, locking on the same object.
        if (this._cacheFrequencyRoomDao != null) {
            return this._cacheFrequencyRoomDao;
        }
        synchronized (this) {
            if (this._cacheFrequencyRoomDao == null) {
                this._cacheFrequencyRoomDao = new CacheFrequencyDaoImpl(this);
            }
            return this._cacheFrequencyRoomDao;
        }
    }
}
