package com.talvelix.config.domain.entities

import java.time.Duration

/**
 * Encapsulate all app params that can change based on users wishes or remote config.
 * Use [GetConfig] or [ObserveConfig] to read it in the app.
 */
data class Config(
    val nightCard: NightCard = NightCard(),
    val headband: Headband = Headband(),
    val nightMode: NightMode = NightMode(),
) {
    /**
     * Defaults make a card clickable and show raw data upload status unless a Config is built with
     * other values.
     */
    data class NightCard constructor(
        val isClickable: Boolean = true,
        val showRawDataUploadStatus: Boolean = true,
    )

    /**
     * Every headband feature defaults to off, so a default Config hides device selection,
     * stimulations and microphone.
     */
    data class Headband constructor(
        val showDeviceSelection: Boolean = false,
        val stimulations: Boolean = false,
        val microphone: Boolean = false,
    )

    /**
     * Defaults to five minutes when a Config is built without a NightMode value.
     */
    data class NightMode(
        val duration : Duration = Duration.ofMinutes(5)
    )
}
