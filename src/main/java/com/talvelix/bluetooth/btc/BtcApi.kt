package com.talvelix.bluetooth.btc

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import com.talvelix.bluetooth.Bluetooth
import com.talvelix.bluetooth.BluetoothApi
import com.talvelix.bluetooth.BluetoothDevice
import com.talvelix.bluetooth.BluetoothError
import com.talvelix.bluetooth.Id
import com.talvelix.bluetooth.PacketData
import com.talvelix.bluetooth.core.ext.newByteBuffer
import com.talvelix.bluetooth.core.ext.toBluetoothDevice
import com.talvelix.bluetooth.core.ext.toByteBuffer
import com.talvelix.core.error.ErrorException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer

/**
 * Id of the request sent right after connecting. Before discovery completes, it is the only id
 * that write accepts.
 */
const val DISCOVERY_ID = 0x0000.toShort()

internal class BtcApi(
    private val adapter: BluetoothAdapter
) : BluetoothApi {

    // A single 1024-byte buffer holds the id, the size and the payload of each read in turn, so
    // reads must not overlap.
    private val buffer: ByteBuffer = newByteBuffer(1024)

    private var socket: BluetoothSocket? = null
    // write rejects any id outside this set. It is empty until connect runs discovery.
    private var availableRequests: Set<Id> = setOf()

    override val type: Bluetooth = Bluetooth.Classic

    override val device: BluetoothDevice?
        get() = socket?.remoteDevice?.toBluetoothDevice()

    /**
     * @return true if the bluetooth device is connected
     */
    override fun isConnected(): Boolean {
        return socket?.isConnected == true
    }

    /**
     * Connect to the given bluetooth [device]
     */
    override fun connect(device: BluetoothDevice) {
        val btDevice = adapter.getRemoteDevice(device.macAddress)
        // Opens an RFCOMM socket on channel 1 through the reflective helper below.
        socket = btDevice.createRfcommSocket(channel = 1)
        socket!!.connect()

        // Discover all requests available in current device firmware
        discoverRequests()
    }

    /**
     * Discover all requests available in current device firmware
     * If successful, updates [availableRequests]
     */
    private fun discoverRequests() {
        val id = Id(DISCOVERY_ID)
        // Seeded with the discovery id so that the write below passes the availability check.
        availableRequests = setOf(id)

        // write discovery request and read its response
        write(PacketData(id, byteArrayOf()))
        val packetData = read()

        // A reply carrying any other id makes connect fail with BtcDiscoveryException.
        if (id != packetData.id) throw BtcDiscoveryException()

        // each available request id is sent as 4 bytes in the payload
        val payload = packetData.payload.toByteBuffer()
        val requests = mutableSetOf<Id>()
        // Each id takes 4 bytes and is read as an int, then narrowed to a short. Trailing bytes
        // are ignored, so a 10-byte payload gives 2 ids.
        repeat(packetData.payload.size / 4) { requests.add(Id(payload.int.toShort())) }

        availableRequests = requests
    }

    /**
     * Disconnect from a bluetooth device
     */
    override fun disconnect() {
        socket?.tryClose()
        socket = null
    }

    /**
     * Read a [PacketData] on Bluetooth Classic connection.
     * Please note that head bytes must be in the following format:
     * Head (1 byte) + ID (2 bytes) + Size (4 bytes).
     * The payload then comes after the above 7 bytes
     */
    override fun read(): PacketData {
        // skipping bytes until the head byte is found
        do {
            // readByte throws at end of stream, so this loop stops either at a head byte or with
            // an error.
            val byte = socket!!.inputStream.readByte()
        } while (byte != HEAD_BYTE)

        // reading the ID bytes
        buffer.clear()
        socket!!.inputStream.readBytes(buffer, BYTES_IN_ID)

        // retrieving the ID from bytes
        val id = buffer.apply { rewind() }.getShort()
        val bluetoothId = Id(id)

        // reading size of payload
        buffer.clear()
        socket!!.inputStream.readBytes(buffer, BYTES_IN_SIZE)
        val payloadSize = buffer.apply { rewind() }.getInt()
        // The payload is read into the same buffer, so its size must fit the buffer capacity of
        // 1024. A negative or larger size is reported as a disconnection.
        if (payloadSize < 0 || payloadSize > buffer.capacity()) {
            throw ErrorException(BluetoothError.UnexpectedDisconnection)
        }

        // reading the payload with real data
        buffer.clear()
        socket!!.inputStream.readBytes(buffer, payloadSize)

        // build and return a PacketData instance!
        return PacketData(bluetoothId, buffer.array().copyOf(payloadSize))
    }

    /**
     * Parse a [PacketData] into Bluetooth Classic buffer.
     * Please note that head bytes must be in the following format:
     * Head (1 byte) + ID (2 bytes) + Size (4 bytes).
     * The payload then comes after the above 7 bytes
     */
    override fun write(data: PacketData) {
        // Only ids returned by discovery, or the discovery id itself, can be sent.
        if (!availableRequests.contains(data.id)) {
            throw ErrorException(BluetoothError.RequestNotSupported(data.id.toString()))
        }

        // build the Buffer then write it
        val packetBytes = newByteBuffer(data.payload.size + 1 + BYTES_IN_ID + BYTES_IN_SIZE)
            .apply {
                put(HEAD_BYTE)
                putShort(data.id.toShort())
                putInt(data.payload.size)
            }.put(data.payload).array()

        socket!!.outputStream.writeBytes(packetBytes)
    }

}

/** Bluetooth Classic head byte **/
private const val HEAD_BYTE = 0x24.toByte()

/** Util to create an Rfcomm Socket **/
fun android.bluetooth.BluetoothDevice.createRfcommSocket(channel: Int): BluetoothSocket {
    val method = this.javaClass.getMethod(
        "createRfcommSocket", Int::class.javaPrimitiveType)
    // Calls a method that is not exposed publicly, looked up by reflection. A failed lookup or
    // invocation throws here.
    return method.invoke(this, channel) as BluetoothSocket
}

/** Util to `tryClose` a [BluetoothSocket] **/
private fun BluetoothSocket.tryClose(): Boolean = try {
    this.close()
    true
} catch (ex: Exception) {
    // A failure on close is swallowed. disconnect clears the socket either way.
    false
}

/** Util to `writeBytes` to an [OutputStream] **/
private fun OutputStream.writeBytes(bytes: ByteArray) {
    try {
        write(bytes)
    } catch (ex: IOException) {
        throw ErrorException(BluetoothError.UnexpectedDisconnection)
    }
}

/** Util to read a single byte from an [InputStream] **/
private fun InputStream.readByte(): Byte {
    val byte = try {
        this.read()
    } catch (ex: IOException) {
        -1
    }
    // An IOException and end of stream are both reported as UnexpectedDisconnection.
    if (byte == -1) throw ErrorException(BluetoothError.UnexpectedDisconnection)
    return byte.toByte()
}

/** Util to read multiple bytes from an [InputStream] into a [ByteBuffer] **/
private fun InputStream.readBytes(buffer: ByteBuffer, length: Int) {
    repeat(length) {
        buffer.put(readByte())
    }
}

/** number of bytes to read the ID (short) **/
private const val BYTES_IN_ID = 2

/** number of bytes to read the size of the payload (int) **/
private const val BYTES_IN_SIZE = 4
