/*
 * Wraps any exception as a Bluetooth communication failure and passes ErrorException instances
 * through unchanged.
 */
package com.talvelix.bluetooth.core.ext

import com.talvelix.bluetooth.BluetoothError
import com.talvelix.core.error.ErrorException

internal inline fun Exception.toBluetoothException(): ErrorException = this as? ErrorException ?: ErrorException(BluetoothError.CommunicationFailure(this))
