/*
 * Describes the stored configuration as three nested JSON objects whose keys match the property
 * names. No property is nullable, so reading fails on a missing or null key, and the Duration
 * field uses whatever adapter the supplied Moshi provides.
 */
package com.talvelix.config.data.local.json

import com.squareup.moshi.JsonClass
import java.time.Duration

@JsonClass(generateAdapter = true)
internal data class ConfigJson(
    val nightCard: NightCard,
    val headband: Headband,
    val nightMode: NightMode,
) {
    @JsonClass(generateAdapter = true)
    data class NightCard(
        val isClickable: Boolean,
        val showRawDataUploadStatus: Boolean,
    )

    @JsonClass(generateAdapter = true)
    data class Headband(
        val showDeviceSelection: Boolean,
        val stimulations: Boolean,
        val microphone: Boolean,
    )

    @JsonClass(generateAdapter = true)
    data class NightMode(
        val duration: Duration,
    )
}
