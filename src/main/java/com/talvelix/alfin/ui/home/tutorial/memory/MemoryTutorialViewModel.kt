/*
 * Adds nothing to TutorialViewModel and passes its step count straight through.
 */
package com.talvelix.alfin.ui.home.tutorial.memory

import com.talvelix.alfin.ui.home.tutorial.TutorialViewModel

class MemoryTutorialViewModel(
    numberOfSteps: Int
) : TutorialViewModel(numberOfSteps)
