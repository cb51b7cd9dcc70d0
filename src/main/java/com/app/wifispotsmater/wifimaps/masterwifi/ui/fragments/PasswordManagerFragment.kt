/*
 * Shows the user's saved passwords in a one-column list with multi-select, a select-all toggle,
 * delete and add buttons, an optional native ad and a rate prompt. onCreateView builds the
 * binding, adapter and helpers, wires the buttons to FragmentClickListener and
 * FragmentSafeClickAction by index, and observes viewModel.passwords through a
 * FragmentDataCallback with code 7. The adapter reports selection changes back through
 * updateSelection, which keeps selectedPasswords, the select-all icon and the header in step.
 * onResume counts resumes in a shared counter and may show the rate dialog. onDestroyView drops
 * only the binding, while onDestroy releases the loaded ad.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapters.PasswordAdapter
import app.ui.adapters.PasswordReviewListener
import app.ui.adapters.PasswordSingleClickListener
import app.ui.adapters.RateUsAdapter
import adclient.AdConfig as AdClientSettings
import adrequest.AdRequestBuilder as AdRequestBuilderState
import adrequest.AdRequestFactory as AdRequestParcels
import adhelper.AdLoadHelper as AdHelpers
import adloader.NativeAdLoaderBuilder
import adutil.AdExecutor as AdExecutors
import adutil.AdLogger as AdLog
import app.wifi.callbacks.AdLoadCallback
import app.wifi.callbacks.PasswordManagerClick as FragmentClickListener
import app.wifi.callbacks.PasswordManagerNavAction as FragmentSafeClickAction
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.firebase.RemoteDetailSettings
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.internal.ads.J8
import com.google.android.gms.internal.ads.O7
import com.google.android.gms.internal.ads.l8
import androidx.core.content.ContextCompat
import counters.ResumeCounter
import app.core.RequestQueue as FragmentPasswordManagerBinding
import app.db.schema.PasswordManager
import handlers.FragmentDataCallback
import listeners.NativeAdLoadedCallback
import com.google.android.gms.ads.nativead.NativeAd
import app.dialogs.LiveDataObserver
import app.core2.MultiPurposeListener
import app.purchase.setOnSafeClickListener
import app.purchase.AppUtils.showRateUsDialog
import app.wifi.tasks.DeviceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.internal.Ref

class PasswordManagerFragment : Fragment(), PasswordReviewListener, PasswordSingleClickListener{

    @JvmField
    var binding: FragmentPasswordManagerBinding?=null

    @JvmField
    var adapter: PasswordAdapter?=null
    val viewModel: DeviceViewModel by viewModel()

    @JvmField
    val selectedPasswords = ArrayList<PasswordManager>()

    @JvmField
    var passwordList: List<Any?> = emptyList()

    @JvmField
    var allSelected = false
    companion object {

        /**
         * Held in the companion, so it is shared by all instances and outlives a recreated
         * fragment. onResume prompts only while it is true and clears it once the dialog is shown.
         */
        @JvmField
        var ratePromptPending = false
    }
    lateinit var dialog: Dialog


    @JvmField
    var myNativeAd: NativeAd? = null
    /**
     * Delegates to myNativeAd through a property reference, so both names read and write the same
     * field.
     */
    var nativeAd: NativeAd? by ::myNativeAd

    @JvmField
    var rateusDialog: RateUsAdapter?=null


    @JvmField
    var UserAlreadyLiked : MultiPurposeListener?=null



    /**
     * Example: with 5 passwords listed and 5 reported, the all-selected icon shows and the header
     * reads "5 Selected". With 0 reported, the header resets, the selection bar hides and the
     * adapter leaves selection mode.
     */
    override fun updateSelection(passwordManager: ArrayList<PasswordManager>) {
        // Clear then addAll copies the elements, so later changes to the caller's list do not
        // alter this field.
        selectedPasswords.clear()
        selectedPasswords.addAll(passwordManager)

        if(passwordManager.size == passwordList.size){

            binding?.selectedall?.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_allselected
                )
            )
            allSelected = true
        }else{
            binding?.selectedall?.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_selectall
                )
            )
            allSelected = false

        }



        if (passwordManager.size > 0 ){

            binding?.headerTxt?.text ="${passwordManager.size} Selected"
            binding?.selectionlayout?.visibility = View.VISIBLE
        }else{


            binding?.headerTxt?.text ="Password Manager"
            binding?.selectionlayout?.visibility = View.GONE
            adapter?.selectionMode = false

        }


    }


    @JvmField
    var handler: Handler?=null



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val model : RemoteDetailSettings? = WifiController.getRemoteData()?.passwordManagerNative

        // Writes the remote CTA colour to a static field of TemplateView before the layout is
        // inflated.
        TemplateView.k = model?.cta_color
        binding = FragmentPasswordManagerBinding.inflatePasswordManager(inflater, container, false)
        adapter = PasswordAdapter()
        // The adapter starts empty and has no selection until the passwords observer supplies
        // data.
        adapter?.passwords = emptyList()
        adapter?.selectedPasswords = arrayListOf()

        dialog = Dialog(requireContext())

        // A no-argument Handler binds to the looper of the calling thread, here the main thread.
        // It is passed only to the rate dialog.
        handler =Handler()

        rateusDialog = RateUsAdapter()
        UserAlreadyLiked = MultiPurposeListener(requireContext())

        binding?.backpressBtn?.setOnSafeClickListener { FragmentSafeClickAction(this, 0).invoke() }


        val passwordManagerNative = WifiController.getRemoteData()

        // The ad is requested only when the remote flag is true and ads are not disabled.
        // Otherwise its container is hidden.
        if (passwordManagerNative?.passwordManagerNative?.value == true
            && !SplashActivity.adsDisabled
        ) {
            WifiController.getRemoteData()?.passwordManagerNative?.key
                ?.let {adKey ->

                    if (myNativeAd == null){
                        // While the ad loads, the skeleton placeholder shows in the visible
                        // container and the template stays hidden.
                        binding?.skeletonLayout?.a()
                        binding?.skeletonLayout?.b()
                        binding?.template?.visibility = View.GONE
                        binding?.nativeContainer?.visibility = View.VISIBLE
                        // The holder is handed to NativeAdLoadedCallback together with this
                        // fragment.
                        val adRef = Ref.ObjectRef<Any>()
                        val builder = NativeAdLoaderBuilder(requireActivity(), adKey)
                        builder.setNativeAdListener(NativeAdLoadedCallback(6, this, adRef))
                        builder.setAdListener(AdLoadCallback(this, 5))
                        // A RemoteException here is only logged, and loading continues without
                        // these options.
                        try {
                            builder.delegate.setNativeAdOptions(
                                J8(4, false, -1, false, 1, null, true, 0, 0, false, 0)
                            )
                        } catch (e: RemoteException) {
                            AdLog.warn("Failed to specify native ad options", e)
                        }
                        val adLoader = builder.build()
                        val requestState = AdRequestBuilderState()
                        // A test device id is added to the request before it is built.
                        val request = AdHelpers.addTestDeviceAndBuild(
                            requestState.testDeviceIds, "B3EEABB8EE11C2BE770B684D95219ECB", requestState
                        )
                        val loaderContext = adLoader.context
                        O7.a(loaderContext)
                        // Both flags on: the load runs on the background executor
                        if ((l8.c.p() as Boolean) && (AdClientSettings.instance.flags.get(O7.ma) as Boolean)) {
                            AdHelpers.loadOnExecutor(adLoader, request, AdExecutors.background)
                        } else {
                            // Otherwise the load is started directly on the calling thread, and a
                            // RemoteException is logged with no retry.
                            try {
                                adLoader.delegate.loadAd(AdRequestParcels.create(loaderContext, request))
                            } catch (e: RemoteException) {
                                AdLog.error("Failed to load ad.", e)
                            }
                        }
                    }else{
                        // The cached ad is bound right away, and the skeleton is stopped and
                        // hidden.
                        binding?.template?.visibility = View.VISIBLE
                        binding?.skeletonLayout?.c()
                        binding?.skeletonLayout?.visibility = View.GONE
                        binding?.template?.setNativeAd(myNativeAd)

                    }
                }
        }else{
            binding?.nativeContainer?.visibility = View.GONE

        }

        binding?.selectedall?.setOnClickListener(FragmentClickListener(this, 0))

        binding?.deleteBtn?.setOnClickListener(FragmentClickListener(this, 1))

        // A span count of 1 gives a single column. The qualified this@ is needed because inside
        // apply, adapter would resolve to the RecyclerView's own property.
        binding?.recyclerView?.apply {
            layoutManager = GridLayoutManager(requireContext(), 1)
            adapter = this@PasswordManagerFragment.adapter
        }

        binding?.backpressBtn?.setOnSafeClickListener { FragmentSafeClickAction(this, 1).invoke() }


        binding?.addpasswordBtn?.setOnClickListener(FragmentClickListener(this, 2))

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, which is
        // when binding becomes null.
        viewModel.passwords.observe(viewLifecycleOwner, LiveDataObserver(3, FragmentDataCallback(this, 7)))



        return binding?.root

    }





    override fun onResume() {
        super.onResume()


        // Example: starting from 0, the count rises on each resume that does not prompt. On the
        // resume that finds it at exactly 3, the dialog shows if the prompt is allowed and the
        // user has not already liked the app. If it passes 3 without prompting, this check stays
        // false as the count keeps rising.
        if (ResumeCounter.count == 3 && ratePromptPending  ){

            if (WifiController.isRatePromptAllowed()
                && !SplashActivity.adsDisabled
            ) {

                if (UserAlreadyLiked != null && !UserAlreadyLiked!!.getBoolean("useralreadyliked")){
                    // Clearing the flag and the count together stops the dialog from reappearing
                    // on the next resume.
                    ratePromptPending = false
                    ResumeCounter.count = 0
                    showRateUsDialog(
                        requireActivity(),
                        rateusDialog!!,
                        UserAlreadyLiked!!,
                        handler!!
                    )
                    // Returning skips the increment below, so the count stays at 0 after the
                    // dialog is shown.
                    return
                }
            }

        }

        ResumeCounter.count++
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here to drop references to
        // destroyed views.
        binding = null
    }

    override fun onDestroy() {
        // The ad is destroyed here rather than in onDestroyView, which is what allows a recreated
        // view to reuse it.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
    }
