/*
 * A Room database implementation with three tables: country, city and static_server. City and
 * static_server rows point at a country through countryId and are deleted along with it.
 * createOpenHelper wires a RoomOpenHelper delegate that creates the schema, turns on foreign keys
 * on each open, and checks the live schema against the expected columns, keys and indices. The
 * identity hashes passed with the delegate let Room notice when the stored schema differs.
 * clearAllTables empties all three tables in one transaction, and cacheDao lazily builds one DAO
 * that all callers share.
 */
package com.zalmenex.client.data.local.room;

import android.content.Context;

import app.data.dao.CountryDaoImpl;
import app.data.dao.LocationDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * This field is filled on the first cacheDao call. It is volatile so a thread that reads it as
     * non-null also sees a fully built DAO without taking the lock.
     */
    public volatile CountryDaoImpl lazyDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration value) {
        // Schema version 1 goes to the delegate. The two strings after it are the identity hash
        // and the legacy hash, which RoomOpenHelper compares with the value stored in
        // room_master_table.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(value, new RoomOpenHelper.Delegate(1) {
            // Used for a destructive migration. It drops all three tables, then notifies each
            // registered callback with the same database.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `country`");
                db.execSQL("DROP TABLE IF EXISTS `city`");
                db.execSQL("DROP TABLE IF EXISTS `static_server`");
                // mCallbacks can be null when no callbacks were registered, so each callback loop
                // is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // Only forwards to the callbacks; the tables themselves come from createAllTables.
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored first, so the invalidation tracker and the callbacks that
                // follow work with the opened database.
                mDatabase = db;
                // SQLite keeps foreign key enforcement off for each connection unless asked, so it
                // is enabled on every open. Without it, the ON DELETE CASCADE rules would not
                // remove a country's cities and servers.
                db.execSQL("PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // The names, types and NOT NULL flags here must stay in step with
                // onValidateSchema, which checks them on later opens.
                db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `flag` TEXT NOT NULL, `iso2` TEXT NOT NULL, `iso3` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `name` TEXT NOT NULL, `region` TEXT NOT NULL, `subRegion` TEXT NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `numOfCity` INTEGER NOT NULL, `recommended` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Deleting a country removes its cities through the cascade. The index on
                // countryId created below serves that lookup.
                db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER NOT NULL, `countryId` INTEGER NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `name` TEXT NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`countryId`) REFERENCES `country`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Both city indices must match the index_city_id and index_city_countryId entries
                // that validation expects, including the unique flag.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_city_id` ON `city` (`id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_city_countryId` ON `city` (`countryId`)");
                // flag is the one column without NOT NULL across all three tables, and validation
                // expects it to be nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `static_server` (`serverId` INTEGER NOT NULL, `countryId` INTEGER NOT NULL, `flag` TEXT, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `cityName` TEXT NOT NULL, `currentLoad` REAL NOT NULL, `countryName` TEXT NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `serverNumber` INTEGER NOT NULL, `iso2` TEXT NOT NULL, `iso3` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`serverId`), FOREIGN KEY(`countryId`) REFERENCES `country`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_static_server_serverId` ON `static_server` (`serverId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_static_server_countryId` ON `static_server` (`countryId`)");
                // room_master_table holds a single row keyed 42. On open, Room reads the identity
                // hash stored there and compares it with the one this class was built with.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '140354b67a1d5e17a05973d0dceb107c')");
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected columns for country; the capacity 13 equals its column count. The
                // Column arguments are name, type, not-null, primary-key position (1 for id, 0
                // otherwise), no default value, and 1 marking a column defined by the entity.
                HashMap<String, TableInfo.Column> _existingCountry = new HashMap<>(13);
                _existingCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _existingCountry.put("flag", new TableInfo.Column("flag", "TEXT", true, 0, null, 1));
                _existingCountry.put("iso2", new TableInfo.Column("iso2", "TEXT", true, 0, null, 1));
                _existingCountry.put("iso3", new TableInfo.Column("iso3", "TEXT", true, 0, null, 1));
                _existingCountry.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
                _existingCountry.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
                _existingCountry.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _existingCountry.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
                _existingCountry.put("subRegion", new TableInfo.Column("subRegion", "TEXT", true, 0, null, 1));
                _existingCountry.put("x", new TableInfo.Column("x", "REAL", true, 0, null, 1));
                _existingCountry.put("y", new TableInfo.Column("y", "REAL", true, 0, null, 1));
                _existingCountry.put("numOfCity", new TableInfo.Column("numOfCity", "INTEGER", true, 0, null, 1));
                _existingCountry.put("recommended", new TableInfo.Column("recommended", "INTEGER", true, 0, null, 1));
                Set<TableInfo.ForeignKey> _existingCountryForeignKeys = new HashSet<>(0);
                Set<TableInfo.Index> _existingCountryIndices = new HashSet<>(0);
                TableInfo _infoCountry = new TableInfo("country", _existingCountry, _existingCountryForeignKeys, _existingCountryIndices);
                // TableInfo.read inspects the live table. Any difference in columns, foreign keys
                // or indices fails validation, with both versions in the message.
                TableInfo _existingCountry2 = TableInfo.read(db, "country");
                if (!_infoCountry.equals(_existingCountry2)) {
                    return new RoomOpenHelper.ValidationResult(false, "country(com.zalmenex.client.data.model.entity.CountryEntity).\n Expected:\n" + _infoCountry + "\n Found:\n" + _existingCountry2);
                }
                HashMap<String, TableInfo.Column> _existingCity = new HashMap<>(7);
                _existingCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _existingCity.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, 1));
                _existingCity.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
                _existingCity.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
                _existingCity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _existingCity.put("x", new TableInfo.Column("x", "REAL", true, 0, null, 1));
                _existingCity.put("y", new TableInfo.Column("y", "REAL", true, 0, null, 1));
                Set<TableInfo.ForeignKey> _existingCityForeignKeys = new HashSet<>(1);
                // The arguments are the referenced table, the ON DELETE action, the ON UPDATE
                // action, then the local and referenced columns. They mirror the CASCADE and NO
                // ACTION clauses in the CREATE statement.
                _existingCityForeignKeys.add(new TableInfo.ForeignKey("country", "CASCADE", "NO ACTION", Arrays.asList("countryId"), Arrays.asList("id")));
                Set<TableInfo.Index> _existingCityIndices = new HashSet<>(2);
                // true marks the index as unique, and ASC is the order recorded for its one
                // column.
                _existingCityIndices.add(new TableInfo.Index("index_city_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                _existingCityIndices.add(new TableInfo.Index("index_city_countryId", false, Arrays.asList("countryId"), Arrays.asList("ASC")));
                TableInfo _infoCity = new TableInfo("city", _existingCity, _existingCityForeignKeys, _existingCityIndices);
                TableInfo _existingCity2 = TableInfo.read(db, "city");
                if (!_infoCity.equals(_existingCity2)) {
                    return new RoomOpenHelper.ValidationResult(false, "city(com.zalmenex.client.data.model.entity.CityEntity).\n Expected:\n" + _infoCity + "\n Found:\n" + _existingCity2);
                }
                HashMap<String, TableInfo.Column> _existingStatic_server = new HashMap<>(14);
                _existingStatic_server.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 1, null, 1));
                _existingStatic_server.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, 1));
                // false here matches the plain TEXT flag column, so a null flag is allowed.
                _existingStatic_server.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, 1));
                _existingStatic_server.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
                _existingStatic_server.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
                _existingStatic_server.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, 1));
                _existingStatic_server.put("currentLoad", new TableInfo.Column("currentLoad", "REAL", true, 0, null, 1));
                _existingStatic_server.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, 1));
                _existingStatic_server.put("x", new TableInfo.Column("x", "REAL", true, 0, null, 1));
                _existingStatic_server.put("y", new TableInfo.Column("y", "REAL", true, 0, null, 1));
                _existingStatic_server.put("serverNumber", new TableInfo.Column("serverNumber", "INTEGER", true, 0, null, 1));
                _existingStatic_server.put("iso2", new TableInfo.Column("iso2", "TEXT", true, 0, null, 1));
                _existingStatic_server.put("iso3", new TableInfo.Column("iso3", "TEXT", true, 0, null, 1));
                _existingStatic_server.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                Set<TableInfo.ForeignKey> _existingStatic_serverForeignKeys = new HashSet<>(1);
                _existingStatic_serverForeignKeys.add(new TableInfo.ForeignKey("country", "CASCADE", "NO ACTION", Arrays.asList("countryId"), Arrays.asList("id")));
                Set<TableInfo.Index> _existingStatic_serverIndices = new HashSet<>(2);
                _existingStatic_serverIndices.add(new TableInfo.Index("index_static_server_serverId", true, Arrays.asList("serverId"), Arrays.asList("ASC")));
                _existingStatic_serverIndices.add(new TableInfo.Index("index_static_server_countryId", false, Arrays.asList("countryId"), Arrays.asList("ASC")));
                TableInfo _infoStatic_server = new TableInfo("static_server", _existingStatic_server, _existingStatic_serverForeignKeys, _existingStatic_serverIndices);
                TableInfo _existingStatic_server2 = TableInfo.read(db, "static_server");
                if (!_infoStatic_server.equals(_existingStatic_server2)) {
                    return new RoomOpenHelper.ValidationResult(false, "static_server(com.zalmenex.client.data.model.entity.StaticServerEntity).\n Expected:\n" + _infoStatic_server + "\n Found:\n" + _existingStatic_server2);
                }
                // Reached only when all three tables match their expected form.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "140354b67a1d5e17a05973d0dceb107c", "a5912628e5cfede55c4af37ad0d7255c");
        Context _context = value.context;
        String _name = value.name;
        // The callback is already built, but a missing context stops creation before any helper
        // exists.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured factory creates the helper, so the caller's configuration decides which
        // SQLite implementation backs the database.
        return value.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // All three tables are tracked, with no shadow or view tables, so a write to any of them
        // can notify observers of queries that read it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "country", "city", "static_server");
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, since the deletes, checkpoint and VACUUM all
        // block.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Foreign key checks wait until commit, so the order of the three deletes below cannot
            // make one of them fail partway through.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `country`");
            _db.execSQL("DELETE FROM `city`");
            _db.execSQL("DELETE FROM `static_server`");
            setTransactionSuccessful();
        } finally {
            // endTransaction runs even when a delete throws, and the work is rolled back if
            // setTransactionSuccessful was not reached.
            endTransaction();
            // A full WAL checkpoint moves logged changes into the main file before VACUUM compacts
            // it. The cursor is closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO type to the type converters it needs; the empty list means LocationDao
        // needs none.
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(LocationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A fresh empty set, so Room is given no auto-migration specs to supply.
        return new HashSet<>();
    }

    // No auto migrations are defined
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final LocationDao cacheDao() {
        CountryDaoImpl _impl;
        // Fast path: once the DAO exists, callers get it without locking.
        if (this.lazyDao != null) {
            return this.lazyDao;
        }
        synchronized (this) {
            // The field is checked again under the lock, so two threads that both passed the first
            // check still build only one DAO.
            if (this.lazyDao == null) {
                this.lazyDao = new CountryDaoImpl(this);
            }
            _impl = this.lazyDao;
        }
        // Returns the local copy read inside the lock instead of reading the volatile field again.
        return _impl;
    }
}
