/*
 * Room database implementation that opens the SQLite file for three tables and hands out their
 * DAOs. Room calls createOpenHelper during setup, and the RoomOpenHelper callback checks the
 * on-disk schema against two hashes. createInvalidationTracker lists the tables that query
 * observers are notified about. clearAllTables empties those tables. Each DAO is built on first
 * request and the same instance is reused after that.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.db

import app.db.schema.ConnectedDevicesDaoImpl
import app.db.schema.ConnectedDevicesModule
import app.db.schema.PasswordManagerDao
import app.db.schema.PasswordManagerDaoImpl
import app.db.schema.SchemaCallback
import app.db.schema.SpeedTestDaoImpl

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.Collections

class ConnectedDevicesDatabase_Impl : ConnectedDevicesDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so threads calling connecteddevicedao() at the same
     * time still get a single ConnectedDevicesDaoImpl.
     */
    private val _connectedDevicesDao: Lazy<ConnectedDevicesDao> = lazy {
        ConnectedDevicesDaoImpl(this)
    }
    private val _passwordManagerDao: Lazy<PasswordManagerDao> = lazy { PasswordManagerDaoImpl(this) }

    private val _speedTestDao: Lazy<ConnectedDevicesModule> = lazy {
        SpeedTestDaoImpl(this)
    }

    /**
     * The open callback compares the stored schema with the identity hash when the file is opened.
     * The config's factory picks the SQLite implementation, and a null config.name gives an
     * in-memory database.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Identity hash and legacy hash of the schema
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, SchemaCallback(this), "731eb8dc4b6223f83bde8219880f833d", "25aec85d6d6b7da190bf74d4be8af8fa")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // A change to any of these tables notifies the queries observing it. There are no shadow
        // tables or views, so both maps are empty. A new entity needs its table name added here.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ConnectedDevice", "PasswordManager", "SpeedTest")
    }

    override fun clearAllTables() {
        // This throws on the main thread. The three deletes share one transaction, so either all
        // tables are emptied or none are.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `ConnectedDevice`")
            _db.execSQL("DELETE FROM `PasswordManager`")
            _db.execSQL("DELETE FROM `SpeedTest`")
            super.setTransactionSuccessful()
        } finally {
            // The finally block always ends the transaction. A full WAL checkpoint and VACUUM then
            // shrink the file. VACUUM cannot run inside a transaction, so it is skipped when an
            // outer transaction is still open.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps each DAO class to the type converters it needs. All three lists are empty, so none are
     * required.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(ConnectedDevicesDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(PasswordManagerDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ConnectedDevicesModule::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * The empty set and empty list mean this database has no auto-migration specs or
     * auto-migrations.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
        return _autoMigrations
    }

    override fun connecteddevicedao(): ConnectedDevicesDao = _connectedDevicesDao.value

    override fun passwordmanagerdao(): PasswordManagerDao = _passwordManagerDao.value

    override fun speedtestdao(): ConnectedDevicesModule = _speedTestDao.value
}
