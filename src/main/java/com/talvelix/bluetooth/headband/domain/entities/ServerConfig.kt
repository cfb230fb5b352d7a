/*
 * Login and API endpoints as parsed URLs, kept together.
 */
package com.talvelix.bluetooth.headband.domain.entities

import java.net.URL

data class ServerConfig(val loginUrl: URL, val apiUrl: URL)
