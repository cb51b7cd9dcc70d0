package app.db.schema

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.app.wifispotsmater.wifimaps.masterwifi.db.ConnectedDevicesDao
import kotlinx.coroutines.flow.Flow

class ConnectedDevicesDaoImpl(@JvmField val database: RoomDatabase) : ConnectedDevicesDao {
    @JvmField val insertAdapter = PasswordInsertBinder(database, 0)

    override fun getAllConnectedDevices(): Flow<List<ConnectedDevice>> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM `ConnectedDevice`", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("ConnectedDevice")) {
            query(database, statement, false, null).use { c ->
                val name = getColumnIndexOrThrow(c, "devicename")
                val ip = getColumnIndexOrThrow(c, "deivceipaddress")
                val status = getColumnIndexOrThrow(c, "status")
                val id = getColumnIndexOrThrow(c, "id")
                List(c.count) { c.moveToNext(); ConnectedDevice(c.getString(name), c.getString(ip), c.getInt(status) != 0).apply { setId(c.getInt(id)) } }
            }
        }
    }

    override suspend fun insertDevices(devices: ArrayList<ConnectedDevice>) {
        CoroutinesRoom.execute(database, true) { database.runInTransaction { insertAdapter.insert(devices) } }
    }
}
