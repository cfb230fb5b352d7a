/*
 * Shows the splash screen, starts the view model's routing decision on every start, and counts
 * taps on the root view so that the third tap asks for the config route. onStart resets the tap
 * count right after calling launch, so each return to the fragment begins a fresh count.
 */
package com.talvelix.alfin.ui.splash

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentSplashBinding
import com.talvelix.alfin.ui.core.Fragment

class SplashFragment : Fragment<FragmentSplashBinding, SplashViewModel>(R.layout.fragment_splash) {

    override val viewModel: SplashViewModel by lazy { ViewModelProvider(this).get(SplashViewModel::class.java) }

    private val clickHelper = ClickHelper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener {
            if (clickHelper.canPerformClick()) viewModel.showConfig()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.launch()
        clickHelper.reset()
    }

    // Opens the config screen on the third tap of the splash view.
    private class ClickHelper {

        private var numberOfClicks = 0

        fun reset() {
            numberOfClicks = 0
        }

        fun canPerformClick(): Boolean {
            // Only an exact count of three returns true: taps 1 and 2 give false, tap 3 gives
            // true, and tap 4 onward gives false again until reset.
            numberOfClicks++
            return numberOfClicks == 3
        }
    }
}
