/*
 * Contract for device discovery: check readiness, start a scan with optional filters and a
 * per-device callback, then stop it to collect the found devices.
 */
package com.talvelix.bluetooth

import com.talvelix.core.error.ErrorException

interface BluetoothScanner {
    @Throws(ErrorException::class)
    fun isReady(): Boolean
    @Throws(ErrorException::class)
    fun isScanning(): Boolean
    @Throws(ErrorException::class)
    suspend fun startScan(scanFilters: List<ScanFilter> = emptyList(), onDeviceFound: ((BluetoothDevice) -> Unit)? = null)
    suspend fun stopScan(): List<BluetoothDevice>
}
