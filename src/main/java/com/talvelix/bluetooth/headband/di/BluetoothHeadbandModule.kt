/*
 * Wires the headband Bluetooth layer into Koin as singletons: Moshi, an AESCrypto, a preferences
 * DataStore and the managers. One PairingManagerImpl is created and shared. The record, hardware
 * and Wi-Fi managers each take its status flow and use the same object as their Bluetooth client,
 * so all of them work over one pairing connection. AutoPairingService gets that instance through
 * the PairingManager interface.
 */
package com.talvelix.bluetooth.headband.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.talvelix.bluetooth.headband.data.managers.HardwareManagerImpl
import com.talvelix.bluetooth.headband.data.managers.PairingManagerImpl
import com.talvelix.bluetooth.headband.data.managers.RecordManagerImpl
import com.talvelix.bluetooth.headband.data.managers.WifiManagerImpl
import com.talvelix.bluetooth.headband.data.requests.security.AESCrypto
import com.talvelix.bluetooth.headband.domain.managers.HardwareManager
import com.talvelix.bluetooth.headband.domain.managers.PairingManager
import com.talvelix.bluetooth.headband.domain.managers.RecordManager
import com.talvelix.bluetooth.headband.domain.managers.WifiManager
import com.talvelix.bluetooth.headband.domain.services.AutoPairingService
import com.talvelix.core.network.createMoshi
import com.squareup.moshi.Moshi
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Qualifier that keeps this DataStore binding apart from any other DataStore<Preferences> in the
 * graph; the Wi-Fi manager resolves it by the same qualifier.
 */
val BLUETOOTH_HEADBAND_DATASTORE = named("BLUETOOTH_HEADBAND_DATASTORE")
const val HEADBAND_AES_KEY_SETTING = "talvelix.headband.aesKey"
const val HEADBAND_AES_IV_SETTING = "talvelix.headband.aesIv"
/**
 * The preferencesDataStore delegate keeps one DataStore per process for this file name, so every
 * read of the property returns the same store.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "bluetooth-headband"
)

val bluetoothHeadbandModule = module {
    // Dependencies
    single<Moshi> { createMoshi() }
    single {
        // The key and IV settings (hex) replace the placeholders when both are given.
        val key = System.getProperty(HEADBAND_AES_KEY_SETTING)
        val iv = System.getProperty(HEADBAND_AES_IV_SETTING)
        // Both properties must be set; with only one, the fixed string-argument constructor is
        // used.
        if (key != null && iv != null) AESCrypto(key.hexToByteArray(), iv.hexToByteArray())
        else AESCrypto("AES_KEY_PLACEHOLDER", "AES_SECRET_PLACEHOLDER")
    }
    // Needs a Context bound in the Koin graph.
    single(BLUETOOTH_HEADBAND_DATASTORE) { get<Context>().dataStore }


    // Implementations
    single<PairingManager> { PairingManagerImpl() }
    single<RecordManager> {
        // Resolved through the cast helper, so status and client come from the one pairing
        // singleton.
        val pairingManager = getPairingManagerImpl()
        RecordManagerImpl(pairingStatus = pairingManager.status, safeBluetoothClient = pairingManager)
    }
    single<HardwareManager> {
        val pairingManager = getPairingManagerImpl()
        HardwareManagerImpl(pairingStatus = pairingManager.status, safeBluetoothClient = pairingManager)
    }
    single<WifiManager> {
        val pairingManager = getPairingManagerImpl()
        WifiManagerImpl(pairingStatus = pairingManager.status , safeBluetoothClient = pairingManager, dataStore = get(
            BLUETOOTH_HEADBAND_DATASTORE))
    }
    single { AutoPairingService(pairingManager = get<PairingManager>()) }
}

/**
 * If the PairingManager binding ever yields another implementation, the cast throws
 * ClassCastException while each dependent manager is created.
 */
private fun Scope.getPairingManagerImpl(): PairingManagerImpl {
    return get<PairingManager>() as PairingManagerImpl
}
