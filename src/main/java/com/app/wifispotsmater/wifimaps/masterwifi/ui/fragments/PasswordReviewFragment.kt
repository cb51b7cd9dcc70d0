/*
 * Read-only view of one saved password entry taken from the static entry field, which has to be
 * set before this screen opens. When entry is null, the text views keep their layout defaults.
 * Back pops the navigation stack, and edit goes to NoArgLambda kind 5.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.db.schema.PasswordManager
import app.purchase.AppUtils
import app.purchase.setOnSafeClickListener
import app.wifi.functions.NoArgLambda
import com.app.wifispotsmater.wifimaps.masterwifi.databinding.FragmentPasswordReviewBinding

class PasswordReviewFragment : Fragment() {
    companion object {
        var entry: PasswordManager? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPasswordReviewBinding.inflate(inflater, container, false)
        // Each text view shows the matching getter's value as it is when the view is created.
        // Later changes to entry are not reflected.
        entry?.let {
            binding.titleTxt.text = it.getTitle()
            binding.accountTxt.text = it.getAccount()
            binding.usernameTxt.text = it.getUsername()
            binding.passwordTxt.text = it.getPassword()
            binding.websiteTxt.text = it.getWebsite()
            binding.notesTxt.text = it.getNotes()
        }
        // popBackStack returns to the previous navigation destination without finishing the
        // activity.
        binding.backpressBtn.setOnSafeClickListener { NavHostFragment.findNavController(this).popBackStack() }
        AppUtils.setOnSafeClickListener(binding.editBtn, NoArgLambda(this, 5))
        return binding.root
    }
}
