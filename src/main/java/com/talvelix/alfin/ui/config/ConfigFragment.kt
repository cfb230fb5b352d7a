/*
 * Sets up the settings screen's toolbar with navigation, enables or disables its toggle fields to
 * follow the view model's manual-config flag, and asks the view model to save whenever the
 * fragment stops. The manual and staging switches stay enabled, so the flag can be changed back.
 */
package com.talvelix.alfin.ui.config

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentConfigBinding
import com.talvelix.alfin.ui.core.Fragment

class ConfigFragment : Fragment<FragmentConfigBinding, ConfigViewModel>(R.layout.fragment_config) {

    override val viewModel: ConfigViewModel by lazy {
        ViewModelProvider(this)[ConfigViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NavigationUI.setupWithNavController(
            viewBinding.toolbar,
            findNavController(),
        )
    }

    override fun onStart() {
        super.onStart()

        val saveImmediatelyViews = listOf(R.id.switchIsManual, R.id.switchIsStaging)
        // A lazy sequence of direct children only, so each flag change re-filters the current
        // children.
        val fields = viewBinding.layoutRoot.children
            .filter { it is Checkable && it.id !in saveImmediatelyViews }

        // onStart runs on every return to the screen, so earlier observers are dropped to avoid
        // stacking duplicates.
        viewModel.isManualConfig.removeObservers(this)
        viewModel.isManualConfig.observe(this) { isEnabled ->
            fields.forEach { it.isEnabled = isEnabled }
        }
    }

    override fun onStop() {
        super.onStop()
        // Saves when leaving or backgrounding the screen.
        viewModel.save()
    }
}
