/*
 * Drives the headband positioning tutorial. It starts an EEG recording and exposes live signal
 * quality, EEG values, heart rate and charging state as LiveData. startEegSession marks the
 * tutorial done and stores that it was seen, and stopEegSession ends the recording and closes the
 * tutorial. The best signal quality observed is kept in a field and reported, grouped into levels,
 * when the view model is cleared.
 */
package com.talvelix.alfin.ui.home.tutorial.position

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talvelix.alfin.APP_DATASTORE
import com.talvelix.alfin.analytics.Analytics
import com.talvelix.alfin.analytics.Event
import com.talvelix.alfin.domain.usecases.GetHeadband
import com.talvelix.alfin.local.TUTORIAL_POSITIONING_SEEN
import com.talvelix.alfin.ui.home.tutorial.Tutorial
import com.talvelix.alfin.ui.home.tutorial.TutorialViewModel
import com.talvelix.bluetooth.headband.domain.managers.HardwareManager
import com.talvelix.bluetooth.headband.domain.managers.RecordManager
import com.talvelix.core.error.ErrorException
import com.talvelix.core.usecase.execute
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.inject
import kotlin.math.max

class PositionTutorialViewModel(
    numberOfSteps: Int
) : TutorialViewModel(numberOfSteps) {

    /**
     * Back and close are allowed on every step except the last: with 3 steps, steps 0 and 1 return
     * true and step 2 returns false.
     */
    override fun canGoBack(currentStep: Int): Boolean {
        return currentStep < numberOfSteps -1
    }

    override fun canClose(currentStep: Int): Boolean {
        return currentStep < numberOfSteps -1
    }

    private val analytics: Analytics by inject()
    private val dataStore: DataStore<Preferences> by inject(APP_DATASTORE)
    private val recordManager: RecordManager by inject()
    private val hardwareManager: HardwareManager by inject()
    private val getHeadband: GetHeadband by inject()

    /**
     * Running maximum, raised only while eegSignalQuality has an active observer; if it stays 0 it
     * is reported as level 0.
     */
    private var maxEegSignalQuality: Float = 0f

    /**
     * Computed once, on first read, by blocking the calling thread until the headband lookup
     * returns; a failure or a missing headband gives an empty string.
     */
    val modelVersion by lazy {
        runBlocking {
            getHeadband.execute().getOrNull()?.modelVersion ?: ""
        }
    }

    val isDone: LiveData<Boolean> = MutableLiveData(false)

   val isCharging = hardwareManager.batteryStatus.mapNotNull { it?.isCharging }.asLiveData(viewModelScope.coroutineContext)

    val isEegSessionRunning: LiveData<Boolean> = MutableLiveData(false)
    val eegSignalQuality: LiveData<Float> = recordManager.signalQuality
        .onEach { maxEegSignalQuality = max(maxEegSignalQuality, it) }
        .asLiveData(viewModelScope.coroutineContext)

        val eegValues: LiveData<List<Float>> = recordManager.eegValues.mapNotNull { it }.asLiveData(viewModelScope.coroutineContext)
    /**
     * Seeds an empty list so observers get a value before the first EEG sample.
     */
    init {
        (eegValues as MutableLiveData<List<Float>>).value = emptyList()
    }
    /**
     * Reading this forces modelVersion, so the first access may block.
     */
    val showEegHeartRate by lazy { modelVersion == "v2" }
    val eegHeartRate = recordManager.heartRate.asLiveData(viewModelScope.coroutineContext)

    /**
     * isDone and the seen flag are set even when the recording fails to start. On success the
     * running flag turns true only after a 4000 ms wait. The analytics event fires at once, before
     * the coroutine finishes.
     */
    fun startEegSession() {
        viewModelScope.launch {
            (isEegSessionRunning as MutableLiveData<Boolean>).value = false
            val r = recordManager.startEegRecord()
            if (r.isFailure) {
                (error as MutableLiveData<ErrorException>).value = r.errorOrNull()
            } else {
                delay(4 * 1000)
                isEegSessionRunning.value = true
            }
            (isDone as MutableLiveData<Boolean>).value = true

            dataStore.edit { it[TUTORIAL_POSITIONING_SEEN] = true }
        }
        analytics.capture(Event.LiveEeg())
    }

    /**
     * The running flag is cleared before the recording stops, and the tutorial closes only after
     * stopEegRecord returns.
     */
    fun stopEegSession() {
        viewModelScope.launch {
            (isEegSessionRunning as MutableLiveData<Boolean>).value = false
            recordManager.stopEegRecord()
                close()
        }
    }

    override fun onCleared() {
        super.onCleared()

            val tutorial: Tutorial = Tutorial.Position
        // Reflects whether startEegSession reached its isDone step, not whether recording
        // succeeded.
        val done = this.isDone.value == true

            // Bucket the best signal quality seen into levels 0 (no contact) to 3 (high)
            val signalQuality = when {
                maxEegSignalQuality < 0.1 -> 0
                maxEegSignalQuality < 0.3 -> 1
                maxEegSignalQuality < 0.5 -> 2
                else -> 3
            }

            analytics.capture(
                Event.CloseTutorial(
                    tutorial,
                    done,
                    modelVersion,
                    null,
                    signalQuality,
                )
            )

    }

}
