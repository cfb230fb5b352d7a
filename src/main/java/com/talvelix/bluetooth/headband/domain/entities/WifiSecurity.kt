/*
 * Lists the three security types a Wi-Fi network can have.
 */
package com.talvelix.bluetooth.headband.domain.entities

enum class WifiSecurity { None, WEP, WPA2 }
