/*
 * Binds the fragment_wifi_step_selection layout as one step of the Wi-Fi tutorial, typed on
 * WifiTutorialViewModel, with all behaviour left to StepFragment.
 */
package com.talvelix.alfin.ui.home.tutorial.wifi.steps

import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentWifiStepSelectionBinding
import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.wifi.WifiTutorialViewModel

class SelectionStepFragment : StepFragment<FragmentWifiStepSelectionBinding, WifiTutorialViewModel>(
    R.layout.fragment_wifi_step_selection
)
