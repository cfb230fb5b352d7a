/*
 * Hosts a bottom navigation bar that swaps child fragments in a container, and shows dialogs
 * driven by HomeViewModel. The selected tab id goes into a private bundle in onDestroyView and is
 * read back in onViewCreated. onCreate fills that bundle from saved state, and onSaveInstanceState
 * copies it out, so the tab survives both view recreation and process recreation. A back callback
 * is re-enabled in onStart and notifies the view model before handing the press on.
 */
package com.talvelix.alfin.ui.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentHomeBinding
import com.talvelix.alfin.ui.core.Fragment
import com.talvelix.alfin.ui.core.ext.setupWithNavController
import com.talvelix.alfin.ui.home.dialogs.NewReportsBottomSheet
import com.talvelix.alfin.ui.home.dialogs.WelcomeDialog

/**
 * Key for the selected bottom navigation item id, used in instanceState and in the saved state
 * bundle.
 */
private const val ARG_SELECTED_ITEM_ID = "ARG_SELECTED_ITEM_ID"

class HomeFragment : Fragment<FragmentHomeBinding, HomeViewModel>(R.layout.fragment_home) {
    override val viewModel: HomeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }

    private var welcomeDialog: WelcomeDialog? = null
    private var newReportsBottomSheet: NewReportsBottomSheet? = null
    /**
     * Outlives the view, unlike viewBinding, so the tab can be kept between onDestroyView and the
     * next onViewCreated.
     */
    private val instanceState = Bundle()

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { instanceState.putAll(savedInstanceState) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt yields 0 for a missing key, which is taken to mean no saved tab, as on first
        // creation.
        instanceState.getInt(ARG_SELECTED_ITEM_ID).let {
            if (it != 0) {
                // Restore the selected item kept in instanceState across view destruction and creation.
                viewBinding.bottomNavigation.selectedItemId = it
            }
        }

        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            viewModel.onBackPressed()
            // Disabling before re-dispatching stops the press from coming back to this callback,
            // so the next handler runs; onStart turns it on again.
            isEnabled = false
            requireActivity().onBackPressed()
        }

        viewBinding.bottomNavigation.setupWithNavController(
            navController = findNavController(),
            fragmentManager = childFragmentManager,
            containerId = viewBinding.container.id
        )

        // Each positive count dismisses any open sheet before showing a new one; counts of zero or
        // less show nothing.
        viewModel.hasDownloadedNewReports.observe(viewLifecycleOwner) { numNewReports ->
            if (numNewReports > 0 ) {
                newReportsBottomSheet?.dismiss()
                newReportsBottomSheet = NewReportsBottomSheet.newInstance(
                    viewModel.modelVersion.value.orEmpty(), numNewReports
                ).also{
                    it.show(childFragmentManager, null)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        onBackPressedCallback.isEnabled = true
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.showWelcomeAtStartup) {
            // Looking up by tag reuses a dialog restored by the child fragment manager instead of
            // showing a second one.
            welcomeDialog = childFragmentManager.findFragmentByTag("welcome") as? WelcomeDialog
                ?: WelcomeDialog().also { it.show(childFragmentManager, "welcome") }
        }
        welcomeDialog?.setupWithNavigationView(viewBinding.bottomNavigation)
        welcomeDialog?.onDismissListener = DialogInterface.OnDismissListener {
            // hideWelcome gets true when showAgain was cleared.
            viewModel.hideWelcome(!welcomeDialog!!.showAgain)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs whenever the view is discarded, even while the fragment stays on the back stack
        // without onSaveInstanceState being called.
        instanceState.putInt(ARG_SELECTED_ITEM_ID, viewBinding.bottomNavigation.selectedItemId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putAll(instanceState)
    }
}
