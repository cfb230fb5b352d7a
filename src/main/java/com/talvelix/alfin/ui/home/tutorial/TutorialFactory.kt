/*
 * Describes one tutorial: its view model class, its step count and the page fragment for each
 * position.
 */
package com.talvelix.alfin.ui.home.tutorial

interface TutorialFactory {
    val viewModelType: Class<out TutorialViewModel>

    val numberOfSteps: Int

    fun getFragment(position: Int): StepFragment<*, TutorialViewModel>
}
