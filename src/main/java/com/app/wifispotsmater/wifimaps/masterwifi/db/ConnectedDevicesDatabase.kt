/*
 * Abstract Room database that exposes three DAOs and a volatile INSTANCE slot. Its companion lets
 * callers read the protected mCallbacks list and set mDatabase, and the class makes
 * internalInitInvalidationTracker public.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.schema.ConnectedDevicesModule
import app.db.schema.PasswordManagerDao

abstract class ConnectedDevicesDatabase : RoomDatabase() {
    abstract fun connecteddevicedao(): ConnectedDevicesDao
    abstract fun passwordmanagerdao(): PasswordManagerDao
    abstract fun speedtestdao(): ConnectedDevicesModule

    public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) = super.internalInitInvalidationTracker(db)

    companion object {
        // Volatile, so a write from one thread is visible to reads on other threads.
        @Volatile
        var INSTANCE: ConnectedDevicesDatabase? = null

        @JvmStatic
        fun callbacksForDrop(impl: ConnectedDevicesDatabase): List<*>? = impl.mCallbacks

        @JvmStatic
        fun callbacksForCreate(impl: ConnectedDevicesDatabase): List<*>? = impl.mCallbacks

        @JvmStatic
        fun callbacksForOpen(impl: ConnectedDevicesDatabase): List<*>? = impl.mCallbacks

        @JvmStatic
        fun setDatabase(impl: ConnectedDevicesDatabase, db: SupportSQLiteDatabase) {
            impl.mDatabase = db
        }
    }
}
