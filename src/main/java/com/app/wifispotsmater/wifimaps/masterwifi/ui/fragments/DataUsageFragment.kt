package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.app.wifispotsmater.wifimaps.masterwifi.R
import layouts.PermissionResultCallback

class DataUsageFragment : Fragment() {
    var binding: PermissionResultCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        var inflate = layoutInflater.inflate(R.layout.fragment_data_usage, container, false)

        // Only the recycler is checked. A missing one fails at once, naming the resource.
        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(inflate, R.id.app_data_usage_recycler) == null) {
            val resourceName = inflate.resources.getResourceName(R.id.app_data_usage_recycler)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // Initialize the binding with the inflated view
        this.binding = PermissionResultCallback(inflate as ConstraintLayout, 5)

        // Check required permissions
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            // On API 29 and later, the same permission is requested under its own code. The distinct request codes
            // (1234 vs 4456) tell the two cases apart in the result callback.
            if (Build.VERSION.SDK_INT >= 29) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf("android.permission.READ_PHONE_STATE"),
                    1234
                )
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf("android.permission.READ_PHONE_STATE"),
                    4456
                )
            }

        }

        // Return the root view from the binding
        return binding?.root as ConstraintLayout?
    }

}
