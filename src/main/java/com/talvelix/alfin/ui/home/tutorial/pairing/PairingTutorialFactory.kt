/*
 * Supplies the tutorial with four pairing steps in this order: Bluetooth, headband, power-up, then
 * pairing. It names PairingTutorialViewModel as the view model those steps share.
 */
package com.talvelix.alfin.ui.home.tutorial.pairing

import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.TutorialFactory
import com.talvelix.alfin.ui.home.tutorial.TutorialViewModel
import com.talvelix.alfin.ui.home.tutorial.pairing.steps.BluetoothStepFragment
import com.talvelix.alfin.ui.home.tutorial.pairing.steps.HeadbandStepFragment
import com.talvelix.alfin.ui.home.tutorial.pairing.steps.PairingStepFragment
import com.talvelix.alfin.ui.home.tutorial.pairing.steps.PowerUpStepFragment

class PairingTutorialFactory: TutorialFactory {

  /**
   * getFragment indexes this array directly, so its order decides which step each position
   * returns. Each fragment is created once per factory, so repeated calls return the same
   * instance.
   */
  private val fragments = arrayOf<StepFragment<*, PairingTutorialViewModel>>(
      BluetoothStepFragment(),
      HeadbandStepFragment(),
      PowerUpStepFragment(),
      PairingStepFragment()
  )

  /**
   * Taken from the array so the count can't drift from the listed steps: 4 here, so the valid
   * positions are 0 to 3.
   */
  override val numberOfSteps: Int = fragments.size

  /**
   * A position outside 0 until numberOfSteps throws ArrayIndexOutOfBoundsException.
   */
  override fun getFragment(position: Int): StepFragment<*, TutorialViewModel> {
    // Unchecked cast. It holds because these fragments only need a PairingTutorialViewModel, the
    // type viewModelType returns.
    return fragments[position] as StepFragment<*, TutorialViewModel>
  }

  override val viewModelType: Class<out TutorialViewModel> get() = PairingTutorialViewModel::class.java
}
