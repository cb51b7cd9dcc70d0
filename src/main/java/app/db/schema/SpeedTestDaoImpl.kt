package app.db.schema

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import kotlinx.coroutines.flow.Flow

class SpeedTestDaoImpl(@JvmField val database: RoomDatabase) : ConnectedDevicesModule {
    @JvmField val insertAdapter = PasswordInsertBinder(database, 2)
    @JvmField val deleteAdapter = EntityDeleteAdapter<SpeedTest>(database, "SpeedTest") { it.getId() }

    override val allSpeedTests: Flow<List<SpeedTest>>
        get() {
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM `SpeedTest`", 0)
            return CoroutinesRoom.createFlow(database, false, arrayOf("SpeedTest")) {
                query(database, statement, false, null).use { c ->
                    val columns = listOf("dateandtime", "wifiname", "downloadspeed", "uploadspeed").map { getColumnIndexOrThrow(c, it) }
                    val id = getColumnIndexOrThrow(c, "id")
                    List(c.count) {
                        c.moveToNext()
                        SpeedTest(c.getString(columns[0]), c.getString(columns[1]), c.getString(columns[2]), c.getString(columns[3])).apply { setId(c.getInt(id)) }
                    }
                }
            }
        }

    override suspend fun insert(entry: SpeedTest) {
        CoroutinesRoom.execute(database, true) { database.runInTransaction { insertAdapter.insert(entry) } }
    }

    override suspend fun deleteEntries(entries: List<SpeedTest>) {
        CoroutinesRoom.execute(database, true) { database.runInTransaction { deleteAdapter.delete(entries) } }
    }
}
