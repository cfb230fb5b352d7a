/*
 * Records a session from a screen that shares RecordViewModel with its parent fragment, and logs
 * analytics events for the user's actions. Each instruction row hands the view model's current
 * instruction to select. The main button stops or starts recording depending on isRecording, and
 * captures the matching analytics event before calling the view model. Each emitted
 * recordingResult opens a status bottom sheet. A binding adapter sets text with optional
 * capitalization.
 */
package com.talvelix.alfin.ui.home.record

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.ViewModelProvider
import com.talvelix.alfin.R
import com.talvelix.alfin.analytics.Event
import com.talvelix.alfin.databinding.FragmentRecordBinding
import com.talvelix.alfin.ui.core.Fragment
import com.talvelix.alfin.ui.core.Route
import com.talvelix.alfin.ui.core.binding.setText
import com.talvelix.alfin.ui.core.binding.setTextCapitalize
import com.talvelix.alfin.ui.home.dialogs.RecordStatusBottomSheet
import com.talvelix.bluetooth.headband.domain.entities.Level
import com.talvelix.core.res.StringRes

class RecordFragment : Fragment<FragmentRecordBinding, RecordViewModel>(R.layout.fragment_record) {

    /**
     * The view model is scoped to the parent fragment, so fragments under the same parent share
     * one RecordViewModel instance; requireParentFragment throws if this fragment is not nested.
     */
    override val viewModel: RecordViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(RecordViewModel::class.java)
    }

    /**
     * Base navigation runs first; only Tutorial routes also log an OpenTutorial event with the
     * tutorial's type.
     */
    override fun onNavigateTo(route: Route) {
        super.onNavigateTo(route)
        when (route) {
            is Route.Tutorial -> analytics.capture(Event.OpenTutorial(route.type))
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each row passes that instruction's current LiveData value; the !! throws if it has no
        // value when clicked.
        viewBinding.instructionPairing.root.setOnClickListener {
            viewModel.select(viewModel.pairingInstruction.value!!)
        }
        viewBinding.instructionBattery.root.setOnClickListener {
            viewModel.select(viewModel.batteryInstruction.value!!)
        }
        viewBinding.instructionWifi.root.setOnClickListener {
            viewModel.select(viewModel.wifiInstruction.value!!)
        }
        viewBinding.instructionPosition.root.setOnClickListener {
            viewModel.select(viewModel.positionInstruction.value!!)
        }
        viewBinding.button.setOnClickListener {
            // A null isRecording counts as not recording, so the click starts a record.
            if (viewModel.isRecording.value == true) {
                analytics.capture(Event.StopRecord())
                viewModel.stopRecording()
            } else {
                // The cast assumes the battery instruction is a BatteryLevel when a record can
                // start; any other value throws ClassCastException.
                val level: Level = (viewModel.batteryInstruction.value as Instruction.BatteryLevel)
                    .status.level
                // True only for a WifiConnected instruction; any other instruction or null logs
                // false.
                val isWifiConnected = viewModel.wifiInstruction.value is Instruction.WifiConnected
                analytics.capture(Event.LaunchRecord(level, isWifiConnected))
                viewModel.startRecording()
            }
        }

        // Every emitted result creates and shows a new untagged bottom sheet in the child fragment
        // manager.
        viewModel.recordingResult.observe(viewLifecycleOwner) {
            RecordStatusBottomSheet.newInstance(it.isSuccess, it.titleRes, it.messageRes)
                .show(childFragmentManager, null)
        }
    }
}

/**
 * Both attributes are required; a null or false capitalize falls back to plain setText.
 */
@BindingAdapter("android:text", "capitalize")
fun TextView.setText(stringRes: StringRes?, capitalize: Boolean?) {
    if (capitalize == true) {
        setTextCapitalize(stringRes)
    } else {
        setText(stringRes)
    }
}
