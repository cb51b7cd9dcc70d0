/*
 * A base Room callback whose static onOpened does nothing.
 */
package app.db.callback

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class DatabaseCallback : RoomDatabase.Callback() {
    companion object {
        @JvmStatic
        fun onOpened(db: SupportSQLiteDatabase) {}
    }
}
