package com.talvelix.bluetooth.core.ext

import android.bluetooth.BluetoothManager
import android.content.Context

/**
 * The system Bluetooth service, whose adapter the scanners and APIs use.
 */
internal val Context.bluetoothManager: BluetoothManager
    get() = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
