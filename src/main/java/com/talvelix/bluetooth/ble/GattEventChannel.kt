/*
 * Turns BluetoothGattCallback callbacks into values that coroutines can suspend on. Discovery,
 * read and write results go to events for waitForEvent, and reads and writes also go to
 * packetEvents as PacketData for waitForPacket. Connection changes instead update a StateFlow, and
 * a disconnect closes packetEvents with UnexpectedDisconnection, so a pending waitForPacket
 * throws. trySend never suspends, so when a buffer is full or closed the event is dropped.
 */
package com.talvelix.bluetooth.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile

import com.talvelix.bluetooth.BluetoothError
import com.talvelix.bluetooth.Id
import com.talvelix.bluetooth.PacketData
import com.talvelix.bluetooth.StartId
import com.talvelix.bluetooth.StopId
import com.talvelix.core.error.ErrorException

import java.nio.ByteBuffer
import java.nio.ByteOrder

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

internal class GattEventChannel : BluetoothGattCallback() {

    /**
     * PublishedApi lets the public inline waitForEvent, which is inlined into callers, reach this
     * internal channel.
     */
    @PublishedApi
    internal val events: Channel<GattEvent> = Channel(Channel.BUFFERED)

    private val packetEvents = Channel<PacketData>(Channel.BUFFERED)

    // Starts in an unknown state (-1) until the first connection callback
    val connectionStateChange = MutableStateFlow(GattEvent.ConnectionStateChange(android.bluetooth.BluetoothGatt.GATT_FAILURE, -1))

    /**
     * Every event that is not an E is received and thrown away. For example, waiting for a
     * CharacteristicWrite while a ServicesDiscovered is queued discards that discovery event.
     */
    suspend inline fun <reified E : GattEvent> waitForEvent(): E {
        do {
            when (val event = events.receive()) {
                is E -> return event
                else -> {}
            }
        } while (true)
    }

    suspend fun waitForPacket(): PacketData = packetEvents.receive()

    /**
     * cancel removes any buffered elements and closes the channel, so the following close has no
     * further effect.
     */
    fun close() {
        events.cancel()
        events.close()
        packetEvents.cancel()
        packetEvents.close()
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        connectionStateChange.value = GattEvent.ConnectionStateChange(status, newState)

        // Only packetEvents is closed here, and events stays open.
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            packetEvents.close(ErrorException(BluetoothError.UnexpectedDisconnection))
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        events.trySend(GattEvent.ServicesDiscovered(status))
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        events.trySend(GattEvent.CharacteristicRead(characteristic, status))
        // A null characteristic value is sent as an empty array.
        packetEvents.trySend(PacketData(Id(characteristic.uuid), characteristic.value ?: byteArrayOf()))
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        events.trySend(GattEvent.CharacteristicWrite(characteristic, status))
        // The payload is a 4-byte little-endian int, so success gives 00 00 00 00 and any other
        // status gives FF FF FF FF (-1).
        packetEvents.trySend(PacketData(Id(characteristic.uuid), ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(if (status == BluetoothGatt.GATT_SUCCESS) 0 else -1).array()))
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int
    ) {
        events.trySend(GattEvent.DescriptorWrite(descriptor, status))
        with(descriptor) {
            // Only ENABLE_NOTIFICATION_VALUE gives StartId, and any other written value gives
            // StopId, keyed by the owning characteristic's UUID and carrying the same 4-byte
            // status as writes.
            packetEvents.trySend(PacketData(if (value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) StartId(characteristic.uuid) else StopId(characteristic.uuid), ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(if (status == BluetoothGatt.GATT_SUCCESS) 0 else -1).array()))
        }
    }
}
