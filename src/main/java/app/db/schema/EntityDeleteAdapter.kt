/*
 * Deletes rows by integer id from the table named at construction, using the id function to read
 * each entity's key.
 */
package app.db.schema

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class EntityDeleteAdapter<T>(database: RoomDatabase, private val table: String, private val id: (T) -> Int) : EntityDeletionOrUpdateAdapter<T>(database) {
    override fun createQuery(): String = "DELETE FROM `$table` WHERE `id` = ?"

    /**
     * Binds the id as the single parameter of the statement.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: T) = statement.bindLong(1, id(entity).toLong())

    /**
     * handleMultiple runs the delete once per entity and returns the total number of rows removed.
     */
    fun delete(entities: List<T>) = handleMultiple(entities)
}
