package com.talvelix.config.domain.repositories

import com.talvelix.config.domain.entities.Config
import kotlinx.coroutines.flow.Flow

/**
 * Every member suspends, including observeConfig, so even obtaining the Flow needs a coroutine.
 */
interface ConfigRepository {

    /**
     * Observe app config.
     */
    suspend fun observeConfig(): Flow<Config>

    /**
     * Get current app config.
     */
    suspend fun getConfig(): Config

    /**
     * Fetch config from remote.
     */
    suspend fun fetchRemoteConfig()

    /**
     * Check if there is user specific config.
     */
    suspend fun hasUserConfig(): Boolean

    /**
     * Set user config.
     */
    suspend fun setUserConfig(config: Config?)
}
