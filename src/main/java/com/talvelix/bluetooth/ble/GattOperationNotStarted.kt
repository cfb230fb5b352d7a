/*
 * Names the GATT method that failed to start, plus the characteristic UUID, which prints as null
 * if none was given.
 */
package com.talvelix.bluetooth.ble

import android.bluetooth.BluetoothGattCharacteristic

class GattOperationNotStarted(
    methodName: String,
    characteristic: BluetoothGattCharacteristic? = null
) : Exception("Operation could not started: $methodName uuid: ${characteristic?.uuid}")
