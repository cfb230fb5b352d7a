/*
 * Keeps night-mode state in a preferences DataStore and exposes it as LiveData. On creation, an
 * unset night-mode flag is set, the seen counter is zeroed and the configured duration is awaited
 * before isStartUp turns false. start adds one to the counter, and stop clears the flag and routes
 * home, so the next creation runs the first-entry path again.
 */
package com.talvelix.alfin.ui.night

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talvelix.alfin.APP_DATASTORE
import com.talvelix.alfin.domain.usecases.GetHeadband
import com.talvelix.alfin.local.NIGHT_MODE
import com.talvelix.alfin.local.NIGHT_MODE_SEEN
import com.talvelix.alfin.ui.core.Route
import com.talvelix.alfin.ui.core.lifecycle.ViewModel
import com.talvelix.config.domain.usecases.GetConfig
import com.talvelix.core.usecase.execute
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NightModeViewModel : ViewModel(), KoinComponent {
    private val dataStore by inject<DataStore<Preferences>>(APP_DATASTORE)
    private val getHeadband: GetHeadband by inject()
    private val getConfig: GetConfig by inject()

    /**
     * Turns false only after init's coroutine ends, including any configured wait.
     */
    val isStartUp: LiveData<Boolean> = MutableLiveData(true)
    /**
     * The first read blocks the calling thread until the headband is fetched; an absent headband
     * gives an empty version.
     */
    val modelVersion: String by lazy { runBlocking { getHeadband.execute().getOrNull()?.modelVersion.orEmpty() } }
    /**
     * A missing counter reads as 0, and each stored change emits again.
     */
    val numberOfSeeing: LiveData<Int> = dataStore.data
        .map { it[NIGHT_MODE_SEEN] ?: 0 }
        .asLiveData(viewModelScope.coroutineContext)

    init {
        viewModelScope.launch {
            // first() takes one snapshot, so later flag changes don't rerun this check.
            val nightMode = dataStore.data.map {
                it[NIGHT_MODE]
            }.first()
            // First entry into night mode: mark it, reset the counter and wait for the configured duration
            if (nightMode == null) {
                dataStore.edit {
                    it[NIGHT_MODE] = true
                    it[NIGHT_MODE_SEEN] = 0
                }
                getConfig.execute().getOrNull()!!.let { conf ->
                    delay(conf.nightMode.duration.toMillis())
                }
            }
            isStartUp.asMutable().value = false
        }
    }

    fun start() {
        viewModelScope.launch {
            dataStore.edit {
                // Read and write share one edit transaction, so calls that overlap each add one; 2
                // becomes 3.
                val previous = it[NIGHT_MODE_SEEN] ?: 0
                it[NIGHT_MODE_SEEN] = previous + 1
            }
        }
    }

    fun stop() {
        viewModelScope.launch {
            dataStore.edit {
                // The counter is kept until the next first entry resets it to 0.
                it.remove(NIGHT_MODE)
            }
            // Runs only after the edit completes.
            route.asMutable().value = Route.Home
        }
    }
}
