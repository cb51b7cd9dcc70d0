/*
 * Adapts Room's open-helper delegate to abstract methods that take an SqlDatabase, wrapping the
 * raw database anew on each call. Subclasses supply table creation and dropping, the create and
 * open hooks, pre-migration work and validation. Post-migration does nothing.
 */
package app.db.helper

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import app.sqlite.SqlDatabase

/**
 * Only version reaches Room; the second argument is ignored.
 */
abstract class SchemaDelegate(version: Int, @Suppress("UNUSED_PARAMETER") unused: Int) : RoomOpenHelper.Delegate(version) {
    abstract fun createTables(db: SqlDatabase)
    abstract fun dropTables(db: SqlDatabase)
    abstract fun onCreated(db: SqlDatabase)
    abstract fun onOpened(db: SqlDatabase)
    abstract fun beforeMigration(db: SqlDatabase)
    abstract fun validateTables(db: SqlDatabase): RoomOpenHelper.ValidationResult

    override fun createAllTables(db: SupportSQLiteDatabase) = createTables(SqlDatabase(db))
    override fun dropAllTables(db: SupportSQLiteDatabase) = dropTables(SqlDatabase(db))
    override fun onCreate(db: SupportSQLiteDatabase) = onCreated(SqlDatabase(db))
    override fun onOpen(db: SupportSQLiteDatabase) = onOpened(SqlDatabase(db))
    override fun onPreMigrate(db: SupportSQLiteDatabase) = beforeMigration(SqlDatabase(db))
    /**
     * Passes the subclass's ValidationResult to Room unchanged.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase) = validateTables(SqlDatabase(db))
    override fun onPostMigrate(db: SupportSQLiteDatabase) {}
}
