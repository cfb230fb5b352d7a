/*
 * Bridges stored app settings and the config repository to editable LiveData flags for a settings
 * screen. On creation, a coroutine loads the staging flag from the DataStore, whether a user
 * config exists, and the current config values into the LiveData groups. The screen edits those
 * LiveData values. Calling save() then writes a user config built from them, or null, back to the
 * repository. If the staging flag no longer matches the stored value, save() writes it and ends
 * the process.
 */
package com.talvelix.alfin.ui.config

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvelix.alfin.APP_DATASTORE
import com.talvelix.alfin.local.ENV_STAGING
import com.talvelix.alfin.ui.core.lifecycle.ViewModel
import com.talvelix.config.domain.entities.Config
import com.talvelix.config.domain.repositories.ConfigRepository
import com.talvelix.core.ext.get
import java.time.Duration
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.inject

class ConfigViewModel : ViewModel() {
    private val dataStore: DataStore<Preferences> by inject(APP_DATASTORE)
    private val configRepository by inject<ConfigRepository>()

    /**
     * Every LiveData here starts with no value; only the init coroutine fills them, and save()
     * checks this before using them.
     */
    val isEnvStaging = MutableLiveData<Boolean>()
    val isManualConfig = MutableLiveData<Boolean>()

    data class NightCard(val isClickable: MutableLiveData<Boolean>, val showRawDataUploadStatus: MutableLiveData<Boolean>)
    val nightCard = NightCard(
        isClickable = MutableLiveData<Boolean>(),
        showRawDataUploadStatus = MutableLiveData<Boolean>(),
    )

    data class Headband(
        val showDeviceSelection: MutableLiveData<Boolean>,
        val enableStimulations: MutableLiveData<Boolean>,
        val enableMicrophone: MutableLiveData<Boolean>,
    )
    val headband = Headband(
        showDeviceSelection = MutableLiveData<Boolean>(),
        enableStimulations = MutableLiveData<Boolean>(),
        enableMicrophone = MutableLiveData<Boolean>(),
    )

    data class NightMode(val enableDurationLimit: MutableLiveData<Boolean>)
    val nightMode = NightMode(
        enableDurationLimit = MutableLiveData<Boolean>(),
    )

    init {
        viewModelScope.launch {
            // A missing key reads as false, so an unset store counts as not staging.
            isEnvStaging.value = dataStore[ENV_STAGING] ?: false
            isManualConfig.value = configRepository.hasUserConfig()

            val config = configRepository.getConfig()
            nightCard.isClickable.value = config.nightCard.isClickable
            nightCard.showRawDataUploadStatus.value = config.nightCard.showRawDataUploadStatus
            headband.enableMicrophone.value = config.headband.microphone
            headband.enableStimulations.value = config.headband.stimulations
            headband.showDeviceSelection.value = config.headband.showDeviceSelection
            // Example: a stored duration of 10s or 15s turns the flag on; 20s turns it off.
            nightMode.enableDurationLimit.value = config.nightMode.duration <= Duration.ofSeconds(15)
        }
    }

    fun save() {
        val manualConfig: Config?
        // The config has not finished loading yet, so there is nothing to save.
        if (isManualConfig.value == null || nightMode.enableDurationLimit.value == null) {
            return
        }
        if (isManualConfig.value == false) {
            // A null config is passed when manual config is off, instead of the edited values.
            manualConfig = null
        } else {
            // The !! reads rely on the load check above.
            manualConfig = Config(
                nightCard = Config.NightCard(
                    isClickable = nightCard.isClickable.value!!,
                    showRawDataUploadStatus = nightCard.showRawDataUploadStatus.value!!,
                ),
                headband = Config.Headband(
                    showDeviceSelection = headband.showDeviceSelection.value!!,
                    stimulations = headband.enableStimulations.value!!,
                    microphone = headband.enableMicrophone.value!!,
                ),
                nightMode = Config.NightMode(
                    if (nightMode.enableDurationLimit.value == true) {
                        Duration.ofSeconds(15)
                    } else {
                        // With the limit off, the duration comes from a default-constructed
                        // Config.NightMode.
                        Config.NightMode().duration
                    }
                )
            )
        }

        // Blocks the calling thread, so the writes finish before the process can exit.
        runBlocking {
            configRepository.setUserConfig(manualConfig)

            // Example: stored key absent (treated as false) and the toggle true gives false !=
            // true, so a restart is needed.
            val needRestart = (dataStore[ENV_STAGING] == true) != isEnvStaging.value
            if (!needRestart) {
                return@runBlocking
            }
            dataStore.edit { settings ->
                settings[ENV_STAGING] = isEnvStaging.value!!
            }
            // The environment changed: stop the process so it restarts with the new setting
            exitProcess(-1)
        }
    }
}
