// Stand-in for the sleep headband, not the app's code: its Bluetooth Classic radio. A shadow of
// BluetoothDevice hands each RFCOMM socket the app opens to an attached Headband, which reads the
// app's frames ('$', id, size, payload, little-endian) from Robolectric's socket pipes and answers
// each with a frame of the same id: the list of supported ids for id 0, data for a read, a status
// for a write. Register the shadow in robolectric.properties (shadows=...).
package com.talvelix.stubs.headband

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothSocket
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

@Implements(BluetoothDevice::class)
class ShadowHeadbandDevice : ShadowBluetoothDevice() {
    @RealObject
    lateinit var device: BluetoothDevice

    @Implementation
    protected fun createRfcommSocket(channel: Int): BluetoothSocket {
        val socket = reflector(DeviceReflector::class.java, device).createRfcommSocket(channel)
        Headband.attached[device.address]?.takeIf { it.on }?.let { RfcommSession(it, socket).start() }
        return socket
    }

    @ForType(BluetoothDevice::class)
    interface DeviceReflector {
        @Direct
        fun createRfcommSocket(channel: Int): BluetoothSocket
    }
}

/** One RFCOMM link, served on its own thread until the app closes the socket or the headband goes off. */
internal class RfcommSession(private val headband: Headband, private val socket: BluetoothSocket) :
    Thread("headband-rfcomm"), AutoCloseable {

    private val pipes = Shadow.extract<ShadowBluetoothSocket>(socket)
    private val input = pipes.outputStreamSink
    private val output = pipes.inputStreamFeeder

    init {
        isDaemon = true
    }

    override fun run() {
        headband.connected(this)
        var wasConnected = false
        try {
            while (headband.on) {
                if (socket.isConnected) wasConnected = true else if (wasConnected) break
                if (!wasConnected || input.available() == 0) {
                    sleep(2)
                    continue
                }
                if (input.read() != '$'.code) continue
                val header = ByteBuffer.wrap(input.readNBytes(6)).order(ByteOrder.LITTLE_ENDIAN)
                val id = header.short.toInt()
                val payload = input.readNBytes(header.int)
                val answer = when (id) {
                    0 -> Headband.le(*headband.supportedIds.toIntArray())
                    in Headband.READS -> headband.read(id)
                    else -> Headband.le(headband.write(id, payload))
                }
                output.write(
                    ByteBuffer.allocate(7 + answer.size).order(ByteOrder.LITTLE_ENDIAN)
                        .put('$'.code.toByte()).putShort(id.toShort()).putInt(answer.size).put(answer).array()
                )
                output.flush()
            }
        } catch (e: Exception) {
            // The pipe broke: the link is over.
        } finally {
            close()
        }
    }

    /** Ends the link: the app's next read finds the end of the stream. */
    override fun close() {
        headband.disconnected(this)
        runCatching { output.close() }
    }
}
