/*
 * Runs one of two actions chosen by mode. Mode 0 dismisses the fragment's color dialog and fetches
 * an interstitial into the static AddPasswordFragment.sharedEntry. If an ad is there, it marks the
 * controller as showing one, resets ads, sets the rate-prompt flag, schedules the fragment's
 * delayed refresh and shows the ad; if not, it only schedules the refresh. Any other mode, while
 * the fragment is added, reads six EditText fields from the binding and requires the first four to
 * be filled. It then updates the entry being edited or inserts a new PasswordManager row through
 * the view model, and navigates up.
 */
package app.wifi.callbacks

import android.util.Log
import android.widget.EditText
import app.ads.InterstitialAdProvider
import app.db.schema.PasswordManager
import app.wifi.tasks.DeviceViewModel
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AddPasswordFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordManagerFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import androidx.navigation.fragment.NavHostFragment

class AddPasswordSaveRunnable(val fragment: AddPasswordFragment, val mode: Int) : Runnable {
    override fun run() {
        // Exact comparison: only 0 takes the ad path, and any other value takes the save path.
        if (mode == 0) {
            fragment.colorDialog?.dismiss()
            Log.d("_wifispots", "First Click Interstitial")
            // This instance is not kept; the ad is read through the static getAd on the next line.
            InterstitialAdProvider(fragment.requireContext())
            AddPasswordFragment.sharedEntry = InterstitialAdProvider.getAd()
            if (AddPasswordFragment.sharedEntry != null) {
                // postDelayedRefresh is called in both branches, so the fragment's follow-up runs
                // whether or not an ad is shown.
                WifiController.setInterstitialShowing(true)
                InterstitialAdProvider(fragment.requireContext()).resetAds()
                PasswordManagerFragment.ratePromptPending = true
                fragment.postDelayedRefresh()
                AddPasswordFragment.sharedEntry?.show(fragment.requireActivity())
                AddPasswordFragment.sharedEntry?.setAdCallback(FullScreenAdCallback2(0))
            } else {
                fragment.postDelayedRefresh()
            }
        } else if (fragment.isAdded) {
            // Each binding access and cast is nullable. If a view is missing, ?.text is null and
            // toString() on null yields the string "null", not an empty string.
            val edtxCache = fragment.binding?.cache as EditText?
            val edtxCurRequests = fragment.binding?.currentRequests as EditText?
            val edtxNetwork = fragment.binding?.network as EditText?
            val edtxNetworkQueue = fragment.binding?.networkQueue as EditText?
            val edtxNetworkDispatchers = fragment.binding?.networkDispatchers as EditText?
            val edtxCacheQueue = fragment.binding?.cacheQueue as EditText?
            val cache = edtxCache?.text.toString()
            val currentRequests = edtxCurRequests?.text.toString()
            val network = edtxNetwork?.text.toString()
            val networkQueue = edtxNetworkQueue?.text.toString()
            val networkDispatchers = edtxNetworkDispatchers?.text.toString()
            val cacheQueue = edtxCacheQueue?.text.toString()
            // The checks run in order and flag only the first empty field; networkDispatchers and
            // cacheQueue may be empty. Example: cache "a" with an empty currentRequests sets the
            // error on currentRequests and saves nothing.
            if (cache == "") {
                edtxCache?.setError("required field")
            } else if (currentRequests == "") {
                edtxCurRequests?.setError("required field")
            } else if (network == "") {
                edtxNetwork?.setError("required field")
            } else if (networkQueue == "") {
                edtxNetworkQueue?.setError("required field")
            } else {
                // Compared with the literal "edit"; any other mode string, including null, creates
                // a new entry.
                val isEditMode = fragment.mode == "edit"
                val vm = fragment.viewModel as DeviceViewModel
                val currentDate = Calendar.getInstance().time
                // Only the time of day is kept, in 12-hour form, e.g. 14:05 becomes "02:05 PM";
                // the AM/PM text follows the default locale.
                val dateString = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(currentDate)
                val color = fragment.accentColor
                if (isEditMode) {
                    // !! throws NullPointerException if editEntry is null in edit mode, so
                    // editEntry must be set before an edit save.
                    val id = AddPasswordFragment.editEntry?.getId()!!
                    vm.updatePassword(id, dateString, color, cache, currentRequests, network, networkQueue, networkDispatchers, cacheQueue)
                } else {
                    // The argument order must match the PasswordManager constructor: time, color,
                    // then the six field values.
                    val entry = PasswordManager(
                        dateString,
                        color,
                        cache,
                        currentRequests,
                        network,
                        networkQueue,
                        networkDispatchers,
                        cacheQueue
                    )
                    vm.insertPassword(entry)
                }
                // Reached only after validation passes, so a field error leaves the user on the
                // form.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
