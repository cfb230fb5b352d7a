/*
 * Supplies the ordered steps of the positioning tutorial: an intro, five position steps, a signal
 * check and a live EEG step. Each step fragment is built once when the factory is constructed, so
 * every getFragment call for a given index returns the same instance. numberOfSteps is the array
 * length, which is 8 here, and viewModelType names the view model class that every step is typed
 * on.
 */
package com.talvelix.alfin.ui.home.tutorial.position

import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.TutorialFactory
import com.talvelix.alfin.ui.home.tutorial.TutorialViewModel
import com.talvelix.alfin.ui.home.tutorial.position.steps.CheckSignalStepFragment
import com.talvelix.alfin.ui.home.tutorial.position.steps.EegStepFragment
import com.talvelix.alfin.ui.home.tutorial.position.steps.IntroStepFragment
import com.talvelix.alfin.ui.home.tutorial.position.steps.PositionStepFragment

class PositionTutorialFactory : TutorialFactory {

    /**
     * The steps appear in the order of this array, not in the order of the Position enum, so
     * LONG_HAIR comes before BACK here. Each position step gets its Position through newInstance
     * rather than a constructor.
     */
    private val fragments = arrayOf(
        IntroStepFragment(),
        PositionStepFragment.newInstance(PositionStepFragment.Position.ADJUSTERS),
        PositionStepFragment.newInstance(PositionStepFragment.Position.FRONT),
        PositionStepFragment.newInstance(PositionStepFragment.Position.LONG_HAIR),
        PositionStepFragment.newInstance(PositionStepFragment.Position.BACK),
        PositionStepFragment.newInstance(PositionStepFragment.Position.TOP),
        CheckSignalStepFragment(),
        EegStepFragment()
    )

    override val numberOfSteps = fragments.size

    override fun getFragment(position: Int): StepFragment<*, in TutorialViewModel> {
        // Erasure means the cast is not checked at runtime. Every fragment is typed on
        // PositionTutorialViewModel, which matches viewModelType. A position outside 0 until
        // numberOfSteps throws.
        @Suppress("UNCHECKED_CAST")
        return fragments[position] as StepFragment<*, in TutorialViewModel>
    }

    /**
     * The host uses this class for the shared view model, and the unchecked cast in getFragment
     * depends on it matching the steps' view model type.
     */
    override val viewModelType: Class<out TutorialViewModel>
        get() = PositionTutorialViewModel::class.java

}
