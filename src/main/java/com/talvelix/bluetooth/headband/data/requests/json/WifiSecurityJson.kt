/*
 * Translates between the integer codes 0, 1 and 2 and WifiSecurity None, WEP and WPA2; decoding
 * any other code throws IllegalArgumentException, while encoding covers every case.
 */
package com.talvelix.bluetooth.headband.data.requests.json

import com.talvelix.bluetooth.headband.domain.entities.WifiSecurity

fun wifiSecurityOf(value: Int): WifiSecurity {
    return when(value) {
        0 -> WifiSecurity.None
        1 -> WifiSecurity.WEP
        2 -> WifiSecurity.WPA2
        else -> throw IllegalArgumentException("not supported value: $value")
    }
}

fun WifiSecurity.toInt(): Int {
    return when(this) {
        WifiSecurity.None -> 0
        WifiSecurity.WEP -> 1
        WifiSecurity.WPA2 -> 2
    }
}
