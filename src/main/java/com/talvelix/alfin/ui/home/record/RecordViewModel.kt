/*
 * Turns the headband's pairing, battery and wifi streams, plus the stored positioning-tutorial
 * flag, into the instructions the recording screen shows, and starts or stops night recording.
 * pairingInstruction is built first. The battery, wifi and position instructions and isReady read
 * it and report concrete states only once it is HeadbandPaired. Each MediatorLiveData applies one
 * rule whenever any of its sources emits, and also sets a starting value when it is built. select
 * maps a tapped instruction to a tutorial route, and the two recording methods set isLoading
 * around the record manager calls and report through route or recordingResult.
 */
package com.talvelix.alfin.ui.home.record

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talvelix.alfin.APP_DATASTORE
import com.talvelix.alfin.R
import com.talvelix.alfin.local.TUTORIAL_POSITIONING_SEEN
import com.talvelix.alfin.ui.core.Route
import com.talvelix.alfin.ui.core.lifecycle.ViewModel
import com.talvelix.alfin.ui.home.tutorial.Tutorial
import com.talvelix.bluetooth.headband.domain.entities.Level
import com.talvelix.bluetooth.headband.domain.entities.NightConfig
import com.talvelix.bluetooth.headband.domain.entities.PairingStatus
import com.talvelix.bluetooth.headband.domain.entities.RecordStatus
import com.talvelix.bluetooth.headband.domain.entities.WifiStatus
import com.talvelix.bluetooth.headband.domain.managers.HardwareManager
import com.talvelix.bluetooth.headband.domain.managers.PairingManager
import com.talvelix.bluetooth.headband.domain.managers.RecordManager
import com.talvelix.bluetooth.headband.domain.managers.WifiManager
import com.talvelix.config.domain.entities.Config
import com.talvelix.config.domain.usecases.GetConfig
import com.talvelix.core.res.toStringRes
import com.talvelix.core.ui.lifecycle.SingleLiveData
import com.talvelix.core.usecase.execute
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class RecordViewModel : ViewModel() {
    private val dataStore: DataStore<Preferences> by inject(APP_DATASTORE)

    private val getConfig: GetConfig by inject()
    private val pairingManager: PairingManager by inject()
    private val hardwareManager: HardwareManager by inject()
    private val wifiManager: WifiManager by inject()
    private val recordManager: RecordManager by inject()

    /**
     * filterNotNull keeps null out of the emitted values, but value is still null until the flow
     * first emits. These asLiveData sources only collect while something observes them, either
     * directly or through an active mediator.
     */
    private val pairingStatus = pairingManager.status.filterNotNull().asLiveData(viewModelScope.coroutineContext)
    private val batteryStatus = hardwareManager.batteryStatus.asLiveData(viewModelScope.coroutineContext)
    private val wifiConfig = wifiManager.wifiConfig.asLiveData(viewModelScope.coroutineContext)

    /**
     * HeadbandPaired needs a Paired status and both battery and wifi data to have arrived. If
     * pairing is Paired but battery is still null, the else branch yields HeadbandBeingPaired. The
     * other instructions depend on this rule to make their !! and casts hold.
     */
    val pairingInstruction: LiveData<Instruction> = MediatorLiveData<Instruction>().apply {
        addSource(pairingStatus) {
            value = when {
                // Each of the three sources applies the same rule, using its own emitted value in
                // place of reading its .value.
                it is PairingStatus.Paired && batteryStatus.value != null && wifiConfig.value != null -> Instruction.HeadbandPaired
                it == PairingStatus.Scanning -> Instruction.HeadbandBeingScanned
                it is PairingStatus.NotPaired -> Instruction.HeadbandNotPaired
                else -> Instruction.HeadbandBeingPaired
            }
        }

        addSource(batteryStatus) {
            value = when {
                pairingStatus.value is PairingStatus.Paired && it != null && wifiConfig.value != null -> Instruction.HeadbandPaired
                pairingStatus.value == PairingStatus.Scanning -> Instruction.HeadbandBeingScanned
                pairingStatus.value is PairingStatus.NotPaired -> Instruction.HeadbandNotPaired
                else -> Instruction.HeadbandBeingPaired
            }
        }

        addSource(wifiConfig) {
            value = when {
                pairingStatus.value is PairingStatus.Paired && batteryStatus.value != null && it != null -> Instruction.HeadbandPaired
                pairingStatus.value == PairingStatus.Scanning -> Instruction.HeadbandBeingScanned
                pairingStatus.value is PairingStatus.NotPaired -> Instruction.HeadbandNotPaired
                else -> Instruction.HeadbandBeingPaired
            }
        }

        // At construction none of the sources has emitted yet, so every .value is null and this
        // evaluates to HeadbandBeingPaired.
        value = when {
            pairingStatus.value is PairingStatus.Paired && batteryStatus.value != null && wifiConfig.value != null -> Instruction.HeadbandPaired
            pairingStatus.value == PairingStatus.Scanning -> Instruction.HeadbandBeingScanned
            pairingStatus.value is PairingStatus.NotPaired -> Instruction.HeadbandNotPaired
            else -> Instruction.HeadbandBeingPaired
        }
    }

    /**
     * Reports BatteryLevel only while pairingInstruction is HeadbandPaired. By the rule above,
     * that state implies pairingStatus is Paired and batteryStatus is non-null, which the !! and
     * the cast rely on. Otherwise it reports BatteryLevelUnknown.
     */
    val batteryInstruction: LiveData<Instruction> = MediatorLiveData<Instruction>().apply {
        addSource(pairingInstruction) {
            value = if (it == Instruction.HeadbandPaired) {
                val battery = batteryStatus.value!!
                val modelVersion = (pairingStatus.value as PairingStatus.Paired).headband.modelVersion
                Instruction.BatteryLevel(battery, modelVersion)
            } else {
                Instruction.BatteryLevelUnknown
            }
        }

        // Listens to pairingStatus directly so a new Paired value with a different headband
        // refreshes the model version even when pairingInstruction stays HeadbandPaired.
        addSource(pairingStatus) {
            value = if (pairingInstruction.value == Instruction.HeadbandPaired) {
                val battery = batteryStatus.value!!
                val modelVersion = (it as PairingStatus.Paired).headband.modelVersion
                Instruction.BatteryLevel(battery, modelVersion)
            } else {
                Instruction.BatteryLevelUnknown
            }
        }

        addSource(batteryStatus) {
            value = if (pairingInstruction.value == Instruction.HeadbandPaired) {
                val battery = it!!
                val modelVersion = (pairingStatus.value as PairingStatus.Paired).headband.modelVersion
                Instruction.BatteryLevel(battery, modelVersion)
            } else {
                Instruction.BatteryLevelUnknown
            }
        }

        // pairingInstruction starts as HeadbandBeingPaired, so this starts as BatteryLevelUnknown
        // and the !! is not reached here.
        value = if (pairingInstruction.value == Instruction.HeadbandPaired) {
            val battery = batteryStatus.value!!
            val modelVersion = (pairingStatus.value as PairingStatus.Paired).headband.modelVersion
            Instruction.BatteryLevel(battery, modelVersion)
        } else {
            Instruction.BatteryLevelUnknown
        }
    }

    /**
     * Connecting is checked before isConnected, so a config whose status is Connecting shows
     * WifiConnecting whatever isConnected returns. If no config has arrived, the safe calls give
     * null and the result is WifiNotConnected.
     */
    val wifiInstruction: LiveData<Instruction> = MediatorLiveData<Instruction>().apply {
        addSource(pairingInstruction) {
            value = when {
                it !is Instruction.HeadbandPaired -> Instruction.WifiUnknown
                wifiConfig.value?.status == WifiStatus.Connecting -> Instruction.WifiConnecting
                wifiConfig.value?.isConnected() == true -> Instruction.WifiConnected(wifiConfig.value!!)
                else -> Instruction.WifiNotConnected
            }
        }

        addSource(wifiConfig) {
            value = when {
                pairingInstruction.value !is Instruction.HeadbandPaired -> Instruction.WifiUnknown
                it?.status == WifiStatus.Connecting -> Instruction.WifiConnecting
                it?.isConnected() == true -> Instruction.WifiConnected(it)
                else -> Instruction.WifiNotConnected
            }
        }

        value = when {
            pairingInstruction.value !is Instruction.HeadbandPaired -> Instruction.WifiUnknown
            wifiConfig.value?.status == WifiStatus.Connecting -> Instruction.WifiConnecting
            wifiConfig.value?.isConnected() == true -> Instruction.WifiConnected(wifiConfig.value!!)
            else -> Instruction.WifiNotConnected
        }
    }

    // The position counts as learned once the positioning tutorial has been seen
    private val isPositionLearned = dataStore.data.map { it[TUTORIAL_POSITIONING_SEEN] }
        .asLiveData(context = viewModelScope.coroutineContext)
    /**
     * The flag is read with == true, so a missing key (null) and false both give
     * HeadbandPositionNotLearned. Both states are reported only while paired, and
     * HeadbandPositionUnknown otherwise.
     */
    val positionInstruction: LiveData<Instruction> = MediatorLiveData<Instruction>().apply {
        addSource(pairingInstruction) {
            value = when {
                it !is Instruction.HeadbandPaired -> Instruction.HeadbandPositionUnknown
                isPositionLearned.value == true -> Instruction.HeadbandPositionLearned
                else -> Instruction.HeadbandPositionNotLearned
            }
        }

        addSource(isPositionLearned) {
            value = when {
                pairingInstruction.value !is Instruction.HeadbandPaired -> Instruction.HeadbandPositionUnknown
                it == true -> Instruction.HeadbandPositionLearned
                else -> Instruction.HeadbandPositionNotLearned
            }
        }

        value = when {
            pairingInstruction.value !is Instruction.HeadbandPaired -> Instruction.HeadbandPositionUnknown
            isPositionLearned.value == true -> Instruction.HeadbandPositionLearned
            else -> Instruction.HeadbandPositionNotLearned
        }
    }

    // Ready to record when paired, not charging, battery not critical, wifi not connecting and position learned
    val isReady: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // && short-circuits, so the battery and wifi !! are only evaluated after
        // pairingInstruction is HeadbandPaired, which guarantees both values are non-null.
        // Example: paired, battery not charging at a non-Critic level, wifi Connecting, so the
        // result is false.
        addSource(pairingInstruction) {
            value = it is Instruction.HeadbandPaired && batteryStatus.value!!.let { battery ->
                    !battery.isCharging && battery.level != Level.Critic
            } && wifiConfig.value!!.let { infos -> infos.status != WifiStatus.Connecting } && positionInstruction.value is Instruction.HeadbandPositionLearned
        }

        // Same rule, triggered by a battery emission, for example charging starting or the level
        // dropping to Critic.
        addSource(batteryStatus) {
            value = pairingInstruction.value is Instruction.HeadbandPaired && it!!.let { battery ->
                !battery.isCharging && battery.level != Level.Critic
            } && wifiConfig.value!!.let { infos -> infos.status != WifiStatus.Connecting } && positionInstruction.value is Instruction.HeadbandPositionLearned
        }

        // Same rule, triggered by a wifi emission. A status other than Connecting keeps the result
        // eligible to be true.
        addSource(wifiConfig) {
            value = pairingInstruction.value is Instruction.HeadbandPaired && batteryStatus.value!!.let { battery ->
                !battery.isCharging && battery.level != Level.Critic
            } && it!!.let { infos -> infos.status != WifiStatus.Connecting } && positionInstruction.value is Instruction.HeadbandPositionLearned
        }

        // Positioning is the last condition, so the stored tutorial flag only matters once
        // pairing, battery and wifi checks pass.
        addSource(positionInstruction) {
            value = pairingInstruction.value is Instruction.HeadbandPaired && batteryStatus.value!!.let { battery ->
                !battery.isCharging && battery.level != Level.Critic
            } && wifiConfig.value!!.let { infos -> infos.status != WifiStatus.Connecting } && it is Instruction.HeadbandPositionLearned
        }

        // pairingInstruction is not HeadbandPaired at construction, so this starts as false
        // without touching the !! operands.
        value = pairingInstruction.value is Instruction.HeadbandPaired && batteryStatus.value!!.let { battery ->
            !battery.isCharging && battery.level != Level.Critic
        } && wifiConfig.value!!.let { infos -> infos.status != WifiStatus.Connecting } && positionInstruction.value is Instruction.HeadbandPositionLearned
    }

    /**
     * Any record status other than None counts as recording.
     */
    val isRecording = recordManager.status.map { it != RecordStatus.None }
        .asLiveData(viewModelScope.coroutineContext)
    /**
     * Set only by startRecording on failure (first argument false) and by stopRecording (first
     * argument true), each time with a title and a message string resource.
     */
    val recordingResult = SingleLiveData<RecordingResult>()

    /**
     * Exposed read-only; the methods below write it through asMutable.
     */
    val isLoading: LiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Instructions with no tutorial (scanning, being paired, the unknown states, WifiConnecting)
     * leave route null.
     */
    fun select(instruction: Instruction) {
        // Both wifi states that can be tapped lead to the wifi tutorial, and both position states
        // lead to the position tutorial.
        route.asMutable().value = when(instruction) {
            Instruction.HeadbandNotPaired -> Route.Tutorial(Tutorial.Pairing)
            is Instruction.BatteryLevel -> Route.Tutorial(Tutorial.Battery)
            Instruction.WifiNotConnected,
            is Instruction.WifiConnected -> Route.Tutorial(Tutorial.Wifi)
            Instruction.HeadbandPositionNotLearned,
            Instruction.HeadbandPositionLearned -> Route.Tutorial(Tutorial.Position)
            else -> null
        }
    }

    /**
     * isLoading stays true across the record call and both delays, and is cleared only after the
     * success or failure branch has finished.
     */
    fun startRecording() {
        viewModelScope.launch {
            isLoading.asMutable().value = true

            // If getting the config fails or yields null, a default Config() supplies the headband
            // stimulation and microphone settings.
            val trackConfig = getConfig.execute().getOrNull() ?: Config()
            val nightConfig = NightConfig(trackConfig.headband.stimulations, trackConfig.headband.microphone)
            val result = recordManager.startNightRecord(nightConfig)
            // The 500 ms wait runs whether or not the start succeeded, before the result is acted
            // on.
            delay(500)

            // On success the user is routed to night mode. On failure no route is set and the
            // screen gets an error RecordingResult instead.
            if (result.isSuccess) {
                route.asMutable().value = Route.NightMode
                delay(200)
            } else {
                recordingResult.value = RecordingResult(
                    false,
                    R.string.error.toStringRes(),
                    R.string.start_night_error.toStringRes()
                )
            }

            isLoading.asMutable().value = false
        }
    }

    /**
     * The result of stopNightRecord is not inspected. Once the call returns, a success
     * RecordingResult with the stopped and plug-in reminder messages is always posted.
     */
    fun stopRecording() {
        viewModelScope.launch {
            isLoading.asMutable().value = true

            recordManager.stopNightRecord()

            recordingResult.value = RecordingResult(
                true,
                R.string.recording_stopped.toStringRes(),
                R.string.dont_forget_plug_headband.toStringRes()
            )

            isLoading.asMutable().value = false
        }
    }
}
