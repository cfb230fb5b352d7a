/*
 * Maps between the NightConfig domain flags and the JSON model, writing true as 1 and false as 0.
 */
package com.talvelix.bluetooth.headband.data.requests.json

import com.talvelix.bluetooth.headband.data.requests.json.NightConfigJson.Microphone
import com.talvelix.bluetooth.headband.data.requests.json.NightConfigJson.Stimulations
import com.talvelix.bluetooth.headband.domain.entities.NightConfig

internal fun NightConfig.toNightConfigJson(): NightConfigJson =
    NightConfigJson(
        stimulations =
            Stimulations(
                enabled = 1.takeIf { enableStimulations } ?: 0,
            ),
        microphone =
            Microphone(
                enabled = 1.takeIf { enableMicrophone } ?: 0,
            ),
    )

/**
 * Only an enabled value of exactly 1 counts as on, so a missing section and a value such as 2 both
 * read as false.
 */
internal fun NightConfigJson.toNightConfig(): NightConfig =
    NightConfig(
        enableStimulations = stimulations?.enabled == 1,
        enableMicrophone = microphone?.enabled == 1,
    )
