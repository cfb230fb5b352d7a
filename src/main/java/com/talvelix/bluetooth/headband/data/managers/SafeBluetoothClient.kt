/*
 * Exposes a nullable BluetoothClient that withSafeClient checks before each use.
 */
package com.talvelix.bluetooth.headband.data.managers

import com.talvelix.bluetooth.BluetoothClient

internal interface SafeBluetoothClient {
    val client: BluetoothClient?
}
