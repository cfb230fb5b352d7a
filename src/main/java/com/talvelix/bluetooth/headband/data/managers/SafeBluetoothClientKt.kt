/*
 * Runs a block against the client only when one is present, returning the block's value or any
 * Exception it throws as a Result.
 */
@file:JvmName("SafeBluetoothClientKt")

package com.talvelix.bluetooth.headband.data.managers

import com.talvelix.bluetooth.BluetoothClient
import com.talvelix.bluetooth.BluetoothError
import com.talvelix.core.GenericError
import com.talvelix.core.Result
import com.talvelix.core.error.ErrorException

internal fun <T> SafeBluetoothClient.withSafeClient(block: (BluetoothClient) -> T): Result<T> {
    return client?.let { safeClient ->
        try {
            Result.Success(block.invoke(safeClient))
        } catch (error: ErrorException) {
            Result.Failure(error)
        } catch (throwable: Exception) {
            // Catch order matters: an ErrorException is kept unchanged, and any other Exception is
            // wrapped as Unknown.
            Result.Failure(ErrorException(GenericError.Unknown(throwable)))
        }
    } ?: run {
        // A null client fails here without invoking the block.
        Result.Failure(ErrorException(BluetoothError.DeviceNotConnected))
    }
}
