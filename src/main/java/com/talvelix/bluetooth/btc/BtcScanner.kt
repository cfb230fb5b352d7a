package com.talvelix.bluetooth.btc

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter
import com.talvelix.bluetooth.BluetoothDevice
import com.talvelix.bluetooth.BluetoothError
import com.talvelix.bluetooth.BluetoothScanner
import com.talvelix.bluetooth.ScanFilter
import com.talvelix.bluetooth.core.ext.bluetoothManager
import com.talvelix.core.error.ErrorException
import com.talvelix.core.log.Log
import com.talvelix.core.permission.Permission
import com.talvelix.core.permission.PermissionStatus
import com.talvelix.core.permission.PermissionsManager

class BtcScanner(
    private val context: Context,
    private val adapter: BluetoothAdapter = context.bluetoothManager.adapter,
    private val permissionsManager: PermissionsManager = PermissionsManager(context)
) : BluetoothScanner {

    /**
     * Holds a receiver only between startScan and stopScan.
     */
    private var receiver: DiscoveryReceiver? = null

    /**
     * Ready State **/
    override fun isReady(): Boolean = checkReady(throwException = false)

    /**
     * Start Scan
     * @param scanFilters list of filters to apply onto devices
     * @param onDeviceFound listener being called when a new compatible device is found
     */
    override suspend fun startScan(
        scanFilters: List<ScanFilter>,
        onDeviceFound: ((BluetoothDevice) -> Unit)?
    ) {
        checkReady(throwException = true)

        receiver?.let { context.unregisterReceiver(it) }
        receiver = DiscoveryReceiver(scanFilters, onDeviceFound)
        // The receiver is registered before discovery starts, so no ACTION_FOUND broadcast is
        // missed.
        context.registerReceiver(receiver, IntentFilter(android.bluetooth.BluetoothDevice.ACTION_FOUND))

        // A false result is only logged and does not throw.
        val success = adapter.startDiscovery()
        Log.i(null, "BtScanner", "startScan() - success: $success")
    }

    /**
     * Stop Scan
     * @return a list of [BluetoothDevice] that have been found
     */
    override suspend fun stopScan(): List<BluetoothDevice> {
        // Discovery is cancelled before the receiver is removed, so results stop arriving before
        // the list is collected.
        val success = adapter.cancelDiscovery()
        Log.i(null, "BtScanner", "stopScan() - success: $success")

        // Without a prior startScan, an empty list is returned.
        return receiver?.let { receiver ->
            context.unregisterReceiver(receiver)
            this.receiver = null
            receiver.devices
        } ?: listOf()
    }

    /**
     * Util [isScanning] **/
    override fun isScanning() : Boolean {
        // Discovery state is only queried when the adapter is enabled and permission is granted.
        return isReady() && adapter.isDiscovering
    }

    /**
     * Checks that bluetooth is enabled and its permission granted,
     * throwing an [ErrorException] on failure if [throwException] is set **/
    private fun checkReady(throwException: Boolean): Boolean {
        // When both checks fail, the adapter error is thrown first.
        val isAdapterEnabled = adapter.isEnabled
        if (!isAdapterEnabled && throwException)
            throw ErrorException(BluetoothError.BluetoothNotEnabled)

        val isPermissionEnabled = permissionsManager.checkPermission(Permission.Bluetooth) == PermissionStatus.Granted
        if (!isPermissionEnabled && throwException)
            throw ErrorException(BluetoothError.PermissionsNotGranted)

        return isAdapterEnabled && isPermissionEnabled
    }
}
