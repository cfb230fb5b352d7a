/*
 * Runs a serial request/response loop over a Bluetooth stream. Callers push operations into
 * per-priority channels, and one coroutine takes the highest-priority pending operation, writes
 * its packet and waits for the reply. A second coroutine reads the stream and hands each read
 * result over through a rendezvous channel. Replies must carry the request's id for this bluetooth
 * instance, or the operation fails. launch must run before pushed operations are processed, and
 * close cancels both loops.
 */
package com.talvelix.bluetooth.core

import com.talvelix.bluetooth.Bluetooth
import com.talvelix.bluetooth.BluetoothError
import com.talvelix.bluetooth.BluetoothStream
import com.talvelix.bluetooth.Flags
import com.talvelix.bluetooth.Id
import com.talvelix.bluetooth.PacketData
import com.talvelix.bluetooth.Priority
import com.talvelix.bluetooth.Request
import com.talvelix.bluetooth.core.ext.newByteBuffer
import com.talvelix.bluetooth.core.ext.toByteBuffer
import com.talvelix.core.GenericError
import com.talvelix.core.Result
import com.talvelix.core.error.ErrorException
import com.talvelix.core.log.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

internal class OperationWorker(
    private val bluetooth: Bluetooth,
    private val stream: BluetoothStream,
    private val verbose: Boolean = false,
) {

    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(parentJob + Dispatchers.IO)

    /**
     * There is one buffered channel per Priority, so push suspends only while that priority's
     * buffer is full.
     */
    private val pendingOperations = Priority.values().associateWith { Channel<Operation>(Channel.BUFFERED) }
    /**
     * Because this channel is rendezvous, the reader loop suspends after each read until an
     * operation takes the result, so at most one read is held.
     */
    private val pendingPackets = Channel<Result<PacketData>>(Channel.RENDEZVOUS)

    suspend fun push(operation: Operation, priority: Priority) {
        log("PUSH -> id: ${operation.id} requestId: ${getId(operation.request)} priority: $priority")

        pendingOperations[priority]!!.send(operation)
    }

    fun pop(operation: Operation) {
        log("POP -> id: ${operation.id}")
    }

    /**
     * Starts both loops in the shared scope.
     */
    fun launch(onTerminated: (ErrorException) -> Unit = {}) {
        runLoopOnPendingOperations(onTerminated)
        runLoopOnReadPackets()
    }

    /**
     * Once the parent job is cancelled, the scope cannot run new coroutines.
     */
    fun close() {
        parentJob.cancelChildren()
        parentJob.cancel()
    }

    private fun runLoopOnPendingOperations(onTerminated: (error: ErrorException) -> Unit) {
        coroutineScope.launch {
            while (true) {
                // select favours earlier clauses, so priorities are polled in reverse declaration order
                val operation = select<Operation> {
                    Priority.values().reversed().forEach { priority ->
                        pendingOperations[priority]!!.onReceive { it }
                    }
                }

                // Cancellation during process is an Exception too, so it gets wrapped as Unknown,
                // the operation is still completed, and the isActive check below then ends the
                // loop.
                val result = try { Result.Success(process(operation)) }
                catch (error: ErrorException) { Result.Failure(error) }
                catch (error: Exception) { Result.Failure(ErrorException(GenericError.Unknown(error))) }

                // If processing succeeded, the operation's own error is kept, for example one set
                // by operation.process.
                val error = result.errorOrNull() ?: operation.error

                complete(operation, error)

                // Only scope cancellation or an UnexpectedDisconnection stops the loop. Other
                // failures complete just that operation, and the loop continues.
                if (!isActive || result.errorOrNull()?.error == BluetoothError.UnexpectedDisconnection) {
                    // When the loop is active, reaching here means the disconnection failure
                    // exists, so errorOrNull is non-null.
                    if(isActive) onTerminated.invoke(result.errorOrNull()!!)
                    break
                }
            }
        }
    }

    private fun runLoopOnReadPackets() {
        coroutineScope.launch {
            while(isActive) {
                val result = try { Result.Success(stream.read()) }
                catch (error: ErrorException) { Result.Failure(error) }
                catch (error: Exception) { Result.Failure(ErrorException(GenericError.Unknown(error))) }
                // Read failures are forwarded, so a waiting operation receives the error instead
                // of suspending. A result read while no operation waits goes to the next receiver.
                pendingPackets.send(result)
            }
        }
    }

    private suspend fun process(operation: Operation) {
        log("PROCESS -> id: ${operation.id}")

        // This is set before any I/O, so observers see Processing while the operation waits for
        // its reply.
        operation.status.value = Operation.Status.Processing

        val result = when(operation) {
            is WriteOperation<*> -> {
                this.perform(operation)
            }
            is ReadOperation<*> -> {
                this.perform(operation)
            }
            else -> {
                // Other operation types do no I/O and are processed with an empty payload.
                ByteArray(0)
            }
        }

        operation.process(result)
    }

    private suspend fun perform(operation: WriteOperation<*>): ByteArray {
        stream.write(buildPacket(operation))

        return pendingPackets
            .tryReceive(getId(operation.request))
            .payload
    }

    private suspend fun perform(operation: ReadOperation<*>): ByteArray {
        stream.write(buildPacket(operation))

        val packet = pendingPackets
            .tryReceive(getId(operation.request))

        // Without DynamicSize, the first reply's payload is the result.
        if(operation.request.flags.contains(Flags.DynamicSize).not()) {
            return packet.payload
        }

        // Dynamic-size payloads start with the total size as an int
        if(packet.payload.size < Int.SIZE_BYTES) {
            throw ErrorException(BluetoothError.CommunicationFailure(Exception("Packet payload too small")))
        }

        val buffer = packet.payload.toByteBuffer()
        // The leading int is the total size. For example, with size 10 and a 10-byte first
        // payload, 6 bytes follow the int and one more request fetches the rest.
        val size = buffer.int

        // Only sizes from 0 to 4096 are accepted.
        if(size < 0 || size >= 4097) {
            throw ErrorException(BluetoothError.CommunicationFailure(Exception("Dynamic size too big: $size")))
        }

        val bufferDynamicSize = newByteBuffer(size).put(buffer)

        // Each further request sends an empty-payload packet and appends the reply until the
        // buffer is full.
        while (bufferDynamicSize.hasRemaining()) {
            stream.write(buildPacket(operation))

            bufferDynamicSize.put(
                pendingPackets
                    .tryReceive(getId(operation.request))
                    .payload
            )
        }

        return bufferDynamicSize.array()
    }

    private fun complete(operation: Operation, error: ErrorException?) {
        log("COMPLETED -> id: ${operation.id} error: ${error?.message} cause: ${error?.cause}")

        // Passing null clears any earlier error.
        operation.error = error
        operation.status.value = Operation.Status.Completed
    }

    private fun getId(request: Request): Id {
        // This requires the request to have an id registered for this bluetooth instance.
        return request.ids[bluetooth]!!
    }

    private fun buildPacket(operation: WriteOperation<*>): PacketData {
        return PacketData(
            id = getId(operation.request),
            payload = operation.payload
        )
    }

    private fun buildPacket(operation: ReadOperation<*>): PacketData {
        return PacketData(
            id = getId(operation.request),
            payload = ByteArray(0)
        )
    }

    /**
     * Suspends until the reader loop sends a result, and rethrows a read failure. A reply with
     * another id becomes a CommunicationFailure.
     */
    private suspend fun Channel<Result<PacketData>>.tryReceive(expectedId: Id): PacketData {
        val result = this.receive()
        if(result.isFailure) throw result.errorOrNull()!!

        val data = result.getOrNull()!!
        if(data.id != expectedId) {
            throw ErrorException(
                BluetoothError.CommunicationFailure(Exception("Expected id: $expectedId actual id: ${data.id}"))
            )
        }

        return data
    }

    private fun log(message: String) {
        if(verbose) Log.i(null, "OperationWorker", message)
    }
}
