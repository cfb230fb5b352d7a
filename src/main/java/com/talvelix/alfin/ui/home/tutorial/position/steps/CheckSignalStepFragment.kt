/*
 * A generic step that asks the user to check the signal. It reuses the shared generic layout and,
 * once the view exists, only sets the guideline, the paragraph and the button text.
 */
package com.talvelix.alfin.ui.home.tutorial.position.steps

import android.os.Bundle
import android.view.View
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentStepGenericBinding
import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.position.PositionTutorialViewModel

class CheckSignalStepFragment : StepFragment<FragmentStepGenericBinding, PositionTutorialViewModel>(
    layoutId = R.layout.fragment_step_generic
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This matches the intro step's split of 0.41. Position steps use 0.51.
        viewBinding.guideline.setGuidelinePercent(0.41f)
        viewBinding.textParagraph.setText(R.string.tuto_position_check_signal_paragraph)
        viewBinding.buttonNext.setText(R.string.tuto_position_check_signal_button)
    }

}
