package com.talvelix.alfin.ui.home.tutorial.battery

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talvelix.alfin.analytics.Analytics
import com.talvelix.alfin.analytics.Event
import com.talvelix.alfin.domain.usecases.GetHeadband
import com.talvelix.alfin.ui.home.tutorial.Tutorial
import com.talvelix.alfin.ui.home.tutorial.TutorialViewModel
import com.talvelix.bluetooth.headband.domain.entities.BatteryStatus
import com.talvelix.bluetooth.headband.domain.entities.Level
import com.talvelix.bluetooth.headband.domain.managers.HardwareManager
import com.talvelix.core.usecase.execute
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.filterNotNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BatteryTutorialViewModel(numberOfSteps: Int) : TutorialViewModel(numberOfSteps), KoinComponent {
  private val analytics: Analytics by inject()
  private val hardwareManager: HardwareManager by inject()
  internal val getHeadband: GetHeadband by inject()

  /**
   * Model version of the headband. Fetched synchronously (blocking) on first access, then cached.
   */
  val modelVersion: String by lazy {
    // Blocks the calling thread until the headband is fetched. Empty if no headband is
    // returned.
    runBlocking { getHeadband.execute().getOrNull()?.modelVersion.orEmpty() }
  }

  /** Get the battery status.*/
  fun getBatteryStatus(): LiveData<BatteryStatus> {
    // Null statuses are dropped so observers only see real readings. Each call builds a new
    // LiveData.
    return hardwareManager.batteryStatus
        .filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)
  }

  override fun onCleared() {
    super.onCleared()
    // Skipped if no status has been emitted yet. dontShow is true for every level except
    // Critic, and reading modelVersion here may block.
    hardwareManager.batteryStatus.value?.let {
      analytics.capture(
          Event.CloseTutorial(
              type = Tutorial.Battery, success = it.level != Level.Critic, headbandModelVersion = modelVersion,
              batteryLevel = it.level, eegQuality = null
          )
      )
    }
  }
}
