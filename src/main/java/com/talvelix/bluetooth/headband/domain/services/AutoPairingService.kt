/*
 * Keeps a headband paired while the service is resumed. onResume starts a looping coroutine that
 * pairs with the first known headband whenever the PairingManager reports NotPaired, and then
 * retries every retryDelayMs. onPause cancels that loop and any pairing in progress. Separately,
 * requestStop arms one timer that calls stop() after a delay, and hasPendingStopRequest and
 * cancelPendingStopRequest read and disarm that same timeoutJob.
 */
package com.talvelix.bluetooth.headband.domain.services

import com.talvelix.bluetooth.Bluetooth
import com.talvelix.bluetooth.headband.domain.entities.PairingStatus
import com.talvelix.bluetooth.headband.domain.managers.PairingManager
import com.talvelix.core.log.Log
import com.talvelix.core.service.Service
import com.talvelix.core.usecase.execute
import com.talvelix.headband.domain.usecases.GetHeadbands
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.component.get

class AutoPairingService(private val pairingManager: PairingManager) : Service() {
    private var autoPairingJob: Job? = null
    private var timeoutJob: Job? = null

    // ====================
    // Lifecycle
    // ====================

    override fun onResume() {
        super.onResume()
        startAutoPairing()
    }

    override fun onPause() {
        super.onPause()
        stopAutoPairing()
        // The cancellation runs in its own MainScope coroutine, after the pairing loop has been
        // cancelled.
        MainScope().launch { pairingManager.cancelPairing() }
    }

    // ====================
    // Stop request
    // ====================

    fun requestStop(duration: Duration = Duration.ofMinutes(1)) {
        log("Request stop() in $duration")
        // Cancelling the earlier timer means only the latest request counts: a 1-minute call
        // followed by a 5-minute call stops 5 minutes after the second call.
        timeoutJob?.cancel()
        timeoutJob = MainScope().launch {
            delay(duration.toMillis())
            stop()
        }
    }

    val hasPendingStopRequest: Boolean
        get() = timeoutJob?.isActive == true

    fun cancelPendingStopRequest() {
        timeoutJob?.apply {
            log("Cancel pending stop request")
            cancel()
        }
        timeoutJob = null
    }

    // ====================
    // Pairing
    // ====================

    private fun startAutoPairing(retryDelayMs: Long = 15000) {
        // Repeated onResume calls keep a single loop rather than running parallel pairing
        // attempts.
        if (autoPairingJob?.isActive == true) return

        log("Auto pairing started")
        autoPairingJob = coroutineScope.launch {

            // Try to establish pairing. If a pairing was established and then lost retry pairing
            while (isActive) {
                // Any other status goes straight to the delay, so the loop only polls until the
                // manager reports NotPaired again.
                if (pairingManager.status.value is PairingStatus.NotPaired) {
                    val getHeadbands: GetHeadbands = get()
                    val headbands = getHeadbands.execute().getOrNull()
                    val headband = headbands?.firstOrNull()
                    if (headband != null) {
                        // A null or false bleConnection falls to the else branch, so only true
                        // selects LowEnergy.
                        val bt = setOf(when(headband.bleConnection) {
                            true -> Bluetooth.LowEnergy
                            else -> Bluetooth.Classic
                        })

                        log("Establish pairing with ${headband.btAddress}...")
                        val result = pairingManager.establishPairing(headband.btAddress, bt)
                        if (result.isSuccess) {

                            // Wait while the headband stays paired to avoid re-pairing it
                            pairingManager.status.first { it !is PairingStatus.Paired }
                            log("Lost pairing with ${headband.btAddress}")
                        }
                    }
                }
                delay(retryDelayMs)
            }
        }
    }

    private fun stopAutoPairing() {
        log("Auto pairing stopped")
        autoPairingJob?.cancel()
        autoPairingJob = null
    }

    // ====================
    // Log
    // ====================

    private fun log(message: String) {
        Log.i(null, "AutoPairingService", message)
    }
}
