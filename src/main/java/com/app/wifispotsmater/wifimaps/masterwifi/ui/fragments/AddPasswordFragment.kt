/*
 * A form screen creates a new password entry or edits the one placed in the companion's editEntry
 * before the screen opens. With editEntry set, onCreateView fills the fields and sets mode to
 * "edit", so saving updates that record instead of inserting a new one. Leaving the screen goes
 * through postDelayedRefresh, which posts a reload result to the previous screen and pops the back
 * stack. A color picker dialog writes the chosen color into accentColor as a "#RRGGBB" string;
 * that string is saved with the entry and tints the picker button.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import adapters.PasswordCallback
import app.ads.InterstitialAdProvider
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import app.core.RequestQueue
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.example.colorpicker.ColorPickerView
import com.example.colorpicker.OnColorSelectedListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.db.schema.PasswordManager
import app.purchase.setOnSafeClickListener
import app.wifi.tasks.DeviceViewModel

class AddPasswordFragment : Fragment() {

    /**
     * Null until onCreateView inflates it, and every use goes through ?. so listeners do nothing
     * if it is still null.
     */
    var binding: RequestQueue? = null
    var colorDialog: Dialog? = null
    /**
     * Saved as the entry's color and later passed to Color.parseColor, so it must stay a string
     * that parseColor accepts, such as this six-digit hex default.
     */
    var accentColor = "#7A6CEF"
    /**
     * Delegates to accentColor, so reading or writing selectedColor reads or writes the same
     * value.
     */
    var selectedColor by ::accentColor
    /**
     * An empty string means a new entry; "edit" is set only when editEntry was present at view
     * creation, and it selects update over insert on save.
     */
    var mode = ""

    val viewModel: DeviceViewModel by viewModel()

    companion object {
        // Checked after an insert: the ad is shown only when this is non-null and its responseInfo
        // is non-null.
        @JvmField var sharedEntry: InterstitialAd? = null
        // Static, so the caller can set it before navigating here; it outlives configuration
        // changes and is cleared in onDestroy otherwise.
        var editEntry : PasswordManager? = null
    }

    /**
     * Runs 20 ms later on the main looper. The activity check matters because the fragment may
     * have been detached in that gap, and requireActivity would then throw. The "loadrequestKey"
     * result with "load" = "true" goes to the activity's fragment manager, so a listener
     * registered there can reload before this screen is popped.
     */
    fun postDelayedRefresh() {
        Handler(Looper.getMainLooper()).postDelayed({
            // Ask the previous screen to reload, then go back
            if (activity != null) {
                val fragmentManager: FragmentManager =
                    requireActivity().supportFragmentManager
                fragmentManager.setFragmentResult("loadrequestKey", bundleOf("load" to "true"))
                findNavController().popBackStack()
            }
        }, 20)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = RequestQueue.inflate(inflater, container, false)
        colorDialog = Dialog(requireContext())
        Handler()
        PasswordCallback()
        PreferenceManager.getDefaultSharedPreferences(requireContext())

        binding?.backpressBtn?.setOnSafeClickListener {
            postDelayedRefresh()
        }
        InterstitialAdProvider(requireContext())
        // An ad refresh is requested only while InterstitialAdProvider.ad is null and the config
        // value is non-null.
        if (InterstitialAdProvider.ad == null) {
            var interId = WifiController.config?.addPasswordInter?.value
            if (interId != null) {
                InterstitialAdProvider(requireContext()).refreshAds(interId)
            }
        }
        // Edit mode: copies each stored field into its input and tints the picker button with the
        // stored color.
        if (editEntry != null){
            mode = "edit"
            binding?.titleet?.setText(editEntry?.getTitle())
            binding?.accountet?.setText(editEntry?.getAccount())
            binding?.passwordet?.setText(editEntry?.getPassword())
            binding?.websiteet?.setText(editEntry?.getWebsite())
            binding?.noteset?.setText(editEntry?.getNotes())
            binding?.usernameet?.setText(editEntry?.getUsername())
            accentColor = editEntry?.getColor().toString()
            var accentcolor = Color.parseColor(accentColor)
            binding?.colorpickerDialog?.setColorFilter(
                accentcolor,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        // When the password field loses focus while empty, it is filled with a generated password,
        // so a user who skips it still gets one.
        binding?.passwordet?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus){
                if (binding?.passwordet?.text.isNullOrEmpty()){

                    binding?.passwordet?.setText(WifiController.generatePasswordVar())
                }
            }
        }

        binding?.saveBtn?.setOnClickListener {

            var title = binding?.titleet?.text?.trim().toString()
            var password = binding?.passwordet?.text?.trim().toString()
            var website = binding?.websiteet?.text?.trim().toString()
            var username = binding?.usernameet?.text?.trim().toString()
            var account = binding?.accountet?.text?.trim().toString()
            var notes = binding?.noteset?.text?.trim().toString()

            // Only the title is required; every other field may be saved as an empty string.
            if (title.isEmpty()) {
                binding?.titleet?.error = "Enter Title"
                binding?.titleet?.requestFocus()
            } else {

                val entry = PasswordManager(
                    title = title,
                    password = password,
                    username = username,
                    account = account,
                    website = website,
                    notes = notes,
                    color = accentColor,
                    time = System.currentTimeMillis().toString(),
                )

                // Save data
                if (mode == "edit") {
                    // Passes the title the entry had when the screen opened, so a record whose
                    // title was changed in the form can still be matched for the update.
                    viewModel.update(
                        oldTitle = editEntry?.getTitle(),
                        newEntry = entry
                    )
                    postDelayedRefresh()
                } else {
                    viewModel.insertPassword(entry)

                    // After an insert, the ad path needs all three: sharedEntry set, the config
                    // value equal to true and a non-null responseInfo. That path posts
                    // "requestKey" with the entry and mode and "sortrequestKey" with "latest",
                    // then calls showAdWithActivity and not postDelayedRefresh. Every other case
                    // returns through postDelayedRefresh.
                    if (sharedEntry != null && WifiController.config?.addPasswordInter?.value == true) {
                        if (sharedEntry!!.responseInfo != null) {

                            if (activity != null) {
                                val fragmentManager: FragmentManager =
                                    requireActivity().supportFragmentManager
                                fragmentManager.setFragmentResult(
                                    "requestKey",
                                    bundleOf("entry" to entry, "mode" to mode)
                                )
                                fragmentManager.setFragmentResult(
                                    "sortrequestKey", bundleOf("sort" to "latest")
                                )
                                showAdWithActivity()
                            }
                        } else {
                            postDelayedRefresh()
                        }
                    } else {
                        postDelayedRefresh()
                    }
                }
            }
        }
        binding?.colorpickerDialog?.setOnSafeClickListener {

            val colorDrawable = binding?.colorpickerDialog?.drawable

            // The dialog opens only when the button currently has a drawable; the picker is given
            // that drawable.
            colorDrawable?.let { drawable ->

                colorDialog = Dialog(requireContext()).apply {
                    setContentView(R.layout.color_picker_layout)
                    window?.setBackgroundDrawable(createRoundedDrawable(30, Color.WHITE))
                    toggleFullScreen(requireActivity(), true)
                }

                // The dialog width is 88% of the display width, truncated to an int: a 1080 px
                // display gives 950 px. It falls back to 0 when the width is null.
                colorDialog?.window?.setLayout(
                    ((requireActivity().getDisplayWidth?.times(0.88))?.toInt() ?: 0.toInt()),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                colorDialog?.show()

                colorDialog?.findViewById<ColorPickerView>(R.id.colorPicker)
                    ?.registerColorDrawableSlidables(requireContext(), arrayListOf(drawable))

                // accentColor is already updated by the selection listener while the user picks,
                // so OK only dismisses the dialog and tints the button with the value accentColor
                // holds.
                colorDialog?.findViewById<TextView>(R.id.ok)?.setOnClickListener {
                    val color123 = Color.parseColor(accentColor)
                    colorDialog?.dismiss()
                    binding?.colorpickerDialog?.setColorFilter(
                        color123,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                val ColorPickerView: ColorPickerView =
                    colorDialog?.findViewById<com.example.colorpicker.ColorPickerView>(R.id.colorPicker)!!
                ColorPickerView.setColorSelectedListener(object : OnColorSelectedListener {
                    override fun colorSelected(color: Int) {


                        // Masking with 0xFFFFFF drops the alpha byte, and %06X zero-pads:
                        // 0xFF7A6CEF becomes "#7A6CEF" and 0xFF0000FF becomes "#0000FF".
                        accentColor = (String.format("#%06X", 0xFFFFFF and color))
                    }
                })
            }
        }


        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mode = ""
        // editEntry is kept during a configuration change so the recreated fragment opens in edit
        // mode again; on any other destroy it is cleared so the next visit starts a new entry.
        if (activity?.isChangingConfigurations != true) {
            editEntry = null
        }
    }
}
