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

import sqlite.SqliteDatabase;
import sqlite.SqliteOpenHelper;

public final class CacheGaldeMexAppDatabase_Impl extends CacheGaldeMexAppDatabase {
    private volatile CacheFrequencyRoomDao _cacheFrequencyRoomDao;
    private volatile CacheSelectDao _cacheSelectRoomDao;

    @Override
    protected SqliteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 3. The first hash must equal the one inserted into room_master_table
        // below. A schema change needs both places updated together.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SqliteDatabase _db) {
                // These column definitions must match the expectations in onValidateSchema
                // exactly, or opening the database fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheSelectRoom` (`id` TEXT NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheFrequencyRoom` (`id` TEXT NOT NULL, `guide_id` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash that is checked against the hash passed to
                // RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '672dd30a8ee0f387610a59ceb474109d')");
            }

            @Override
            public void dropAllTables(SqliteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `CacheSelectRoom`");
                _db.execSQL("DROP TABLE IF EXISTS `CacheFrequencyRoom`");
                // Callbacks are notified only after both tables are dropped.
                if (CacheGaldeMexAppDatabase_Impl.this.mCallbacks != null) {
                    int _size = CacheGaldeMexAppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CacheGaldeMexAppDatabase_Impl.this.mCallbacks.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void onCreate(SqliteDatabase _db) {
                if (CacheGaldeMexAppDatabase_Impl.this.mCallbacks != null) {
                    int _size = CacheGaldeMexAppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CacheGaldeMexAppDatabase_Impl.this.mCallbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void onOpen(SqliteDatabase _db) {
                // mDatabase and the invalidation tracker are set up before callbacks run, so
                // callbacks see an initialized database.
                CacheGaldeMexAppDatabase_Impl.this.mDatabase = _db;
                CacheGaldeMexAppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (CacheGaldeMexAppDatabase_Impl.this.mCallbacks != null) {
                    int _size = CacheGaldeMexAppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CacheGaldeMexAppDatabase_Impl.this.mCallbacks.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SqliteDatabase _db) {
                // Runs before any migration step touches the tables.
                roomutil.FtsMigrationHelper.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SqliteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SqliteDatabase _db) {
                HashMap<String, roomutil.TableInfo.Column> _columnsCacheSelectRoom = new HashMap<>(4);
                // Expected shape of CacheSelectRoom. It must mirror its CREATE TABLE statement in
                // name, type and NOT NULL for every column.
                _columnsCacheSelectRoom.put("id", new roomutil.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsCacheSelectRoom.put("category", new roomutil.TableInfo.Column("category", "TEXT", true, 0, null, 1));
                _columnsCacheSelectRoom.put("name", new roomutil.TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsCacheSelectRoom.put("updated_time", new roomutil.TableInfo.Column("updated_time", "INTEGER", true, 0, null, 1));
                HashSet<roomutil.TableInfo.ForeignKey> _foreignKeysCacheSelectRoom = new HashSet<>(0);
                HashSet<roomutil.TableInfo.Index> _indicesCacheSelectRoom = new HashSet<>(0);
                roomutil.TableInfo _infoCacheSelectRoom = new roomutil.TableInfo("CacheSelectRoom", _columnsCacheSelectRoom, _foreignKeysCacheSelectRoom, _indicesCacheSelectRoom);
                roomutil.TableInfo _existingCacheSelectRoom = roomutil.TableInfo.read(_db, "CacheSelectRoom");
                // A mismatch reports the expected and found schemas. Checking stops at the first
                // failing table, so CacheFrequencyRoom is not checked then.
                if (!_infoCacheSelectRoom.equals(_existingCacheSelectRoom)) {
                    return new RoomOpenHelper.ValidationResult(false, "CacheSelectRoom(com.lorvotro.galdemex.CacheSelect.Select.CacheSelectRoom).\n Expected:\n" + _infoCacheSelectRoom + "\n Found:\n" + _existingCacheSelectRoom);
                }
                HashMap<String, roomutil.TableInfo.Column> _columnsCacheFrequencyRoom = new HashMap<>(3);
                _columnsCacheFrequencyRoom.put("id", new roomutil.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsCacheFrequencyRoom.put("guide_id", new roomutil.TableInfo.Column("guide_id", "TEXT", true, 0, null, 1));
                _columnsCacheFrequencyRoom.put("updated_time", new roomutil.TableInfo.Column("updated_time", "INTEGER", true, 0, null, 1));
                HashSet<roomutil.TableInfo.ForeignKey> _foreignKeysCacheFrequencyRoom = new HashSet<>(0);
                HashSet<roomutil.TableInfo.Index> _indicesCacheFrequencyRoom = new HashSet<>(0);
                roomutil.TableInfo _infoCacheFrequencyRoom = new roomutil.TableInfo("CacheFrequencyRoom", _columnsCacheFrequencyRoom, _foreignKeysCacheFrequencyRoom, _indicesCacheFrequencyRoom);
                roomutil.TableInfo _existingCacheFrequencyRoom = roomutil.TableInfo.read(_db, "CacheFrequencyRoom");
                if (!_infoCacheFrequencyRoom.equals(_existingCacheFrequencyRoom)) {
                    return new RoomOpenHelper.ValidationResult(false, "CacheFrequencyRoom(com.lorvotro.galdemex.CacheSelect.Frequency.CacheFrequencyRoom).\n Expected:\n" + _infoCacheFrequencyRoom + "\n Found:\n" + _existingCacheFrequencyRoom);
                }
                // Both tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "672dd30a8ee0f387610a59ceb474109d", "c13a219340c3b47f84276998be2cb705");
        SqliteOpenHelper.Configuration _sqliteConfig = SqliteOpenHelper.Configuration.builder(configuration.a).name(configuration.b).callback(openHelper).build();
        return configuration.c.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only these two tables are watched for changes. A new table must be named here, or its
        // writes notify no observers.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "CacheSelectRoom", "CacheFrequencyRoom");
    }

    @Override
    public void clearAllTables() {
        // Bulk deletes and VACUUM block, so calling this on the main thread is rejected.
        super.assertNotMainThread();
        SqliteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CacheSelectRoom`");
            _db.execSQL("DELETE FROM `CacheFrequencyRoom`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally, so it happens even if a delete threw. The FULL checkpoint
            // writes WAL content back into the main file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(CacheFrequencyRoomDao.class, CacheFrequencyDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CacheSelectDao.class, CacheSelectDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet<Class<? extends migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<migration.AutoMigration> getAutoMigrations(Map<Class<? extends migration.AutoMigrationSpec>, migration.AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto migrations are declared, so the list is empty.
        List<migration.AutoMigration> _autoMigrations = Arrays.asList(new migration.AutoMigration[0]);
        return _autoMigrations;
    }

    @Override
    public CacheSelectDao cacheSelectRoomDao() {
        // Double-checked lazy creation. The volatile field lets the unlocked read see a fully
        // built DAO, and the lock ensures only one instance is created.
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
        // Same double-checked lazy creation as cacheSelectRoomDao.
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
