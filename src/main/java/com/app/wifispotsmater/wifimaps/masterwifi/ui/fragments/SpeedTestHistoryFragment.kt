/*
 * Lists saved speed tests with selection controls. onCreateView inflates the layout, throws if any
 * required view is absent, fills a NetworkSettingsHelper with the found views, and wires the back,
 * select-all, delete and check-speed controls to listener objects that receive this fragment. A
 * one-column RecyclerView shows a SpeedTestHistoryAdapter. The Koin-provided view model's speed
 * tests are observed for the view's lifetime. updateList stores the list it is given and switches
 * the selection bar and the select-all icon by comparing that list's size with allItems.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import app.wifi.functions.WifiActionFunction
import app.ui.adapters.SpeedTestHistoryAdapter
import app.core.NetworkSettingsHelper
import app.wifi.callbacks.ClickListener
import app.wifi.callbacks.SpeedTestHistoryAction
import app.wifi.tasks.DeviceViewModel
import app.purchase.setOnSafeClickListener
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.google.android.material.button.MaterialButton
import app.dialogs.LiveDataObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class SpeedTestHistoryFragment : Fragment() {


    /**
     * Null before onCreateView and again after onDestroyView.
     */
    @JvmField var binding: NetworkSettingsHelper? =null
    val viewModel: DeviceViewModel by viewModel()
    /**
     * Set by updateList: true exactly when the passed list has as many entries as allItems.
     */
    var allSelected = false
    var adapter: SpeedTestHistoryAdapter? = null
    @JvmField var dialog: Dialog?=null
    /**
     * updateList compares only its size against the passed list, not its contents.
     */
    var allItems: List<*>  = emptyList<Any>()

    /**
     * Example: with 5 in allItems, a list of 5 shows the bar and ic_allselected and sets
     * allSelected true, while a list of 2 shows ic_selectall and false. An empty list with an
     * empty allItems hides the bar yet still sets allSelected true. requireContext throws if the
     * fragment is not attached.
     */
    fun updateList(arraylist: ArrayList<*>) {
        items = arraylist
        if (arraylist.size > 0) {
            (binding?.selectionlayout as ConstraintLayout?)?.visibility = View.VISIBLE

        } else {
            (binding?.selectionlayout as ConstraintLayout?)?.visibility = View.GONE

        }
        if (arraylist.size == allItems.size) {
            (binding?.selectedall as ImageView?)?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_allselected
                )
            )
            allSelected = true
        } else {
            (binding?.selectedall as ImageView?)?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_selectall
                )
            )
            allSelected = false

        }
    }
    /**
     * Holds the same list object last passed to updateList.
     */
    @JvmField var items: List<*>  = emptyList<Any>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mInflater = layoutInflater
        val view = mInflater.inflate(R.layout.fragment_speed_test_history, container, false)

        // Reports the first required view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val backpressBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.backpressBtn)
            ?: missingView(R.id.backpressBtn)
        val checkspeedBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.checkspeedBtn)
            ?: missingView(R.id.checkspeedBtn)
        // Checked for presence only; this view is not stored in the binding.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout7)
            ?: missingView(R.id.constraintLayout7)
        val deleteBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.deleteBtn)
            ?: missingView(R.id.deleteBtn)
        // Also checked for presence only and not kept.
        ViewBindings.findChildViewById<TextView>(view, R.id.header_title)
            ?: missingView(R.id.header_title)
        val nofilesfound = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.nofilesfound)
            ?: missingView(R.id.nofilesfound)
        val nofilestxt = ViewBindings.findChildViewById<TextView>(view, R.id.nofilestxt)
            ?: missingView(R.id.nofilestxt)
        val recyclerview = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerview)
            ?: missingView(R.id.recyclerview)
        val selectedall = ViewBindings.findChildViewById<ImageView>(view, R.id.selectedall)
            ?: missingView(R.id.selectedall)
        val selectionlayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.selectionlayout)
            ?: missingView(R.id.selectionlayout)

        // The binding is filled by hand from the views found above. The root cast throws
        // ClassCastException unless the layout's root is a ConstraintLayout.
        val viewBinding = NetworkSettingsHelper(0)
        viewBinding.root = view as ConstraintLayout
        viewBinding.backpressBtn = backpressBtn
        viewBinding.checkspeedBtn = checkspeedBtn
        viewBinding.deleteBtn = deleteBtn
        viewBinding.nofilesfound = nofilesfound
        viewBinding.nofilestxt = nofilestxt
        viewBinding.recyclerview = recyclerview
        viewBinding.selectedall = selectedall
        viewBinding.selectionlayout = selectionlayout
        binding = viewBinding

        val context:Context = requireContext()
        // A new Dialog replaces the previous one each time the view is created.
        dialog = Dialog(context)
        (binding?.backpressBtn as ImageView?)?.setOnSafeClickListener(
            SpeedTestHistoryAction(this, 0)
        )
        // Starts with an empty list and an empty selection, so the RecyclerView can bind before
        // the first observed data arrives.
        val historyAdapter = SpeedTestHistoryAdapter(1)
        historyAdapter.items = emptyList()
        historyAdapter.selectedItems = ArrayList()
        adapter = historyAdapter

        (binding?.selectedall as ImageView?)?.setOnClickListener(ClickListener(this, 0))
        (binding?.deleteBtn as ImageView?)?.setOnSafeClickListener(
            SpeedTestHistoryAction(this, 1)
        )
        val historyList = binding?.recyclerview as RecyclerView?
        if (historyList != null) {
            val mLayoutManager: RecyclerView.LayoutManager =
                GridLayoutManager(requireContext(), 1)
            historyList.layoutManager = mLayoutManager
            historyList.adapter = adapter
        }

        // Observed with viewLifecycleOwner, so updates stop at onDestroyView, when binding is
        // cleared.
        viewModel.getSpeedTests().observe(viewLifecycleOwner, LiveDataObserver(8, WifiActionFunction(this,10)))

        (binding?.checkspeedBtn as MaterialButton?)?.setOnSafeClickListener(SpeedTestHistoryAction(this, 2))

        return binding?.root as ConstraintLayout?
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }


}
