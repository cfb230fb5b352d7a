/*
 * Shows the power-up step. It hides the title, labels the button to start pairing, and updates the
 * image and paragraph each time the model version emits. The button calls tryPairing before next,
 * so pairing is already under way when the following step appears.
 */
package com.talvelix.alfin.ui.home.tutorial.pairing.steps

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentStepGenericBinding
import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.pairing.PairingTutorialViewModel

class PowerUpStepFragment : StepFragment<FragmentStepGenericBinding, PairingTutorialViewModel>(
    R.layout.fragment_step_generic
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.textTitle.isGone = true
        viewBinding.buttonNext.setText(R.string.initiate_pairing)
        viewBinding.buttonNext.setOnClickListener {
            viewModel.tryPairing()
            viewModel.next()
        }

        viewModel.modelVersion.observe(viewLifecycleOwner) { modelVersion ->
            viewBinding.image.setImageResource(
                when (modelVersion) {
                    "v3" -> R.drawable.headband_v3_power_up
                    else -> R.drawable.headband_v2_power_up
                }
            )

            // Three colour names fill the paragraph's three format arguments in order: v3 gives
            // green, green, red, and any other version gives blue, blue, orange, each lowercased.
            val placeholderRess = when (modelVersion) {
                "v3" -> listOf(R.string.green, R.string.green, R.string.red)
                else -> listOf(R.string.blue, R.string.blue, R.string.orange)
            }

            viewBinding.textParagraph.text = getString(
                R.string.tuto_pairing_headband_paragraph,
                *placeholderRess.map { getString(it).lowercase() }.toTypedArray()
            )
        }
    }
}
