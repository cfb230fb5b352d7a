package com.talvelix.bluetooth.ble

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.talvelix.bluetooth.BluetoothDevice
import com.talvelix.bluetooth.ScanFilter
import com.talvelix.bluetooth.core.ext.toBluetoothDevice

/**
 * Keeps the LE scan results that match a filter, one per MAC address, as DiscoveryReceiver does
 * for Classic discovery.
 */
internal class BleScanCallback(
    private val scanFilters: List<ScanFilter>,
    private val onDeviceFound: ((BluetoothDevice) -> Unit)?
) : ScanCallback() {

    private val mapOfDevices = mutableMapOf<String, BluetoothDevice>()

    // getting devices list sorted by descending rssi
    val devices: List<BluetoothDevice>
        get() = mapOfDevices.values.toList().sortedByDescending { it.rssi }

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        val device = result.device.toBluetoothDevice(rssi = result.rssi)
        if (scanFilters.isNotEmpty() && scanFilters.none { filter -> filter.match(device) }) return

        mapOfDevices[device.macAddress] = device
        onDeviceFound?.invoke(device)
    }
}
