/*
 * Pairing state as a closed set: scanning, pairing over a Bluetooth type, paired with a headband,
 * or not paired with an optional error.
 */
package com.talvelix.bluetooth.headband.domain.entities

import com.talvelix.bluetooth.Bluetooth
import com.talvelix.core.error.Error
import com.talvelix.headband.domain.entities.Headband

sealed class PairingStatus {
  data class Paired(val type: Bluetooth, val headband: Headband) : PairingStatus()
  object Scanning : PairingStatus() {
    override fun toString(): String {
      return "Scanning"
    }
  }
  data class Pairing(val type: Bluetooth) : PairingStatus()
  data class NotPaired(val error: Error?) : PairingStatus()
}
