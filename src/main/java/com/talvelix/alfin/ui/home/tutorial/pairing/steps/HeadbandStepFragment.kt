/*
 * Lets the user pick a headband model from two buttons. It keeps only one button selected at a
 * time and reports the choice to the view model as "v2" or "v3".
 */
package com.talvelix.alfin.ui.home.tutorial.pairing.steps

import android.os.Bundle
import android.view.View

import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentStepPairingHeadbandBinding
import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.pairing.PairingTutorialViewModel

class HeadbandStepFragment : StepFragment<FragmentStepPairingHeadbandBinding, PairingTutorialViewModel>(R.layout.fragment_step_pairing_headband) {
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Only the clicked headband button stays selected
    val listener = View.OnClickListener {
      // Both flags are reset on each click. For example, clicking Talvelix3 after Talvelix2 sets
      // Talvelix2 false and Talvelix3 true.
      viewBinding.buttonTalvelix2.isSelected = it == viewBinding.buttonTalvelix2
      viewBinding.buttonTalvelix3.isSelected = it == viewBinding.buttonTalvelix3

      // "v3" only when the Talvelix3 button was clicked, otherwise "v2".
      viewModel.select(if (viewBinding.buttonTalvelix3.isSelected) "v3" else "v2")
    }

    // One listener serves both buttons, and the clicked view arrives as "it". Nothing is selected
    // and select is never called until the first click.
    viewBinding.buttonTalvelix2.setOnClickListener(listener)
    viewBinding.buttonTalvelix3.setOnClickListener(listener)
  }
}
