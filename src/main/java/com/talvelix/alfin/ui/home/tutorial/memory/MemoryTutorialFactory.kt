package com.talvelix.alfin.ui.home.tutorial.memory

import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.TutorialFactory
import com.talvelix.alfin.ui.home.tutorial.TutorialViewModel
import com.talvelix.alfin.ui.home.tutorial.memory.steps.MemoryStepFragment

class MemoryTutorialFactory : TutorialFactory {

  /**
   * Array order is the order the steps are shown.
   */
  private val fragments = arrayOf<StepFragment<*, MemoryTutorialViewModel>>(
      MemoryStepFragment()
  )

  override val numberOfSteps: Int = fragments.size

  override fun getFragment(position: Int): StepFragment<*, TutorialViewModel> {
    // Unchecked cast. It holds because these fragments only need a MemoryTutorialViewModel, the
    // type viewModelType returns. A position outside 0 until numberOfSteps throws.
    return fragments[position] as StepFragment<*, TutorialViewModel>
  }

  override val viewModelType: Class<out TutorialViewModel> get() = MemoryTutorialViewModel::class.java
}
