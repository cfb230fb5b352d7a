/*
 * Hosts two account actions backed by a view model scoped to the parent fragment. Forgetting the
 * headband logs an analytics event, asks the view model to forget it, and immediately shows a
 * confirmation that closes itself after two seconds. Signing out first asks for confirmation, then
 * resets analytics and calls the view model.
 */
package com.talvelix.alfin.ui.home.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import com.talvelix.alfin.R
import com.talvelix.alfin.analytics.Event
import com.talvelix.alfin.databinding.FragmentSettingsBinding
import com.talvelix.alfin.ui.core.Fragment
import com.talvelix.core.ui.ext.dpToPx
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SettingsFragment : Fragment<FragmentSettingsBinding, SettingsViewModel>(
    R.layout.fragment_settings
) {

    /* View model */

    override val viewModel by lazy {
        // requireParentFragment throws if this fragment is not nested inside another fragment.
        ViewModelProvider(requireParentFragment())[SettingsViewModel::class.java]
    }

    /* Lifecycle */

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.textForgetHeadband.setOnClickListener {
            // The dialog is shown right after forgetHeadband is called, without waiting for any
            // result from it.
            analytics.capture(Event.ForgetHeadband())
            viewModel.forgetHeadband()
            showHeadbandForgottenDialog()
        }

        viewBinding.buttonSignOut.setOnClickListener {
            // Not cancelable, so the user must pick a button; the negative button does nothing
            // beyond closing.
            MaterialAlertDialogBuilder(requireContext())
                .setCancelable(false)
                .setTitle(R.string.log_out)
                .setMessage(R.string.want_to_log_out)
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .setPositiveButton(R.string.log_out) { _, _ ->
                    analytics.reset()
                    // Analytics is reset before signOut runs.
                    viewModel.signOut()
                }
                .show()
        }
    }

    /* Utils */

    @SuppressLint("PrivateResource")
    private fun showHeadbandForgottenDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(true)
            .setTitle(R.string.headband_forgotten)
            .setIcon(R.drawable.ic_checkmark_outlined_53dp)
            .show()

        // title_template is an id private to the Material library, hence the PrivateResource
        // suppression. The cast inside updateLayoutParams assumes the parent is a LinearLayout.
        dialog.window!!
            .decorView
            .findViewById<View>(
                com.google.android.material.R.id.title_template
            ).apply {
                updateLayoutParams<LinearLayout.LayoutParams> {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    topMargin = 20.dpToPx
                    // Matches the 20dp top margin.
                    bottomMargin = topMargin
                }
            }

        // Posted on this fragment's view, closing the dialog after 2000 ms; requireView throws if
        // the view is already gone when this line runs.
        requireView().postDelayed({ dialog.dismiss() }, 2_000L)
    }
}
