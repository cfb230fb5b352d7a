package com.talvelix.bluetooth.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.talvelix.bluetooth.Bluetooth
import com.talvelix.bluetooth.BluetoothApi
import com.talvelix.bluetooth.BluetoothDevice
import com.talvelix.bluetooth.BluetoothError
import com.talvelix.bluetooth.PacketData
import com.talvelix.bluetooth.StartId
import com.talvelix.bluetooth.StopId
import com.talvelix.bluetooth.core.ext.bluetoothManager
import com.talvelix.bluetooth.core.ext.toBluetoothDevice
import com.talvelix.core.error.ErrorException
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** Client Characteristic Configuration descriptor, written to turn notifications on or off **/
private val CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

/**
 * Bluetooth Low Energy link: each packet id is a characteristic UUID. An empty payload reads the
 * characteristic, any other payload is written to it, and a StartId or StopId turns its
 * notifications on or off. GattEventChannel turns each result into the packet that read returns.
 */
@SuppressLint("MissingPermission")
internal class BleApi(private val context: Context) : BluetoothApi {

    private val adapter = context.bluetoothManager.adapter

    private var gatt: BluetoothGatt? = null
    private var events: GattEventChannel? = null

    override val type: Bluetooth = Bluetooth.LowEnergy

    override val device: BluetoothDevice?
        get() = gatt?.device?.toBluetoothDevice()

    override fun isConnected(): Boolean =
        events?.connectionStateChange?.value?.state == BluetoothProfile.STATE_CONNECTED

    /**
     * Connects, then discovers the services, so that every characteristic can be found by UUID.
     */
    override fun connect(device: BluetoothDevice): Unit = runBlocking {
        val events = GattEventChannel().also { events = it }
        gatt = adapter.getRemoteDevice(device.macAddress).connectGatt(context, false, events)

        val change = events.connectionStateChange.first { it.state != -1 }
        if (change.status != BluetoothGatt.GATT_SUCCESS || change.state != BluetoothProfile.STATE_CONNECTED) {
            throw ErrorException(BluetoothError.CommunicationFailure(GattException(change.status, null)))
        }

        if (!gatt!!.discoverServices()) {
            throw ErrorException(BluetoothError.CommunicationFailure(GattOperationNotStarted("discoverServices")))
        }
        val discovered = events.waitForEvent<GattEvent.ServicesDiscovered>()
        if (discovered.status != BluetoothGatt.GATT_SUCCESS) {
            throw ErrorException(BluetoothError.CommunicationFailure(GattException(discovered.status, null)))
        }
    }

    override fun disconnect() {
        gatt?.disconnect()
        gatt?.close()
        gatt = null
        events?.close()
        events = null
    }

    override fun read(): PacketData = runBlocking { events!!.waitForPacket() }

    override fun write(data: PacketData) {
        val gatt = gatt ?: throw ErrorException(BluetoothError.DeviceNotConnected)
        // A characteristic the device does not offer is a request its firmware does not support.
        val characteristic = gatt.services.flatMap { it.characteristics }.find { it.uuid == data.id.toUuid() }
            ?: throw ErrorException(BluetoothError.RequestNotSupported(data.id.toString()))

        val (methodName, started) = when {
            data.id is StartId || data.id is StopId -> {
                val enable = data.id is StartId
                val descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG)
                descriptor?.value = if (enable) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                else BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                "writeDescriptor" to (descriptor != null &&
                    gatt.setCharacteristicNotification(characteristic, enable) &&
                    gatt.writeDescriptor(descriptor))
            }
            data.payload.isEmpty() -> "readCharacteristic" to gatt.readCharacteristic(characteristic)
            else -> {
                characteristic.value = data.payload
                "writeCharacteristic" to gatt.writeCharacteristic(characteristic)
            }
        }
        if (!started) {
            throw ErrorException(BluetoothError.CommunicationFailure(GattOperationNotStarted(methodName, characteristic)))
        }
    }
}
