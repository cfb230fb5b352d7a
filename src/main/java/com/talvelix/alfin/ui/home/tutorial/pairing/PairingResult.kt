/*
 * Describes how far pairing got: Success sets all three flags true, while Failure carries any flag
 * mix, an optional error and the attempt count.
 */
package com.talvelix.alfin.ui.home.tutorial.pairing

import com.talvelix.core.error.Error

sealed class PairingResult(
  val detected: Boolean,
  val connected: Boolean,
  val initialized: Boolean
) {

  class Failure(
    detected: Boolean,
    connected: Boolean,
    initialized: Boolean,
    val error: Error?,
    val numberOfAttempts: Int
  ) : PairingResult(detected, connected, initialized)

  object Success : PairingResult(detected = true, connected = true, initialized = true)
}
