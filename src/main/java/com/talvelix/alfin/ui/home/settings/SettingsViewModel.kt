package com.talvelix.alfin.ui.home.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talvelix.alfin.APP_DATASTORE
import com.talvelix.alfin.domain.usecases.DeleteHeadband
import com.talvelix.alfin.domain.usecases.ObserveHeadband
import com.talvelix.alfin.domain.usecases.SignOutAndClear
import com.talvelix.alfin.local.ENV_STAGING
import com.talvelix.alfin.ui.core.Route
import com.talvelix.alfin.ui.core.lifecycle.ViewModel
import com.talvelix.alfin.util.CrashUtils
import com.talvelix.bluetooth.Bluetooth
import com.talvelix.bluetooth.headband.domain.managers.PairingManager
import com.talvelix.core.ext.get
import com.talvelix.core.usecase.execute
import com.talvelix.dreemer.domain.usecases.GetDreemer
import com.talvelix.headband.domain.entities.UNKNOWN_HEADBAND_ID
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.inject

class SettingsViewModel : ViewModel() {

    private val dataStore: DataStore<Preferences> by inject(APP_DATASTORE)
    private val pairingManager: PairingManager by inject()

    private val getDreemer: GetDreemer by inject()
    private val observeHeadband: ObserveHeadband by inject()
    private val deleteHeadband: DeleteHeadband by inject()
    private val signOut: SignOutAndClear by inject()

    // Errors from the user flow are ignored
    val email: LiveData<String> = runBlocking(viewModelScope.coroutineContext) {
        // An empty catch ends the flow on error without rethrowing, so email keeps the last
        // address it received.
        EmailFlow(getDreemer.asFlow(Unit).catch { }).asLiveData()
    }

    val appVersion: String = "1.17.11"

    /**
     * Read once when the view model is created, so a later change is not shown. A missing key
     * counts as not staging.
     */
    val isEnvStaging: Boolean = dataStore[ENV_STAGING] == true

    /**
     * The value on this LiveData comes from the [ObserveHeadband] use case
     */
    val firmwareVersion: LiveData<String> = MutableLiveData()

    /**
     * The value on this LiveData comes from the [ObserveHeadband] use case
     */
    val headbandName: LiveData<String> = MutableLiveData()

    /**
     * The value on this LiveData comes from the [ObserveHeadband] use case
     */
    val headbandSerialNumber: LiveData<String> = MutableLiveData()

    /**
     * The value on this LiveData comes from the [ObserveHeadband] use case
     */
    val headbandMacAddress: LiveData<String> = MutableLiveData()

    /**
     * The value on this LiveData comes from the [ObserveHeadband] use case
     */
    val btMode: LiveData<Bluetooth> = MutableLiveData()

    val canForgetHeadband: LiveData<Boolean> = MutableLiveData(false)

    init {
        // Each result overwrites every field. A failed result gives a null headband and clears
        // them all.
        observeHeadband
            .execute(viewModelScope.coroutineContext) { result ->
                val headband = result.getOrNull()
                // The nickname wins. Without one, an unknown id shows as blank and any other id as
                // its text, e.g. id 42 shows "42"; no headband gives null.
                val headbandDisplayName = headband?.nickname
                    ?: if (headband?.id == UNKNOWN_HEADBAND_ID) "" else headband?.id?.toString()
                headbandName.asMutable().value = headbandDisplayName
                headbandMacAddress.asMutable().value = headband?.macAddress
                headbandSerialNumber.asMutable().value = headband?.serialNumber
                firmwareVersion.asMutable().value = headband?.firmwareVersion
                // bleConnection true maps to LowEnergy and false to Classic. The mode is null when
                // there is no headband.
                btMode.asMutable().value = if (headband != null) {
                    if (headband.bleConnection) {
                        Bluetooth.LowEnergy
                    } else Bluetooth.Classic
                } else null
                canForgetHeadband.asMutable().value = headband != null
            }
    }

    fun selectHeadbandId() {
        route.asMutable().value = Route.HeadbandInfo
    }

    fun forgetHeadband() {
        // Cancelling runs in its own coroutine, so the delete below does not wait for it.
        viewModelScope.launch {
            pairingManager.cancelPairing()
        }
        deleteHeadband.execute {
            /* Nothing to do */
        }
    }

    fun signOut() {
        signOut.execute(
            viewModelScope.coroutineContext
        ) {
            // Runs only after the sign-out use case calls back. The crash-report user id is reset
            // before routing to the intro.
            CrashUtils.setUserId("")
            route.asMutable().value = Route.Intro
        }
    }
}
