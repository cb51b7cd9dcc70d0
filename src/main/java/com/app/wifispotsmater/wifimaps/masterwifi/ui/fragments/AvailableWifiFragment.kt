/*
 * A fragment drives a Wi-Fi scan screen by observing ScanState values from
 * lastSecurityCacheResolved, a LiveData on a WifiSecurityViewModel scoped to the activity. Each
 * state either switches among the permission, no-internet and online layouts or asks the view
 * model for the next resolution step. Location permission is requested through Dexter. A granted
 * permission leads to startWifiScan, which runs requestLocationResolvedSecurity through
 * launchSequence on TaskRunner.background. Both connect buttons open the system Wi-Fi settings and
 * set scanOnResume, so onResume restarts the scan when the user returns.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import app.ui.adapters.SpeedTestHistoryAdapter
import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.core.ShapeAppearanceBuilder
import app.wifi.callbacks.WifiScanCallback
import app.dispatch.DispatchRunnable
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import tasks.TaskRunner
import app.purchase.AppUtils.launchSequence
import app.purchase.setOnSafeClickListener
import app.purchase.isNetworkAvailable as isInternetAvailable
import app.wifi.tasks.WifiSecurityViewModel
import java.util.ArrayList

class AvailableWifiFragment : Fragment() {

    var viewBinding: ShapeAppearanceBuilder? = null
    /**
     * Assigned in onCreateView from the activity's ViewModelProvider, so it must not be used
     * before then. Fragments of the same activity get the same instance and the same scan state.
     */
    private lateinit var sharedViewModel: WifiSecurityViewModel
    val networks = ArrayList<String?>()
    val filteredNetworks = ArrayList<String?>()
    var wifiAdapter: SpeedTestHistoryAdapter? = null
    var locationGranted = false
    var wifiManager: WifiManager? = null
    /**
     * Once set by either settings button, it stays true, so each later onResume calls
     * startWifiScan.
     */
    @JvmField var scanOnResume = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewBinding = ShapeAppearanceBuilder.inflate(layoutInflater, container, false)



        // Scoped to requireActivity(), not to this fragment, so the state survives this fragment
        // being recreated.
        sharedViewModel = ViewModelProvider(requireActivity())[WifiSecurityViewModel::class.java]

        viewBinding?.backpressBtn?.setOnSafeClickListener {
            findNavController().popBackStack()
        }

        // This button and connectWifiBtn do the same thing: they mark a rescan for onResume and
        // open the system Wi-Fi settings as a new task.
        viewBinding?.connectwifiBtnBtn?.setOnSafeClickListener {
            scanOnResume = true
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireContext().startActivity(intent)
        }

        // Asks for fine and coarse location; see requestLocationPermission.
        viewBinding?.permissionBtn?.setOnSafeClickListener {
            requestLocationPermission()
        }

        viewBinding?.connectWifiBtn?.setOnSafeClickListener {
            scanOnResume = true
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireContext().startActivity(intent)
        }

        // The system service is fetched from the application context and cast directly to
        // WifiManager.
        val wifiService = requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE)
        wifiManager = wifiService as WifiManager

        wifiAdapter = SpeedTestHistoryAdapter()

        viewBinding?.recyclerView?.apply {
            // A grid with a span count of 1 lays the list out as a single column.
            layoutManager = GridLayoutManager(requireContext(), 1)
            adapter = wifiAdapter
        }

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; null values are
        // skipped.
        sharedViewModel.lastSecurityCacheResolved.observe(viewLifecycleOwner) { newValue ->
            if (newValue != null) {
                when (newValue) {
                    ScanState.INIT -> {}

                    // Shows only the permission layout, and permissionBtn there starts the
                    // request.
                    ScanState.PERMISSION_REQUEST -> {
                        viewBinding?.permissionlayout?.visibility = View.VISIBLE
                        viewBinding?.internetnotconnectedlayout?.visibility = View.GONE
                        viewBinding?.onlinelayout?.visibility = View.GONE
                    }

                    // Checks fine location alone. A grant, or a denial that is not permanent,
                    // calls startWifiScan. A permanent denial shows the permission layout and
                    // opens this app's details page in Settings, built from a "package:" URI.
                    ScanState.LOCATION_RESOLUTION -> {
                                Dexter
                                    .withContext(requireContext())
                                    .withPermission(
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    )
                                    .withListener(object : PermissionListener {
                                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                                            startWifiScan()
                                        }

                                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                                            viewBinding?.permissionlayout?.visibility =
                                                View.VISIBLE
                                            viewBinding?.internetnotconnectedlayout?.visibility =
                                                View.GONE
                                            viewBinding?.onlinelayout?.visibility = View.GONE
                                            if (response!!.isPermanentlyDenied) {
                                                val intent =
                                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                                val uri =
                                                    "package:" + requireContext().packageName

                                                intent.setData(uri.toUri())

                                                startActivity(intent)
                                            } else {
                                                startWifiScan()
                                            }
                                        }

                                        // Continuing the token lets the system prompt appear
                                        // without a custom rationale.
                                        override fun onPermissionRationaleShouldBeShown(
                                            permission: PermissionRequest?,
                                            token: PermissionToken?
                                        ) {
                                            token!!.continuePermissionRequest()
                                        }
                                    }).onSameThread()
                                    .check()

                    }

                    // Sets the Wi-Fi animation, then passes requestWifiResolvedSecurity to
                    // launchSequence on the background runner. The handler reacts only to
                    // CHECKING_INTERNET: it updates the text and calls
                    // requestInternetCacheResolved only when a network is available; otherwise
                    // this branch does nothing more.
                    ScanState.WIFI_RESOLUTION -> {
                        viewBinding?.nofilesfound?.setAnimation(R.raw.wificonnection)
                        launchSequence(
                            TaskRunner.background,
                            { },
                            { sharedViewModel.requestWifiResolvedSecurity() },
                            { state ->
                                if (state == ScanState.CHECKING_INTERNET) {
                                    viewBinding?.nofilestxt?.setText("Check Internet Connectivity")
                                    if (isInternetAvailable(requireContext())) sharedViewModel.requestInternetCacheResolved()
                                }
                            }
                        )
                    }



                    // Shows only the online layout, then invokes WifiScanCallback and runs
                    // DispatchRunnable, each constructed with this fragment.
                    ScanState.SCANNING -> {
                            viewBinding?.permissionlayout?.visibility =
                                View.GONE
                            viewBinding?.internetnotconnectedlayout?.visibility =
                                View.GONE
                            viewBinding?.onlinelayout?.visibility = View.VISIBLE
                            WifiScanCallback(this, 4).invoke()
                            DispatchRunnable(this, 11).run()

                    }

                    // COMPLETED, CHECKING_INTERNET, WIFI_NOT_CONNECTED, PERMISSION_GRANT and
                    // LOCATION_PERMISSION_GRANTED change nothing on this screen.
                    ScanState.COMPLETED -> {


                    }

                    ScanState.CHECKING_INTERNET -> {

                    }

                    ScanState.WIFI_NOT_CONNECTED -> {

                    }

                    ScanState.PERMISSION_GRANT -> {



                    }

                    ScanState.LOCATION_PERMISSION_GRANTED -> {

                    }

                    // Shows only the no-internet layout, whose connect button sends the user to
                    // Wi-Fi settings.
                    ScanState.NoInternetConnected -> {
                        viewBinding?.permissionlayout?.visibility =
                            View.GONE
                        viewBinding?.internetnotconnectedlayout?.visibility =
                            View.VISIBLE
                        viewBinding?.onlinelayout?.visibility = View.GONE

                    }

                    // Asks the view model to resolve the Wi-Fi state again now that internet is
                    // reported as connected.
                    ScanState.InternetConnected -> {
                        sharedViewModel.requestWifiResolvedSecurity()
                    }
                }
            }
        }
        return viewBinding?.root
    }

    /**
     * Passes requestLocationResolvedSecurity to launchSequence on TaskRunner.background. The
     * handler only sets the Wi-Fi animation when its state is WIFI_RESOLUTION; any further layout
     * changes come through the observer.
     */
    fun startWifiScan() {
        launchSequence(
            TaskRunner.background,
            { },
            { sharedViewModel.requestLocationResolvedSecurity() },
            { state -> if (state == ScanState.WIFI_RESOLUTION) viewBinding?.nofilesfound?.setAnimation(R.raw.wificonnection) }
        )
    }

    /**
     * Requests fine and coarse location together and proceeds only when every requested permission
     * is granted. A partial or full denial and any Dexter error leave the state unchanged. Nothing
     * is requested while the fragment has no context.
     */
    fun requestLocationPermission() {
        var requestPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION

        )
        if (context != null) {

            Dexter.withContext(context).withPermissions(
                *requestPermissions
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report!!.areAllPermissionsGranted()) {
                        sharedViewModel.requestLocationResolvedSecurity()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token!!.continuePermissionRequest();
                }
            }).withErrorListener(object : PermissionRequestErrorListener {
                override fun onError(error: DexterError?) {

                }

            }).check();
        }

    }

    /**
     * Reruns the scan on return only after a settings button set scanOnResume.
     */
    override fun onResume() {
        super.onResume()
        if (scanOnResume) startWifiScan()
    }
}
