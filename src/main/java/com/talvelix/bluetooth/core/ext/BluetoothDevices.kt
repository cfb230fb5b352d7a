/*
 * Converts a platform Bluetooth device into the library's BluetoothDevice and maps its device type
 * to the set of Bluetooth kinds it supports.
 */
package com.talvelix.bluetooth.core.ext

import android.annotation.SuppressLint
import com.talvelix.bluetooth.Bluetooth
import com.talvelix.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothDevice as AndroidBluetoothDevice

@SuppressLint("MissingPermission")
internal fun AndroidBluetoothDevice.toBluetoothDevice(rssi: Int? = null) = BluetoothDevice(name ?: "", address, when (type) {
  AndroidBluetoothDevice.DEVICE_TYPE_CLASSIC -> setOf(Bluetooth.Classic)
  AndroidBluetoothDevice.DEVICE_TYPE_LE -> setOf(Bluetooth.LowEnergy)
  // Dual-mode devices get both kinds, and any other type, including unknown, yields an empty set.
  AndroidBluetoothDevice.DEVICE_TYPE_DUAL -> setOf(Bluetooth.Classic, Bluetooth.LowEnergy)
  else -> emptySet()
}, rssi)
