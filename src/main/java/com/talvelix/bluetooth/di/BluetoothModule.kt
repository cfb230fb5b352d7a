/*
 * Registers Koin definitions that build Bluetooth scanners, APIs and clients, choosing Classic or
 * BLE implementations from a Bluetooth value passed as a parameter. The extension functions
 * resolve from the caller's own scope or the root scope and forward that value to the factories.
 */
package com.talvelix.bluetooth.di

import android.content.Context
import com.talvelix.bluetooth.Bluetooth
import com.talvelix.bluetooth.BluetoothApi
import com.talvelix.bluetooth.BluetoothClient
import com.talvelix.bluetooth.BluetoothDevice
import com.talvelix.bluetooth.BluetoothManager
import com.talvelix.bluetooth.BluetoothScanner
import com.talvelix.bluetooth.ble.BleApi
import com.talvelix.bluetooth.ble.BleScanner
import com.talvelix.bluetooth.btc.BtcApi
import com.talvelix.bluetooth.btc.BtcScanner
import com.talvelix.bluetooth.core.ext.bluetoothManager
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

// this property control if extra verbosing logging is enable by default or not
val BLUETOOTH_CLIENT_VERBOSE = named("BLUETOOTH_CLIENT_VERBOSE")

val bluetoothModule = module {

    single { BluetoothManager(get()) }

    factory<BluetoothScanner> {
        // Bluetooth is resolved from the injected parameters; Classic picks the Classic scanner
        // and every other value falls back to BLE.
        when (get<Bluetooth>()) {
            Bluetooth.Classic -> BtcScanner(get())
            else -> BleScanner(get())
        }
    }

    factory<BluetoothApi> {
        when (get<Bluetooth>()) {
            Bluetooth.Classic -> BtcApi(get<Context>().bluetoothManager.adapter)
            else -> BleApi(get())
        }
    }

    factory {
        // Passes the Bluetooth parameter on so the nested BluetoothApi factory can choose its
        // implementation.
        val api = get<BluetoothApi> { parametersOf(get() as Bluetooth) }
        val device: BluetoothDevice = get()
        // Verbose logging stays off unless a Boolean is registered under the verbose qualifier.
        val verbose =  getOrNull<Boolean>(BLUETOOTH_CLIENT_VERBOSE) ?: false
        BluetoothClient(api, device, verbose)
    }

}

@OptIn(KoinInternalApi::class)
fun KoinComponent.getBluetoothScanner(bluetooth: Bluetooth): BluetoothScanner {
    // Scope components resolve from their own scope; other components use the root scope.
    val scope = if (this is KoinScopeComponent) scope else  getKoin().scopeRegistry.rootScope
    return scope.get{ parametersOf(bluetooth) }
}

@OptIn(KoinInternalApi::class)
fun KoinComponent.getBluetoothClient(bluetooth: Bluetooth, device: BluetoothDevice): BluetoothClient {
    val scope = if (this is KoinScopeComponent) scope else  getKoin().scopeRegistry.rootScope
    // Supplies both values the client factory resolves: the Bluetooth kind and the target device.
    return scope.get { parametersOf(bluetooth, device) }
}
