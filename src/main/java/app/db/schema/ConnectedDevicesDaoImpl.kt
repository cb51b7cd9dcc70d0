/*
 * Implements the connected-device DAO on Room. Reads come back as a Flow that reruns the query
 * whenever the ConnectedDevice table changes, and inserts run inside a transaction. Both hand
 * their work to TaskCallable with an operation number: 1 for the query, 0 for the insert.
 */
package app.db.schema

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.app.wifispotsmater.wifimaps.masterwifi.db.ConnectedDevicesDao
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class ConnectedDevicesDaoImpl(@JvmField val database: RoomDatabase) : ConnectedDevicesDao {
    @JvmField val insertAdapter = PasswordInsertBinder(database, 0)

    override fun getAllConnectedDevices(): Flow<List<ConnectedDevice>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("ConnectedDevice"), TaskCallable(1, this, RoomSQLiteQuery.acquire("SELECT * FROM `ConnectedDevice`", 0))) as Flow<List<ConnectedDevice>>

    override suspend fun insertDevices(devices: ArrayList<ConnectedDevice>) {
        CoroutinesRoom.execute(database, true, TaskCallable(0, this, devices))
    }
}
