/*
 * Collects devices from Android classic discovery broadcasts, keeping one entry per MAC address.
 * The broadcast overload unpacks the platform device and RSSI, then hands off to the plain
 * overload, which filters, stores and notifies the optional callback.
 */
package com.talvelix.bluetooth.btc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talvelix.bluetooth.BluetoothDevice
import com.talvelix.bluetooth.ScanFilter
import com.talvelix.bluetooth.core.ext.toBluetoothDevice

class DiscoveryReceiver(
    private val scanFilters: List<ScanFilter>,
    private val onDeviceFound: ((BluetoothDevice) -> Unit)?
) : BroadcastReceiver() {

    /**
     * Keyed by MAC address, so a repeat report replaces the earlier entry and its RSSI.
     */
    private val mapOfDevices = mutableMapOf<String, BluetoothDevice>()

    // getting devices list sorted by descending rssi
    val devices : List<BluetoothDevice>
        get() = mapOfDevices.values.toList().sortedByDescending { it.rssi }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.hasExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE)) {
            val device = intent.getParcelableExtra<android.bluetooth.BluetoothDevice>(
                android.bluetooth.BluetoothDevice.EXTRA_DEVICE)!!
            // Null only when the intent has no extras bundle, giving the converted device a null
            // RSSI.
            val rssi = intent.extras?.getShort(android.bluetooth.BluetoothDevice.EXTRA_RSSI)
            onReceive(device.toBluetoothDevice(rssi = rssi?.toInt()))
        }
    }

    /**
     * An empty filter list accepts every device; otherwise at least one filter must match.
     */
    fun onReceive(device: BluetoothDevice) {
        // device does not match any filter
        if (scanFilters.isNotEmpty() && scanFilters.none { filter -> filter.match(device) }) return

        // adding or updating the bluetooth device
        mapOfDevices[device.macAddress] = device

        // invoking callback function to catch difference (even in rssi)
        onDeviceFound?.invoke(device)
    }
}
