/*
 * Fetches the remote config for the fixed user through ConfigService and maps the response body to
 * a domain Config.
 */
package com.talvelix.config.data.api

import com.talvelix.config.data.api.responses.toConfig
import com.talvelix.config.domain.entities.Config
import java.util.UUID

class ConfigApi(
    private val service: ConfigService,
    private val userId: UUID,
) {

    suspend fun fetchRemoteConfigFile(): Config {
        val response = service.getRemoteConfigFile(userId)
        return response.accept(200).body!!.toConfig()
    }
}
