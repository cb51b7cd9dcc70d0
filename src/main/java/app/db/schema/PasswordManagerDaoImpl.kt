/*
 * Implements the password DAO on Room. The full list is a Flow that reruns its query whenever the
 * PasswordManager table changes. Insert and delete each hand TaskCallable an operation number and
 * their argument, inside a transaction, while the update builds its own statement here.
 */
package app.db.schema

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class PasswordManagerDaoImpl(@JvmField val database: RoomDatabase) : PasswordManagerDao {
    @JvmField val insertAdapter = PasswordInsertBinder(database, 1)
    /**
     * Deletes rows whose id matches the value getId returns for each entry.
     */
    @JvmField val deleteAdapter = EntityDeleteAdapter<PasswordManager>(database, "PasswordManager") { it.getId() }

    override val allPasswords: Flow<List<PasswordManager>>
        get() = CoroutinesRoom.createFlow(database, false, arrayOf("PasswordManager"), TaskCallable(4, this, RoomSQLiteQuery.acquire("SELECT * FROM `PasswordManager`", 0))) as Flow<List<PasswordManager>>

    override suspend fun insertPassword(entry: PasswordManager) {
        CoroutinesRoom.execute(database, true, TaskCallable(2, this, entry))
    }

    override suspend fun deleteEntries(entries: List<PasswordManager>) {
        CoroutinesRoom.execute(database, true, TaskCallable(3, this, entries))
    }

    override suspend fun updatePassword(id: Int, time: String, color: String, title: String, account: String, username: String, password: String, website: String, notes: String) {
        CoroutinesRoom.execute(database, true) {
            val statement = database.compileStatement("UPDATE `PasswordManager` SET `time` = ?, `color` = ?, `title` = ?, `account` = ?, `username` = ?, `password` = ?, `website` = ?, `notes` = ? WHERE `id` = ?")
            // The finally block closes the statement even when binding or the update throws.
            try {
                // The bind order must match the SET list: time at index 0 goes to parameter 1 and
                // notes at index 7 to parameter 8, which leaves parameter 9 for the id in the
                // WHERE clause.
                listOf(time, color, title, account, username, password, website, notes).forEachIndexed { i, value -> statement.bindString(i + 1, value) }
                statement.bindLong(9, id.toLong())
                // An id that matches no row updates nothing and raises no error.
                database.runInTransaction { statement.executeUpdateDelete() }
            } finally {
                statement.close()
            }
        }
    }
}
