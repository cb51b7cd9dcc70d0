/*
 * Streams all connected devices as a Flow and inserts device batches from a coroutine.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.db

import app.db.schema.ConnectedDevice
import kotlinx.coroutines.flow.Flow

interface ConnectedDevicesDao {
    fun getAllConnectedDevices(): Flow<List<ConnectedDevice>>

    suspend fun insertDevices(devices: ArrayList<ConnectedDevice>)
}
