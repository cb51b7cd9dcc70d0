/*
 * Repository that puts the password, connected-device and speed-test DAOs behind one object. It
 * exposes each DAO's "all rows" query as a property and forwards inserts, deletes and updates as
 * suspend calls.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.repo

import app.db.schema.ConnectedDevice
import app.db.schema.ConnectedDevicesModule
import app.db.schema.PasswordManager
import app.db.schema.PasswordManagerDao
import app.db.schema.SpeedTest

import androidx.annotation.Keep

import com.app.wifispotsmater.wifimaps.masterwifi.db.ConnectedDevicesDao

@Keep
class ConnectedDeviceRepository(
    private val connectedDevicesDao: ConnectedDevicesDao,
    private val passwordManagerDao: PasswordManagerDao,
    private val speedtestdao: ConnectedDevicesModule
) {

    /**
     * Read once when the repository is constructed, so every caller shares the same returned
     * object.
     */
    val allconnecteddevices = connectedDevicesDao.getAllConnectedDevices()

    val allpasswords = passwordManagerDao.allPasswords

    val allspeedtest = speedtestdao.allSpeedTests



    /**
     * Must be called from a coroutine. How duplicate devices are handled is decided by the DAO's
     * insertDevices.
     */
    suspend fun insertConnectedDevice(entry: ArrayList<ConnectedDevice>) {
        connectedDevicesDao.insertDevices(entry)
    }


    suspend fun insertPassword(entry: PasswordManager) {
        passwordManagerDao.insertPassword(entry)
    }

    suspend fun deletePassword(entry: List<PasswordManager>) {
        passwordManagerDao.deleteEntries(entry)
    }

    /**
     * Arguments go to the DAO by position. Most of them are Strings, so swapping two still
     * compiles but writes values into the wrong columns.
     */
    suspend fun updatePassword(     id: Int,accountName: String,category: String, notes: String, password: String, timestamp: String, userName: String, website: String, deviceId: String,) {
        passwordManagerDao.updatePassword( id,accountName,category,notes,password,timestamp,userName, website, deviceId)
    }





    /**
     * Forwarded to speedtestdao, which the constructor types as ConnectedDevicesModule.
     */
    suspend fun insertSpeedTest(entry: SpeedTest) {
        speedtestdao.insert(entry)
    }


    suspend fun deleteSpeedTests(entry: List<SpeedTest>) {
        speedtestdao.deleteEntries(entry)
    }


}
