/*
 * Carries a failed GATT status and its characteristic, which may be null.
 */
package com.talvelix.bluetooth.ble

import android.bluetooth.BluetoothGattCharacteristic

class GattException(
    val status: Int,
    val characteristic: BluetoothGattCharacteristic?
) : Exception("status: $status uuid: ${characteristic?.uuid}")
