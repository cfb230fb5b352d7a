/*
 * Drives a headband pairing tutorial. Creating it pauses automatic pairing and deletes the stored
 * headband, and clearing it resumes automatic pairing and logs a close event. tryPairing launches
 * establishPairing with deviceSelector as the selector. deviceSelector may suspend until the UI
 * calls select(device), and the outcome becomes a PairingResult plus an analytics event. LiveData
 * fields are exposed read-only and written internally through asMutable.
 */
package com.talvelix.alfin.ui.home.tutorial.pairing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talvelix.alfin.analytics.Analytics
import com.talvelix.alfin.analytics.Event
import com.talvelix.alfin.domain.usecases.DeleteHeadband
import com.talvelix.alfin.ui.home.tutorial.Tutorial
import com.talvelix.alfin.ui.home.tutorial.TutorialViewModel
import com.talvelix.bluetooth.Bluetooth
import com.talvelix.bluetooth.BluetoothDevice
import com.talvelix.bluetooth.BluetoothManager
import com.talvelix.bluetooth.headband.domain.error.HeadbandError
import com.talvelix.bluetooth.headband.domain.managers.PairingManager
import com.talvelix.bluetooth.headband.domain.services.AutoPairingService
import com.talvelix.config.domain.entities.Config
import com.talvelix.config.domain.usecases.GetConfig
import com.talvelix.core.error.ErrorException
import com.talvelix.core.log.Log
import com.talvelix.core.usecase.execute
import com.talvelix.headband.domain.entities.Headband
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PairingTutorialViewModel(
    numberOfSteps: Int,
) : TutorialViewModel(numberOfSteps) {

    /**
     * Back navigation is refused on every step of this tutorial.
     */
    override fun canGoBack(currentStep: Int) = false

    private val analytics by inject<Analytics>()
    private val getConfig by inject<GetConfig>()

    /**
     * runBlocking holds the constructing thread until the config loads, and falls back to a
     * default Config() when getOrNull yields null.
     */
    private val config = runBlocking { getConfig.execute().getOrNull() ?: Config() }

    private val bluetoothManager by inject<BluetoothManager>()
    /**
     * The isEnabled flow is collected in viewModelScope's context, so collection ends when the
     * ViewModel is cleared.
     */
    val bluetoothEnabled = bluetoothManager
        .isEnabled
        .asLiveData(viewModelScope.coroutineContext)

    private val pairingManager by inject<PairingManager>()
    private val autoPairingService by inject<AutoPairingService>()
    private val deleteHeadband by inject<DeleteHeadband>()
    /**
     * Null while an attempt is running or before the first one, then Success or Failure once an
     * attempt finishes.
     */
    val pairingResult: LiveData<PairingResult?> = MutableLiveData()
    /**
     * Starts as an empty string, so the !! in onCleared still has a value when no version was ever
     * selected or reported.
     */
    val modelVersion: LiveData<String> = MutableLiveData("")
    /**
     * After the first tryPairing this stays in 1..3.
     */
    var numberOfPairingAttempts = 0

    val showDeviceSelection: LiveData<List<BluetoothDevice>> = MutableLiveData(emptyList())
    /**
     * Non-null only while deviceSelector is waiting for the user's choice.
     */
    private var continuationOnSelectDevice: Continuation<BluetoothDevice>? = null

    init {
        // Automatic pairing stays paused for this ViewModel's whole lifetime and is resumed only
        // in onCleared.
        autoPairingService.pause()
        // The empty callback means the deletion result is ignored.
        deleteHeadband.execute { }
    }

    override fun onCleared() {
        super.onCleared()
        autoPairingService.resume()
        // Success is true only if the last attempt ended in Success; a null or Failure result both
        // count as false.
        analytics.capture(
            Event.CloseTutorial(
                type = Tutorial.Pairing,
                success = pairingResult.value == PairingResult.Success,
                headbandModelVersion = modelVersion.value!!,
                batteryLevel = null,
                eegQuality = null,
            ),
        )
    }

    fun select(modelVersion: String) {
        this.modelVersion.asMutable().value = modelVersion
    }

    /**
     * Resumes a waiting deviceSelector with the device, or with null makes it throw
     * ErrorException(HeadbandNotFound); if nothing is waiting, both branches do nothing.
     */
    fun select(device: BluetoothDevice?) {
        if (device != null)
            continuationOnSelectDevice?.resume(device)
        else
            continuationOnSelectDevice?.resumeWithException(ErrorException(HeadbandError.HeadbandNotFound))
        // Clearing the continuation keeps a later call from resuming it twice, which would throw,
        // and the empty list hides the selection UI.
        continuationOnSelectDevice = null
        showDeviceSelection.asMutable().value = emptyList()
    }

    fun enableBluetooth() {
        bluetoothManager.enable()
    }

    fun tryPairing() {
        // Attempts cycle through 1..3
        if (++numberOfPairingAttempts > 3)
            numberOfPairingAttempts = 1

        viewModelScope.launch {
            // Reset first, so observers see the attempt as pending.
            pairingResult.asMutable().value = null
            if (numberOfPairingAttempts == 1)
                // The 5-second wait happens only on the first attempt of each cycle.
                delay(5000)
            val result = pairingManager.establishPairing(
                macAddress = null,
                selector = this@PairingTutorialViewModel::deviceSelector,
            )
            // The model version is overwritten only when a successful result carries a non-null
            // version.
            result.getOrNull()?.modelVersion?.let { this@PairingTutorialViewModel.modelVersion.asMutable().value = it }
            pairingResult.asMutable().value = if (result.isSuccess)
                PairingResult.Success
            else {
                Log.w(result.errorOrNull()!!)
                // HeadbandNotFound means nothing was detected, InitializationFailure means the
                // headband was detected and connected but not initialized, and any other error
                // means it was detected but not connected.
                when (result.errorOrNull()!!.error) {
                    HeadbandError.HeadbandNotFound -> PairingResult.Failure(
                        detected = false,
                        connected = false,
                        initialized = false,
                        error = null,
                        numberOfAttempts = numberOfPairingAttempts,
                    )
                    is HeadbandError.InitializationFailure -> PairingResult.Failure(
                        detected = true,
                        connected = true,
                        initialized = false,
                        error = result.errorOrNull()?.error,
                        numberOfAttempts = numberOfPairingAttempts,
                    )
                    else -> PairingResult.Failure(
                        detected = true,
                        connected = false,
                        initialized = false,
                        error = result.errorOrNull()?.error,
                        numberOfAttempts = numberOfPairingAttempts,
                    )
                }
            }
            // Logged after every attempt: the MAC is empty on failure, and the Bluetooth type
            // comes from bleConnection, or is null when there is no result.
            analytics.capture(
                Event.TryPairing(
                    auto = false,
                    headbandMac = result.getOrNull()?.macAddress ?: "",
                    bluetooth = when (result.getOrNull()?.bleConnection) {
                        true -> Bluetooth.LowEnergy
                        false -> Bluetooth.Classic
                        else -> null
                    },
                    error = result.errorOrNull()?.error,
                ),
            )
        }
    }

    // Suspends until the user picks a device through select(device)
    private suspend fun deviceSelector(devices: List<BluetoothDevice>) =
        if (config.headband.showDeviceSelection)
            /**
             * Runs on Main because LiveData's value setter must be called on the main thread; when
             * selection is turned off, first() takes the first device and throws on an empty list.
             */
            withContext(Dispatchers.Main) {
                suspendCoroutine {
                    // Stored before the list is published, so a select(device) triggered by that
                    // list finds the continuation.
                    continuationOnSelectDevice = it
                    showDeviceSelection.asMutable().value = devices
                }
            }
        else
            devices.first()
}
