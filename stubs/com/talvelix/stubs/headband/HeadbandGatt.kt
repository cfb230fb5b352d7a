// Stand-in for the sleep headband, not the app's code: its Bluetooth Low Energy radio. It
// advertises to the LE scans the app starts, and serves the GATT connections the app opens to it
// through Robolectric's ShadowBluetoothGatt: one service holding a characteristic per request
// UUID, reads answered from the headband's state, writes handed to it, and the notifications of
// the EEG characteristic starting and stopping its stream.
package com.talvelix.stubs.headband

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.SystemClock
import java.util.UUID
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner

private val SERVICE = Headband.uuid("d000")
private val CLIENT_CONFIG = Headband.uuid("2902")
private val EEG = Headband.uuid(Headband.READS.getValue(403))

/** Sends the headband's scan result to every active LE scan whose filters it matches, ten times a second. */
internal class Advertiser(private val headband: Headband, private val device: BluetoothDevice) : Thread("headband-advertiser") {
    init {
        isDaemon = true
    }

    override fun run() {
        while (headband.on && Headband.attached[headband.address] === headband) {
            runCatching {
                val scanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
                val result = ScanResult(device, null, headband.rssi, SystemClock.elapsedRealtimeNanos())
                Shadow.extract<ShadowBluetoothLeScanner>(scanner).activeScans.toList()
                    .filter { scan -> scan.scanFilters().isNullOrEmpty() || scan.scanFilters().any { it.matches(result) } }
                    .forEach { it.scanCallback()?.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
            }
            sleep(100)
        }
    }
}

/**
 * One GATT link: it stands between the shadow and the app's callback, so that each read is
 * answered by the headband and each write reaches it before the app hears the result.
 */
internal class GattSession(private val headband: Headband, private val gatt: BluetoothGatt) : BluetoothGattCallback(), AutoCloseable {
    private val shadow = Shadow.extract<ShadowBluetoothGatt>(gatt)
    private val app: BluetoothGattCallback = shadow.gattCallback

    init {
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val ids = headband.supportedIds
        (Headband.READS.filterKeys { it in ids }.values + Headband.WRITES.filterKeys { it in ids }.values).distinct().forEach { short ->
            val uuid = Headband.uuid(short)
            val readable = Headband.READS.any { it.value == short && it.key in ids }
            val writable = Headband.WRITES.any { it.value == short && it.key in ids }
            val properties = (if (readable) BluetoothGattCharacteristic.PROPERTY_READ else 0) or
                (if (writable) BluetoothGattCharacteristic.PROPERTY_WRITE else 0) or
                (if (uuid == EEG) BluetoothGattCharacteristic.PROPERTY_NOTIFY else 0)
            val characteristic = BluetoothGattCharacteristic(uuid, properties, 0)
            characteristic.value = ByteArray(0)
            if (uuid == EEG) {
                characteristic.addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE))
            }
            service.addCharacteristic(characteristic)
            if (uuid == EEG) shadow.allowCharacteristicNotification(characteristic)
        }
        shadow.addDiscoverableService(service)
        shadow.gattCallback = this
        shadow.notifyConnection(headband.address)
    }

    private fun id(table: Map<Int, String>, uuid: UUID) = table.entries.first { Headband.uuid(it.value) == uuid }.key

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        if (newState == BluetoothGatt.STATE_DISCONNECTED) headband.disconnected(this)
        app.onConnectionStateChange(gatt, status, newState)
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
        val answer = headband.read(id(Headband.READS, characteristic.uuid))
        characteristic.value = answer
        app.onCharacteristicRead(gatt, characteristic, answer, status)
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        val result = headband.write(id(Headband.WRITES, characteristic.uuid), characteristic.value)
        app.onCharacteristicWrite(gatt, characteristic, if (result == 0) BluetoothGatt.GATT_SUCCESS else BluetoothGatt.GATT_FAILURE)
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        val enable = descriptor.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
        val result = headband.write(if (enable) Headband.EEG_START else Headband.EEG_STOP, ByteArray(0))
        app.onDescriptorWrite(gatt, descriptor, if (result == 0) BluetoothGatt.GATT_SUCCESS else BluetoothGatt.GATT_FAILURE)
    }

    /** The headband goes off: the app is told the link dropped. */
    override fun close() {
        shadow.notifyDisconnection(headband.address)
    }
}
