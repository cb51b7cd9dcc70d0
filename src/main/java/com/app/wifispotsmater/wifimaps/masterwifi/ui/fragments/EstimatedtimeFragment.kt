/*
 * Shows an estimated upload or download time screen whose content comes from companion fields set
 * before the view is created. onCreateView inflates the layout, checks that each expected child
 * view exists, and fills a binding holder with the ones it uses. It then picks the header texts
 * and icon from mode and writes the file size and a time range whose upper end adds a random 0 to
 * 360 seconds to estimatedTime. The test-again and data-usage buttons replace this fragment in
 * consMain and push a back stack entry; onDestroyView clears the binding.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import I3.EstimatedTimeBinding

import androidx.appcompat.content.res.AppCompatResources

import app.purchase.AppUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.app.wifispotsmater.wifimaps.masterwifi.R
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import kotlin.random.Random

class EstimatedtimeFragment : Fragment() {
    var binding: EstimatedTimeBinding?= null

    /**
     * Shared across all instances and read only in onCreateView, so callers must set them before
     * the fragment's view is created.
     */
    companion object {
        var mode = ""
        /**
         * Must hold three colon-separated integers, as in 01:02:03, or the parsing in onCreateView
         * throws.
         */
        var estimatedTime = ""
        var fileSize = ""
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = layoutInflater.inflate(R.layout.fragment_estimatedtime, container, false)

        // Looks up a child view the layout must contain and fails like a generated view binding
        fun findRequiredView(id: Int): View {
            val found: View? = ViewBindings.findChildViewById(view, id)
            return found ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val backpressBtn = findRequiredView(R.id.backpressBtn) as ImageView
        // Views whose result is discarded are still looked up, so a layout lacking any of them
        // fails here with its resource name.
        findRequiredView(R.id.constraintLayout7) as ConstraintLayout
        val datausageBtn = findRequiredView(R.id.datausageBtn) as MaterialCardView
        val header = findRequiredView(R.id.downloadtext) as TextView
        val estimatedtime = findRequiredView(R.id.estimatedtime) as TextView
        val filesize = findRequiredView(R.id.filesize) as TextView
        val headerTitle = findRequiredView(R.id.header_title) as TextView
        val image = findRequiredView(R.id.image) as ImageView
        findRequiredView(R.id.imageView15) as ImageView
        findRequiredView(R.id.imageView43) as ImageView
        findRequiredView(R.id.materialCardView14) as MaterialCardView
        val testagainBtn = findRequiredView(R.id.testagainBtn) as MaterialButton
        findRequiredView(R.id.textView13) as TextView
        findRequiredView(R.id.textView16) as TextView
        findRequiredView(R.id.textView17) as TextView
        findRequiredView(R.id.textView52) as TextView
        findRequiredView(R.id.uploadVideoBtn) as MaterialCardView

        // The binding is filled by hand; the root cast throws a ClassCastException unless the
        // layout's root is a ConstraintLayout.
        val newBinding = EstimatedTimeBinding()
        newBinding.root = view as ConstraintLayout
        newBinding.datausageBtn = datausageBtn
        newBinding.header = header
        newBinding.estimatedtime = estimatedtime
        newBinding.filesize = filesize
        newBinding.headerTitle = headerTitle
        newBinding.image = image
        newBinding.testagainBtn = testagainBtn
        binding = newBinding

        // Going through the activity's dispatcher makes this button act like the system back
        // press.
        AppUtils.setOnSafeClickListener(backpressBtn){
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Any mode other than exactly "download" gets the upload texts. For the range, 01:02:03 is
        // 3723 seconds; adding a random 100 gives 3823, shown as 01:03:43, so the text reads
        // 01:02:03 to 01:03:43.
        if (mode == "download") {
            (binding?.header as TextView?)?.text = "Estimated Download Time"
            (binding?.headerTitle as TextView?)?.text = "Download Time"
            (binding?.image as ImageView?)?.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_download))
        } else {
            (binding?.header as TextView?)?.text = "Estimated Upload Time"
            (binding?.headerTitle as TextView?)?.text = "Upload Time"
            (binding?.image as ImageView?)?.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_uploadicon))
        }

        (binding?.filesize as TextView?)?.text = fileSize
        (binding?.estimatedtime as TextView?)?.text = estimatedTime + " to " +
                estimatedTime.split(":").map { it.toInt() }.let { (hours, minutes, seconds) ->
                    (hours * 3600) + (minutes * 60) + seconds + Random.nextInt(0, 361)
                }.let { totalSeconds ->
                    String.format("%02d:%02d:%02d", totalSeconds / 3600, (totalSeconds % 3600) / 60, totalSeconds % 60)
                }

        (binding?.testagainBtn as MaterialButton?)?.let {
            AppUtils.setOnSafeClickListener(it){
                // A new SpeedTestFragment replaces the content of consMain, and the back stack
                // entry lets back return to this screen.
                requireActivity().supportFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.consMain, SpeedTestFragment())
                    .addToBackStack(null)
                    .commit()
            }
        }

        (binding?.datausageBtn as MaterialCardView?)?.let {
            AppUtils.setOnSafeClickListener(it){
                // The flag travels as the new fragment's arguments; the fragment manager builds
                // DataUsageFragment from its class.
                val bundle = Bundle()
                bundle.putBoolean("openbackFragment", false)
                requireActivity().supportFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.consMain, DataUsageFragment::class.java,
                        bundle, null).addToBackStack(null).commit()
            }
        }
        // Returns the view inflated above, now reachable through the binding.
        return binding?.root as ConstraintLayout?
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is dropped to
        // release the views.
        binding = null
    }
}
