/*
 * Copies the stored JSON form into the domain Config and back, field by field, with no defaults or
 * checks, so a new field needs a line in both functions. The JvmName keeps the Java class name as
 * ConfigJsonKt instead of the default name derived from the file name.
 */
@file:JvmName("ConfigJsonKt")

package com.talvelix.config.data.local.json

import com.talvelix.config.domain.entities.Config

internal fun ConfigJson.toConfig() = Config(
    nightCard = Config.NightCard(
        isClickable = nightCard.isClickable,
        showRawDataUploadStatus = nightCard.showRawDataUploadStatus,
    ),
    headband = Config.Headband(
        showDeviceSelection = headband.showDeviceSelection,
        stimulations = headband.stimulations,
        microphone = headband.microphone,
    ),
    nightMode = Config.NightMode(
        duration = nightMode.duration,
    )
)

internal fun Config.toConfigJson() = ConfigJson(
    nightCard = ConfigJson.NightCard(
        isClickable = nightCard.isClickable,
        showRawDataUploadStatus = nightCard.showRawDataUploadStatus,
    ),
    headband = ConfigJson.Headband(
        showDeviceSelection = headband.showDeviceSelection,
        stimulations = headband.stimulations,
        microphone = headband.microphone,
    ),
    nightMode = ConfigJson.NightMode(
        duration = nightMode.duration,
    )
)
