/*
 * Supplies the tutorial host with four Wi-Fi setup steps in a fixed order, together with the view
 * model class they share. The step fragments are created once with the factory, so every call for
 * a position returns that same instance.
 */
package com.talvelix.alfin.ui.home.tutorial.wifi

import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.TutorialFactory
import com.talvelix.alfin.ui.home.tutorial.TutorialViewModel
import com.talvelix.alfin.ui.home.tutorial.wifi.steps.ConfigureStepFragment
import com.talvelix.alfin.ui.home.tutorial.wifi.steps.ConnectionStepFragment
import com.talvelix.alfin.ui.home.tutorial.wifi.steps.IntroStepFragment
import com.talvelix.alfin.ui.home.tutorial.wifi.steps.SelectionStepFragment

class WifiTutorialFactory : TutorialFactory {

    /**
     * Array order is step order: intro is position 0 and connection is position 3.
     */
    private val fragments: Array<StepFragment<*, WifiTutorialViewModel>> = arrayOf(
        IntroStepFragment(),
        SelectionStepFragment(),
        ConfigureStepFragment(),
        ConnectionStepFragment()
    )

    /**
     * Taken from the array so the step count follows any added or removed step; it is 4 here.
     */
    override val numberOfSteps: Int = fragments.size

    /**
     * Valid positions run from 0 to numberOfSteps - 1, and any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getFragment(position: Int): StepFragment<*, in TutorialViewModel> {
        // The tutorial host only ever supplies a WifiTutorialViewModel to these steps
        @Suppress("UNCHECKED_CAST")
        return fragments[position] as StepFragment<*, in TutorialViewModel>
    }

    /**
     * Must match the view model type parameter of the steps above, because the cast in getFragment
     * depends on it.
     */
    override val viewModelType: Class<out TutorialViewModel>
        get() = WifiTutorialViewModel::class.java
}
