/*
 * Scans for Bluetooth LE devices through the adapter's LE scanner, and starts only when Bluetooth
 * is enabled and the Bluetooth permission is granted. startScan creates a BleScanCallback that
 * holds the filters and the listener, then starts a system scan with the given settings (low
 * latency by default). stopScan stops the scan using that same callback, returns the devices the
 * callback collected and drops the callback. Call startScan before stopScan, because without a
 * callback stopScan returns an empty list.
 */
package com.talvelix.bluetooth.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanSettings
import android.content.Context

import com.talvelix.bluetooth.BluetoothDevice
import com.talvelix.bluetooth.BluetoothError
import com.talvelix.bluetooth.BluetoothScanner
import com.talvelix.bluetooth.ScanFilter
import com.talvelix.bluetooth.core.ext.bluetoothManager
import com.talvelix.core.error.ErrorException
import com.talvelix.core.permission.Permission
import com.talvelix.core.permission.PermissionStatus
import com.talvelix.core.permission.PermissionsManager

class BleScanner(
    context: Context,
    private val adapter: BluetoothAdapter = context.bluetoothManager.adapter,
    private val permissionsManager: PermissionsManager = PermissionsManager(context),
    private val scanSettings: ScanSettings = ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        .build()
) : BluetoothScanner {

    /**
     * Never throws, and returns false if the adapter is disabled or the permission is missing.
     */
    override fun isReady(): Boolean = checkReady(false)

    private var scanning: Boolean = false

    override fun isScanning(): Boolean = scanning

    private var scanCallback: BleScanCallback? = null

    /**
     * Read from the adapter on every access rather than cached, and stopScan guards it with a null
     * check.
     */
    private val scanner get() = adapter.bluetoothLeScanner

    @SuppressLint("MissingPermission")
    override suspend fun startScan(
        scanFilters: List<ScanFilter>,
        onDeviceFound: ((BluetoothDevice) -> Unit)?
    ) {
        // Throws ErrorException before any state changes, so a failed check leaves the old
        // callback and the scanning flag as they were.
        checkReady(true)
        // Replaces any earlier callback, and this callback collects the devices that stopScan
        // later returns.
        scanCallback = BleScanCallback(scanFilters, onDeviceFound)
        // Filtering is done by the callback, so the system scan runs unfiltered
        scanner.startScan(emptyList(), scanSettings, scanCallback)
        // Set only after the system startScan returns without throwing.
        scanning = true
    }

    @SuppressLint("MissingPermission")
    override suspend fun stopScan(): List<BluetoothDevice> {
        scanner?.stopScan(scanCallback)
        scanning = false
        // Clears the callback after taking its devices, so a second stopScan with no new scan
        // returns an empty list.
        return scanCallback?.devices?.let { devices ->
            scanCallback = null
            devices
        } ?: emptyList()
    }

    /**
     * Bluetooth being enabled is checked before the permission, so when both fail
     * BluetoothNotEnabled is the error thrown; without throwing, the result is both conditions
     * ANDed.
     */
    private fun checkReady(throwException: Boolean): Boolean {
        val isEnabled = adapter.isEnabled
        if (!isEnabled && throwException) throw ErrorException(BluetoothError.BluetoothNotEnabled)

        val isPermissionsGranted = permissionsManager.checkPermission(Permission.Bluetooth) == PermissionStatus.Granted
        if (!isPermissionsGranted && throwException) throw ErrorException(BluetoothError.PermissionsNotGranted)

        return isEnabled && isPermissionsGranted
    }
}
