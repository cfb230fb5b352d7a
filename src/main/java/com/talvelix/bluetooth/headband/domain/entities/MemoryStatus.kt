/*
 * Rates free recording memory and converts it to whole hours at 10 MB per hour, so 95 MB gives 9
 * h.
 */
package com.talvelix.bluetooth.headband.domain.entities

import java.time.Duration

private const val sizeOfOneHourOfRecording = 10

data class MemoryStatus(val availableInMb: Int) {
  val level: Level
  val remainingDuration: Duration = Duration.ofHours((availableInMb / sizeOfOneHourOfRecording).toLong())

  init {
    level = when {
      // 150 matches here first, so it counts as Critic.
      availableInMb in 0..150 -> Level.Critic
      availableInMb in 150..300 -> Level.Low
      else -> Level.High
    }
  }
}
