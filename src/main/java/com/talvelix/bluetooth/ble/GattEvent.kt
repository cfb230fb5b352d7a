/*
 * Typed results of GATT callbacks, each carrying the raw status int and the characteristic or
 * descriptor involved, so a waiting coroutine can match on the event type and then check its
 * status.
 */
package com.talvelix.bluetooth.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

internal sealed class GattEvent {

    /**
     * state holds a BluetoothProfile state, or -1 before the first callback arrives.
     */
    data class ConnectionStateChange(val status: Int, val state: Int) : GattEvent()

    data class ServicesDiscovered(val status: Int) : GattEvent()

    data class CharacteristicRead(val characteristic: BluetoothGattCharacteristic, val status: Int) : GattEvent()

    data class CharacteristicWrite(val characteristic: BluetoothGattCharacteristic, val status: Int) : GattEvent()

    data class DescriptorWrite(val descriptor: BluetoothGattDescriptor, val status: Int) : GattEvent()
}
