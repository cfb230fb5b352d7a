/*
 * Shows the location step of the first-run flow and hands its button tap to
 * LocationViewModel.enableLocation, which decides on its own whether to leave the screen.
 */
package com.talvelix.alfin.ui.ftu.location

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentFtuLocationBinding
import com.talvelix.alfin.ui.core.Fragment

class LocationFragment : Fragment<FragmentFtuLocationBinding, LocationViewModel>(R.layout.fragment_ftu_location) {
    /**
     * Created lazily on first access and scoped to this fragment through ViewModelProvider.
     */
    override val viewModel: LocationViewModel by lazy { ViewModelProvider(this)[LocationViewModel::class.java] }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.button.setOnClickListener {
            viewModel.enableLocation()
        }
    }
}
