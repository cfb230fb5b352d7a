@file:JvmName("ServerConfigKt")

package com.talvelix.bluetooth.headband.data.requests.json

import com.talvelix.bluetooth.headband.domain.entities.ServerConfig

/**
 * Map a [ServerConfig] to a [ServerConfigJson]
 *
 * @receiver [ServerConfig] instance to map
 * @return the [ServerConfigJson] instance
 */
fun ServerConfig.toServerConfigJson() = ServerConfigJson(
  loginUrl = this.loginUrl,
  apiUrl = this.apiUrl
)
