/*
 * Filter that matches devices either by a name substring or by an exact MAC address.
 */
package com.talvelix.bluetooth

data class ScanFilter(
    val type: Type,
    val value: String
) {
    enum class Type {
        Name,
        MacAddress,
    }

    fun match(device: BluetoothDevice) = when (type) {
        // The name check is a case-sensitive substring match.
        Type.Name -> device.name.contains(value)
        Type.MacAddress -> device.macAddress == value
    }
}
