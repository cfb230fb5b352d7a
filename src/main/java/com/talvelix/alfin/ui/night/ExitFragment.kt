/*
 * Shows the screen for leaving night mode, with one button that hands control back to the
 * activity's back handling and another that calls stop on an activity-scoped NightModeViewModel.
 */
package com.talvelix.alfin.ui.night

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentExitNightModeBinding
import com.talvelix.alfin.ui.core.Fragment

class ExitFragment : Fragment<FragmentExitNightModeBinding, NightModeViewModel>(
    R.layout.fragment_exit_night_mode
) {

    /**
     * Lazy because requireActivity throws until the fragment is attached, so the provider is only
     * resolved on first use of viewModel.
     */
    private val viewModelDelegate = lazy {
        ViewModelProvider(requireActivity()).get(NightModeViewModel::class.java)
    }

    override val viewModel by viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.buttonNext.setOnClickListener {
            // Goes through the activity's back handling rather than removing this fragment itself.
            requireActivity().onBackPressed()
        }
        viewBinding.button.setOnClickListener {
            viewModel.stop()
        }
    }
}
