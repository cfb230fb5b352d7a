/*
 * Models the client's connection lifecycle as four states, where Disconnected carries an optional
 * error reason.
 */
package com.talvelix.bluetooth

import com.talvelix.core.error.Error
import com.talvelix.core.error.ErrorException

sealed class BluetoothConnectionStatus {
    // Waiting for request.
    object Unknown: BluetoothConnectionStatus()
    // Attempting to connect.
    object Connecting: BluetoothConnectionStatus()
    // Connected and ready.
    object Connected: BluetoothConnectionStatus()
    // Disconnected.
    data class Disconnected(val reason: Error?): BluetoothConnectionStatus() {
        override fun toString(): String {
            // The reason is wrapped in ErrorException for its text, and a null reason prints as
            // Disconnected(reason=null).
            return "Disconnected(reason=${reason?.let { ErrorException(it) }})"
        }
    }

    /**
     * The singleton states print only their class name, such as Connected.
     */
    override fun toString(): String {
        return javaClass.simpleName
    }
}
