/*
 * Wraps the repository for the UI by exposing its connected-device, password and speed-test flows
 * as LiveData and by passing each insert, delete and update to the repository on the IO
 * dispatcher. Each write method launches a coroutine and returns at once, so callers see the
 * effect only through the LiveData streams.
 */
package app.wifi.tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.app.wifispotsmater.wifimaps.masterwifi.repo.ConnectedDeviceRepository
import app.db.schema.ConnectedDevice
import app.db.schema.PasswordManager
import app.db.schema.SpeedTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceViewModel(
    private val repository: ConnectedDeviceRepository
) : ViewModel() {

    // Expose the repository's streams as LiveData
    val allconnecteddevices = repository.allconnecteddevices.asLiveData()
    val allpasswords = repository.allpasswords.asLiveData()
    val allspeedtest = repository.allspeedtest.asLiveData()
    /**
     * These getters return the same LiveData objects as the fields above rather than making new
     * conversions.
     */
    val passwords get() = allpasswords
    val connectedDevices get() = allconnecteddevices
    fun getSpeedTests() = allspeedtest

    fun deletePassword(passwords: List<PasswordManager>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.deletePassword(passwords)
            }
        }
    }

    fun deleteSpeedTests(speedTests: List<SpeedTest>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.deleteSpeedTests(speedTests)
            }
        }
    }

    /**
     * The whole list goes to the repository in a single call.
     */
    fun insertConnectedDevice(connectedDevices: ArrayList<ConnectedDevice>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.insertConnectedDevice(connectedDevices)
            }
        }
    }

    fun insertPassword(password: PasswordManager) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.insertPassword(password)
            }
        }
    }

    fun insertSpeedTest(speedTest: SpeedTest) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.insertSpeedTest(speedTest)
            }
        }
    }

    fun update(oldTitle: String?, newEntry: PasswordManager) {
        // NonCancellable lets the write finish even if viewModelScope is cancelled while it runs;
        // the other writes have no such guard.
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            // Takes one snapshot of the password list and picks the first entry whose title equals
            // oldTitle. For example, if oldTitle "Home" matches id 4, row 4 receives every field
            // of newEntry. If nothing matches, nothing is written.
            repository.allpasswords.first().firstOrNull { it.getTitle() == oldTitle }?.let {
                repository.updatePassword(it.getId(), newEntry.getTime(), newEntry.getColor(), newEntry.getTitle(), newEntry.getAccount(), newEntry.getUsername(), newEntry.getPassword(), newEntry.getWebsite(), newEntry.getNotes())
            }
        }
    }

    /**
     * Passes id and the eight strings, in this order, to the repository's updatePassword.
     */
    fun updatePassword(
        id: Int,
        ssid: String,
        bssid: String,
        ipAddress: String,
        gateway: String,
        subnetMask: String,
        password: String,
        deviceName: String,
        macAddress: String
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.updatePassword(id, ssid, bssid, ipAddress, gateway, subnetMask, password, deviceName, macAddress)
            }
        }
    }
}
