/*
 * Shows a headband information screen whose only behaviour is a back button that navigates up.
 */
package com.talvelix.alfin.ui.home.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentHeadbandInfoBinding
import com.talvelix.alfin.ui.core.Fragment

class HeadbandInfoFragment : Fragment<FragmentHeadbandInfoBinding, SettingsViewModel>(
    R.layout.fragment_headband_info
) {

    /* View model */

    override val viewModel by lazy {
        // Scoped to the hosting activity, while SettingsFragment scopes to its parent fragment, so
        // the two get instances from different stores.
        ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
    }

    /* Lifecycle */

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // navigateUp returns to the previous destination in the nav graph.
        viewBinding.buttonBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
