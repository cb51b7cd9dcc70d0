package app.wifi.tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.app.wifispotsmater.wifimaps.masterwifi.repo.ConnectedDeviceRepository
import entity.ConnectedDevice
import app.db.schema.PasswordEntry
import app.db.schema.SpeedTestResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every write is fire-and-forget in viewModelScope, so unfinished work is cancelled when the
 * ViewModel is cleared and callers never see a result or exception.
 */
class DeviceViewModel(
    private val repository: ConnectedDeviceRepository
) : ViewModel() {

    // Expose the repository's streams as LiveData
    val allconnecteddevices = repository.allconnecteddevices.asLiveData()
    /**
     * asLiveData collects each repository flow only while its LiveData has active observers,
     * stopping shortly after the last one detaches.
     */
    val allpasswords = repository.allpasswords.asLiveData()
    val allspeedtest = repository.allspeedtest.asLiveData()

    fun deletePassword(passwords: List<PasswordEntry>) {
        viewModelScope.launch {
            // Repository work runs on Dispatchers.IO so database access stays off the main thread;
            // the same pattern repeats below.
            withContext(Dispatchers.IO) {
                repository.deletePassword(passwords)
            }
        }
    }

    fun deleteSpeedTests(speedTests: List<SpeedTestResult>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.deleteSpeedTests(speedTests)
            }
        }
    }

    fun insertConnectedDevice(connectedDevices: ArrayList<ConnectedDevice>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.insertConnectedDevice(connectedDevices)
            }
        }
    }

    fun insertPassword(password: PasswordEntry) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.insertPassword(password)
            }
        }
    }

    fun insertSpeedTest(speedTest: SpeedTestResult) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.insertSpeedTest(speedTest)
            }
        }
    }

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
