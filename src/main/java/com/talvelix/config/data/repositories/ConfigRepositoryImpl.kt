/*
 * Repository that stores config locally under two domains, with a USER config taking precedence
 * over a REMOTE one and a default Config as the last fallback. fetchRemoteConfig refreshes only
 * the remote domain, and setUserConfig writes or clears only the user domain.
 */
package com.talvelix.config.data.repositories

import com.talvelix.config.data.api.ConfigApi
import com.talvelix.config.data.local.ConfigLocal
import com.talvelix.config.data.local.ConfigLocal.Domain
import com.talvelix.config.domain.entities.Config
import com.talvelix.config.domain.repositories.ConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

internal class ConfigRepositoryImpl(private val local: ConfigLocal, private val api: ConfigApi) : ConfigRepository {
	// Emits the current config, then a fresh one after every save
	override suspend fun observeConfig(): Flow<Config> =
		merge(flowOf(getConfig()), local.onSaveConfig.map { getConfig() })

	/**
	 * For example, with no USER entry but a stored REMOTE one, the remote config is returned; with
	 * neither, a default Config() is returned.
	 */
	override suspend fun getConfig(): Config = local.getConfig(Domain.USER) ?: local.getConfig(Domain.REMOTE) ?: Config()

	override suspend fun setUserConfig(config: Config?) {
		// Passing null deletes the user override, so later reads fall back to the remote config.
		if (config != null)
			local.saveConfig(config, Domain.USER)
		else
			local.deleteConfig(Domain.USER)
	}

	override suspend fun fetchRemoteConfig() {
		val config = api.fetchRemoteConfigFile()
		local.saveConfig(config, Domain.REMOTE)
	}

	override suspend fun hasUserConfig(): Boolean = local.hasConfig(Domain.USER)
}
