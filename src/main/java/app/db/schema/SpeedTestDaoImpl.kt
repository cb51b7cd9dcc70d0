/*
 * Room data access for SpeedTest rows: a Flow over the whole table plus suspend insert and batch
 * delete. Each is handed to a TaskCallable with this DAO and run by CoroutinesRoom on the given
 * database.
 */
package app.db.schema

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class SpeedTestDaoImpl(@JvmField val database: RoomDatabase) : ConnectedDevicesModule {
    @JvmField val insertAdapter = PasswordInsertBinder(database, 2)
    /**
     * Delete adapter for the SpeedTest table that matches rows by the id returned from getId.
     */
    @JvmField val deleteAdapter = EntityDeleteAdapter<SpeedTest>(database, "SpeedTest") { it.getId() }

    /**
     * Each read builds a new Flow, and Room re-runs the query whenever the SpeedTest table is
     * invalidated.
     */
    override val allSpeedTests: Flow<List<SpeedTest>>
        get() = CoroutinesRoom.createFlow(database, false, arrayOf("SpeedTest"), TaskCallable(7, this, RoomSQLiteQuery.acquire("SELECT * FROM `SpeedTest`", 0))) as Flow<List<SpeedTest>>

    override suspend fun insert(entry: SpeedTest) {
        CoroutinesRoom.execute(database, true, TaskCallable(5, this, entry))
    }

    override suspend fun deleteEntries(entries: List<SpeedTest>) {
        CoroutinesRoom.execute(database, true, TaskCallable(6, this, entries))
    }
}
