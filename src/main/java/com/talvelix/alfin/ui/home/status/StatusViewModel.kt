/*
 * Exposes headband status to a screen: battery and memory readings from the injected hardware
 * manager, the model version and navigation events. Both status flows skip null values and are
 * collected as LiveData within the view model's coroutine context. Navigation methods post a route
 * into the inherited route LiveData.
 */
package com.talvelix.alfin.ui.home.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talvelix.alfin.domain.usecases.GetHeadband
import com.talvelix.alfin.ui.core.Route
import com.talvelix.alfin.ui.core.lifecycle.ViewModel
import com.talvelix.alfin.ui.home.tutorial.Tutorial
import com.talvelix.bluetooth.headband.domain.entities.BatteryStatus
import com.talvelix.bluetooth.headband.domain.entities.MemoryStatus
import com.talvelix.bluetooth.headband.domain.managers.HardwareManager
import com.talvelix.core.usecase.execute
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking
import org.koin.core.component.get
import org.koin.core.component.inject

class StatusViewModel : ViewModel() {

    private val hardwareManager: HardwareManager by inject()

    val modelVersion: String by lazy {
        // Computed once, on first read, blocking the calling thread until the use case returns;
        // the read fails unless a headband result is present.
        val headband = runBlocking { get<GetHeadband>().execute().getOrNull()!! }
        headband.modelVersion
    }

    /**
     * Observers receive only non-null readings, so nothing is emitted until the manager reports
     * one.
     */
    val batteryStatus: LiveData<BatteryStatus> = hardwareManager.batteryStatus.filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)

    val memoryStatus: LiveData<MemoryStatus> = hardwareManager.memoryStatus.filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)

    fun back() {
        (route as MutableLiveData<Route>).value = Route.Back
    }

    /**
     * Opens the battery tutorial; selectMemory mirrors this for memory.
     */
    fun selectBattery() {
        (route as MutableLiveData<Route>).value = Route.Tutorial(Tutorial.Battery)
    }

    fun selectMemory() {
        (route as MutableLiveData<Route>).value = Route.Tutorial(Tutorial.Memory)
    }
}
