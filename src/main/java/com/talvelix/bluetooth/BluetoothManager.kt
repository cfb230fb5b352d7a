/*
 * Wraps the platform Bluetooth adapter to switch it on or off and exposes its on/off state as a
 * StateFlow. The flow starts from the adapter's state at construction. The broadcast receiver
 * registered in init pushes each later settled state into it.
 */
package com.talvelix.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter
import com.talvelix.bluetooth.core.ext.bluetoothManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BluetoothManager(context: Context) {
    private val adapter: BluetoothAdapter = context.bluetoothManager.adapter
    private val stateReceiver = BluetoothStateReceiver { state ->
        val enabled = when (state) {
            BluetoothAdapter.STATE_ON -> true
            BluetoothAdapter.STATE_OFF -> false
            else -> null
        }

        if (enabled != null) {
            (isEnabled as MutableStateFlow).value = enabled
        }
    }

    init {
        context.registerReceiver(stateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    fun enable() {
        adapter.enable()
    }

    fun disable() {
        adapter.disable()
    }

    val isEnabled: StateFlow<Boolean> = MutableStateFlow(adapter.isEnabled)
}
