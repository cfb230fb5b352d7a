package com.talvelix.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands each adapter state of an ACTION_STATE_CHANGED broadcast to onStateChanged.
 */
class BluetoothStateReceiver(private val onStateChanged: (state: Int) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        onStateChanged(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR))
    }
}
