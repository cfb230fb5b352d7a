/*
 * Declares the tutorial step that shows the battery-level layout bound to the battery tutorial
 * view model, adding nothing beyond what StepFragment provides.
 */
package com.talvelix.alfin.ui.home.tutorial.battery.steps

import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentStepBatteryLevelBinding
import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.battery.BatteryTutorialViewModel

class CurrentLevelStepFragment :
    StepFragment<FragmentStepBatteryLevelBinding, BatteryTutorialViewModel>(R.layout.fragment_step_battery_level)
