/*
 * The live EEG step starts an EEG session when its view is created and stops the session when the
 * button is tapped.
 */
package com.talvelix.alfin.ui.home.tutorial.position.steps

import android.os.Bundle
import android.view.View
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentStepPositionEegBinding
import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.position.PositionTutorialViewModel

class EegStepFragment : StepFragment<FragmentStepPositionEegBinding, PositionTutorialViewModel>(
    layoutId = R.layout.fragment_step_position_eeg
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on each view creation, so a recreated view starts the session again.
        viewModel.startEegSession()
        viewBinding.button.setOnClickListener {
            viewModel.stopEegSession()
        }
    }

}
