/*
 * Converts the response into the domain Config, nesting both flags under NightCard.
 */
package com.talvelix.config.data.api.responses

import com.talvelix.config.domain.entities.Config

fun ConfigResponse.toConfig(): Config = Config(Config.NightCard(nightCardIsClickable, nightCardShowRawUpload))
