/*
 * Shows the Bluetooth step of pairing. Its title and image switch with the view model's
 * bluetoothEnabled value, and it asks the view model to enable Bluetooth while that value is off.
 */
package com.talvelix.alfin.ui.home.tutorial.pairing.steps

import android.os.Bundle
import android.view.View

import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentStepGenericBinding
import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.pairing.PairingTutorialViewModel

class BluetoothStepFragment : StepFragment<FragmentStepGenericBinding, PairingTutorialViewModel>(R.layout.fragment_step_generic) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and each new
    // view registers again.
    viewModel.bluetoothEnabled.observe(viewLifecycleOwner) { enabled ->
      viewBinding.let {
        it.textTitle.setText(if (enabled) R.string.tuto_pairing_bluetooth_on_title else R.string.tuto_pairing_bluetooth_off_title)
        it.image.setImageResource(if (enabled) R.drawable.phone_bluetooth_on else R.drawable.phone_bluetooth_off)
        // The user can't advance until Bluetooth is on, which the step asks for.
        it.buttonNext.isEnabled = enabled
        // Runs for every off value delivered, so the request is repeated each time Bluetooth reads
        // as off.
        if (!enabled) viewModel.enableBluetooth()
      }
    }
  }
}
