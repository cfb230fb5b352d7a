/*
 * Holds a found device's name, MAC address, supported Bluetooth types and optional RSSI.
 */
package com.talvelix.bluetooth

data class BluetoothDevice(
    val name: String,
    val macAddress: String,
    val supportedTypes: Set<Bluetooth>,
    val rssi: Int? = null
)
