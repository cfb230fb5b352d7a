/*
 * Fills the shared generic step layout with the memory tutorial's image, title, paragraph and
 * button label once its view exists.
 */
package com.talvelix.alfin.ui.home.tutorial.memory.steps

import android.os.Bundle
import android.view.View

import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentStepGenericBinding
import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.memory.MemoryTutorialViewModel

class MemoryStepFragment : StepFragment<FragmentStepGenericBinding, MemoryTutorialViewModel>(R.layout.fragment_step_generic) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The content is fixed, so it is set once each time the view is created and nothing is
    // observed from the view model.
    viewBinding.let {
      it.image.setImageResource(R.drawable.wifi_power_outlet)
      it.textTitle.setText(R.string.tuto_memory_title)
      it.textParagraph.setText(R.string.tuto_memory_paragraph)
      it.buttonNext.setText(R.string.got_it)
    }
  }
}
