/*
 * Wraps a BluetoothApi for one device, publishes its connection state through a StateFlow, and
 * runs reads and writes through an OperationWorker. connect must succeed first: it moves the
 * status to Connecting, opens the link, then creates and launches the worker and sets Connected.
 * receive and send check for Connected, queue an operation on the worker and suspend until it
 * completes. Any failure path calls close before publishing Disconnected.
 */
package com.talvelix.bluetooth

import com.talvelix.bluetooth.core.Operation
import com.talvelix.bluetooth.core.OperationWorker
import com.talvelix.bluetooth.core.ReadOperation
import com.talvelix.bluetooth.core.WriteOperation
import com.talvelix.core.error.ErrorException
import com.talvelix.core.log.Log
import java.time.Duration
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class BluetoothClient(private val api: BluetoothApi, val device: BluetoothDevice, val verbose: Boolean = false) {

    private var worker: OperationWorker? = null

    val type = api.type

    var connectionTimeout: Duration = Duration.ofSeconds(20)

    private val _connectionStatus = MutableStateFlow<BluetoothConnectionStatus>(BluetoothConnectionStatus.Unknown)
    val connectionStatus: StateFlow<BluetoothConnectionStatus> = _connectionStatus

    internal fun updateConnectionStatus(value: BluetoothConnectionStatus) {
        Log.i("[${device.macAddress}] Status: $value")
        _connectionStatus.update { value }
    }

    suspend fun connect(): Unit {
        try {
            updateConnectionStatus(BluetoothConnectionStatus.Connecting)
            // The api call is bounded by connectionTimeout, which defaults to 20 seconds.
            withTimeout(connectionTimeout.toMillis()) {
                api.connect(device)
            }
        } catch (error: ErrorException) {
            // Teardown happens before Disconnected is published with the error, and the error is
            // rethrown to the caller.
            close()
            updateConnectionStatus(BluetoothConnectionStatus.Disconnected(error.error))
            throw error
        }
        try {
            worker = OperationWorker(type, api, verbose)
            // The lambda passed to launch closes the link and publishes Disconnected with its
            // argument's error.
            worker!!.launch {
                close()
                updateConnectionStatus(BluetoothConnectionStatus.Disconnected(it.error))
            }
            updateConnectionStatus(BluetoothConnectionStatus.Connected)
        } catch (error: ErrorException) {
            close()
            updateConnectionStatus(BluetoothConnectionStatus.Disconnected(error.error))
            throw error
        }
    }

    suspend fun disconnect() {
        close()
        // This keeps an earlier reason, such as an error set by a failed connect, from being
        // replaced by Disconnected(null).
        if (connectionStatus.value !is BluetoothConnectionStatus.Disconnected) updateConnectionStatus(
            BluetoothConnectionStatus.Disconnected(null)
        )
    }

    /**
     * close can be called repeatedly, because worker is nulled and api.disconnect runs only while
     * isConnected is true.
     */
    internal fun close() {
        worker?.close()
        worker = null
        if (api.isConnected()) {
            api.disconnect()
        }
    }

    suspend fun <T> receive(request: ReadRequest<T>, priority: Priority = Priority.Medium): T {
        requireStatusConnected()
        val operation = ReadOperation(request)
        worker!!.push(operation, priority)
        // The call suspends until the worker marks the operation Completed, then removes it from
        // the queue and rethrows its error instead of returning a value.
        operation.status.first { it == Operation.Status.Completed }
        worker?.pop(operation)
        operation.error?.run { throw this }
        return operation.value!!
    }


    suspend fun <T> send(request: WriteRequest<T>, value: T, priority: Priority = Priority.Medium) {
        requireStatusConnected()
        // The value is transformed before queuing, so an exception from transform leaves the
        // worker untouched.
        val transform = request.transform(value)
        val operation = WriteOperation<T>(request, transform)
        worker!!.push(operation, priority)
        operation.status.first { it == Operation.Status.Completed }
        worker?.pop(operation)
        operation.error?.run { throw this }
    }

    suspend fun send(request: WriteRequest<Unit>, priority: Priority = Priority.Medium) {
        send(request, Unit, priority)
    }

    private fun requireStatusConnected() {
        // Only Connected passes, so Unknown, Connecting and every Disconnected throw
        // DeviceNotConnected.
        if (connectionStatus.value != BluetoothConnectionStatus.Connected) {
            throw ErrorException(BluetoothError.DeviceNotConnected)
        }
    }

}
