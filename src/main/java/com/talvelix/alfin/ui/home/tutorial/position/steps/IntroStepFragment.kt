/*
 * The first tutorial step, built on the generic step layout. After the view is created it sets a
 * fixed title and button text and colours the paragraph with the warning colour. It then observes
 * the view model's charging flag.
 */
package com.talvelix.alfin.ui.home.tutorial.position.steps

import android.os.Bundle
import android.view.View
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentStepGenericBinding
import com.talvelix.alfin.ui.core.binding.setText
import com.talvelix.alfin.ui.core.binding.setTextColor
import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.position.PositionTutorialViewModel
import com.talvelix.core.res.toColorResAttr
import com.talvelix.core.res.toStringRes

/**
 * Informative step explaining the current tutorial.
 */
class IntroStepFragment : StepFragment<FragmentStepGenericBinding, PositionTutorialViewModel>(
    layoutId = R.layout.fragment_step_generic
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.guideline.setGuidelinePercent(0.41f)
        // The intro text goes into the title view, while the paragraph view is kept for the
        // charging message.
        viewBinding.textTitle.setText(R.string.tuto_position_intro_paragraph)
        viewBinding.textParagraph.setTextColor(R.attr.colorWarning.toColorResAttr())
        viewBinding.buttonNext.setText(R.string.tuto_position_intro_button)
        // Tying the observer to viewLifecycleOwner detaches it when the view is destroyed. While
        // charging, the paragraph shows the plugged-in message and the button is disabled.
        // Otherwise the paragraph is cleared and the button is enabled, so the user cannot move on
        // while the device charges.
        viewModel.isCharging.observe(viewLifecycleOwner) { isCharging ->
            viewBinding.textParagraph.setText(if (isCharging) R.string.popup_headband_plugged_desc.toStringRes() else null)
            viewBinding.buttonNext.isEnabled = !isCharging
        }
    }
}
