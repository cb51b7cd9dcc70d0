package app.db.schema

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import kotlinx.coroutines.flow.Flow

class PasswordManagerDaoImpl(@JvmField val database: RoomDatabase) : PasswordManagerDao {
    @JvmField val insertAdapter = PasswordInsertBinder(database, 1)
    @JvmField val deleteAdapter = EntityDeleteAdapter<PasswordManager>(database, "PasswordManager") { it.getId() }

    override val allPasswords: Flow<List<PasswordManager>>
        get() {
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM `PasswordManager`", 0)
            return CoroutinesRoom.createFlow(database, false, arrayOf("PasswordManager")) {
                query(database, statement, false, null).use { c ->
                    val columns = listOf("time", "color", "title", "account", "username", "password", "website", "notes").map { getColumnIndexOrThrow(c, it) }
                    val id = getColumnIndexOrThrow(c, "id")
                    List(c.count) {
                        c.moveToNext()
                        val v = columns.map { c.getString(it) }
                        PasswordManager(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7]).apply { setId(c.getInt(id)) }
                    }
                }
            }
        }

    override suspend fun insertPassword(entry: PasswordManager) {
        CoroutinesRoom.execute(database, true) { database.runInTransaction { insertAdapter.insert(entry) } }
    }

    override suspend fun deleteEntries(entries: List<PasswordManager>) {
        CoroutinesRoom.execute(database, true) { database.runInTransaction { deleteAdapter.delete(entries) } }
    }

    override suspend fun updatePassword(id: Int, time: String, color: String, title: String, account: String, username: String, password: String, website: String, notes: String) {
        CoroutinesRoom.execute(database, true) {
            val statement = database.compileStatement("UPDATE `PasswordManager` SET `time` = ?, `color` = ?, `title` = ?, `account` = ?, `username` = ?, `password` = ?, `website` = ?, `notes` = ? WHERE `id` = ?")
            listOf(time, color, title, account, username, password, website, notes).forEachIndexed { i, value -> statement.bindString(i + 1, value) }
            statement.bindLong(9, id.toLong())
            database.runInTransaction { statement.executeUpdateDelete() }
        }
    }
}
