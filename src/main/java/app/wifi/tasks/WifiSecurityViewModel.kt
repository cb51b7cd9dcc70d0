/*
 * Tracks whether a cellular, Wi-Fi or Ethernet transport is present, through a default-network
 * callback that is registered in init and unregistered in onCleared. networkState is exposed
 * read-only as both liveData and speedTests. The request methods check location permissions, then
 * Wi-Fi, then a cached internet confirmation before a scan. Each step posts a ScanState and also
 * returns one.
 */
package app.wifi.tasks

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ScanState

class WifiSecurityViewModel(application: Application) : AndroidViewModel(application) {
    private val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val wifiManager = application.getSystemService(Context.WIFI_SERVICE) as WifiManager
    /**
     * Changed only by requestInternetCacheResolved, and scanning waits until it is true.
     */
    private var internetConfirmed = false

    /**
     * Seeded synchronously; with no active network the capabilities are null and the value starts
     * as false.
     */
    val networkState = MutableLiveData(online(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)))
    val liveData: LiveData<Boolean> get() = networkState
    val speedTests: LiveData<Boolean> get() = networkState
    val state = MutableLiveData<Any>()
    val queryResult = MutableLiveData<List<Any>>()
    val securityData = MutableLiveData<SecurityData>()
    val lastSecurityCacheResolved = MutableLiveData(ScanState.INIT)

    /**
     * Connectivity callbacks arrive off the main thread, so values are posted rather than set.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            networkState.postValue(online(networkCapabilities))
        }

        override fun onLost(network: Network) {
            networkState.postValue(false)
        }
    }

    init {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        requestLocationResolvedSecurity()
    }

    /**
     * Counts any of the three transports as online without checking for validated internet access.
     */
    private fun online(capabilities: NetworkCapabilities?) = capabilities != null &&
        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(getApplication(), permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Coarse location is checked first: coarse granted with fine denied gives LOCATION_RESOLUTION.
     */
    fun requestLocationResolvedSecurity(): ScanState {
        val state = when {
            !granted(Manifest.permission.ACCESS_COARSE_LOCATION) -> ScanState.PERMISSION_REQUEST
            !granted(Manifest.permission.ACCESS_FINE_LOCATION) -> ScanState.LOCATION_RESOLUTION
            else -> ScanState.WIFI_RESOLUTION
        }
        // postValue delivers later on the main thread, so observers may see this value after the
        // caller already has the return value.
        lastSecurityCacheResolved.postValue(state)
        return state
    }

    fun requestWifiResolvedSecurity(): ScanState {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (!wifiManager.isWifiEnabled || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) != true) {
            // Observers get NoInternetConnected here while the caller gets WIFI_NOT_CONNECTED.
            lastSecurityCacheResolved.postValue(ScanState.NoInternetConnected)
            return ScanState.WIFI_NOT_CONNECTED
        }
        // Nothing is posted in this case, and requestInternetCacheResolved must run before a later
        // call can scan.
        if (!internetConfirmed) return ScanState.CHECKING_INTERNET
        wifiManager.startScan()
        lastSecurityCacheResolved.postValue(ScanState.SCANNING)
        return ScanState.SCANNING
    }

    fun requestInternetCacheResolved() {
        internetConfirmed = online(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork))
        lastSecurityCacheResolved.postValue(if (internetConfirmed) ScanState.InternetConnected else ScanState.NoInternetConnected)
    }

    override fun onCleared() {
        // Pairs with the registration in init, so the callback stops holding this view model once
        // it is cleared.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
