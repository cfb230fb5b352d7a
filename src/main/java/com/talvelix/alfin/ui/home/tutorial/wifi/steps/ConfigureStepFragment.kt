/*
 * Drives the Wi-Fi configuration step and adds a two-way data-binding attribute, "selected", for
 * Spinner. The step's button hides the keyboard, then calls next and connect on the shared view
 * model in that order. On resume, focus goes to the password field when showPasswordOnly is true,
 * and to the network name field otherwise. The binding adapters map a WifiSecurity value to a
 * spinner position by its enum ordinal and back again. A selection listener tells data binding
 * when to read the value back.
 */
package com.talvelix.alfin.ui.home.tutorial.wifi.steps

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentWifiStepConfigureBinding
import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.wifi.WifiTutorialViewModel
import com.talvelix.bluetooth.headband.domain.entities.WifiSecurity
import com.talvelix.core.ui.ext.hideKeyboard

class ConfigureStepFragment : StepFragment<FragmentWifiStepConfigureBinding, WifiTutorialViewModel>(R.layout.fragment_wifi_step_configure) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyboard first, then next before connect, so the step advances as the connection request
        // starts.
        viewBinding.button.setOnClickListener {
            requireActivity().hideKeyboard()
            viewModel.next()
            viewModel.connect()
        }
    }

    override fun onResume() {
        super.onResume()
        // The == true test treats a null LiveData value as false, so the network name field
        // receives focus.
        if (viewModel.showPasswordOnly.value == true) {
            viewBinding.textFieldPassword.requestFocus()
        } else {
            viewBinding.textFieldNetworkName.requestFocus()
        }
    }
}

// Spinner positions follow the declaration order of WifiSecurity
@BindingAdapter("selected")
fun Spinner.setSelected(security: WifiSecurity) {
    setSelection(security.ordinal)
}

@InverseBindingAdapter(attribute = "selected")
fun Spinner.getSelected(): WifiSecurity {
    // Inverse of setSelected: position 2 maps back to the third WifiSecurity constant.
    return WifiSecurity.values()[selectedItemPosition]
}

@BindingAdapter("selectedAttrChanged")
fun Spinner.setSelectedListener(listener: InverseBindingListener) {
    // Replaces any existing item-selected listener on the spinner. Every selection, whether made
    // by the user or by setSelection, makes binding read getSelected again.
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            listener.onChange()
        }

        // Clearing the selection does not notify binding, so the bound value keeps the last
        // security type.
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
}
