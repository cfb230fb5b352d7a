/*
 * Supplies the battery tutorial's steps as fixed fragment instances plus the view model class they
 * all share. Callers ask for steps by position, from 0 to numberOfSteps minus 1; a position
 * outside that range throws from the array lookup.
 */
package com.talvelix.alfin.ui.home.tutorial.battery

import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.TutorialFactory
import com.talvelix.alfin.ui.home.tutorial.TutorialViewModel
import com.talvelix.alfin.ui.home.tutorial.battery.steps.CurrentLevelStepFragment
import com.talvelix.alfin.ui.home.tutorial.battery.steps.HighLevelStepFragment
import com.talvelix.alfin.ui.home.tutorial.battery.steps.LowLevelStepFragment

class BatteryTutorialFactory : TutorialFactory {
  /**
   * The array order is the order the steps are shown, and getFragment hands back these same
   * instances on every call.
   */
  private val fragments: Array<StepFragment<*, BatteryTutorialViewModel>> =
      arrayOf(
          CurrentLevelStepFragment(),
          LowLevelStepFragment(),
          HighLevelStepFragment(),
      )

  /**
   * Taken from the array, so it is 3 here and follows any step added or removed.
   */
  override val numberOfSteps = fragments.size

  /**
   * The cast holds only because viewModelType names BatteryTutorialViewModel, which each step
   * expects.
   */
  @Suppress("UNCHECKED_CAST")
  override fun getFragment(position: Int): StepFragment<*, in TutorialViewModel> =
      fragments[position] as StepFragment<*, in TutorialViewModel>

  override val viewModelType: Class<out TutorialViewModel>
      get() = BatteryTutorialViewModel::class.java
}
