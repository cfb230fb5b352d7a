/*
 * Holds a battery reading and its level. The secondary constructor derives the thresholds and
 * remaining time from the model version, "v3" or any other.
 */
package com.talvelix.bluetooth.headband.domain.entities

import java.time.Duration
import kotlin.math.roundToLong

data class BatteryStatus(
  val percentage: Int,
  val isCharging: Boolean,
  val thresholds: ClosedRange<Int>,
  val remainingDuration: Duration
) {
  val level: Level

  constructor(level: Int, isCharging: Boolean, modelVersion: String)
      : this(level, isCharging, modelVersion.toBatteryThresholds(), modelVersion.toRemainingDuration(level))

  init {
    // The upper threshold and above is High (v3: 50), the rest of the range is Low, and below it
    // is Critic.
    level = when (percentage) {
      in thresholds.endInclusive..Int.MAX_VALUE -> Level.High
      in thresholds -> Level.Low
      else -> Level.Critic
    }
  }
}

private fun String.toBatteryThresholds(): ClosedRange<Int> = when (this) {
  "v3" -> (15..50)
  else -> (15..60)
}

private fun String.toRemainingDuration(percentage: Int) = when (this) {
  "v3" -> Duration.ofSeconds((percentage / 3.54f).roundToLong() * 3600)
  else -> Duration.ofSeconds(((percentage - 5) / 8.2f).roundToLong() * 3600)
}
