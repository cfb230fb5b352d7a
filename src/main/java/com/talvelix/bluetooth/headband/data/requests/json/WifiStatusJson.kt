/*
 * Decodes an integer status code into WifiStatus. Codes 13 and 14 both yield
 * InvalidPasswordFormat, and -1 yields NeverConfigured. Any unlisted code, such as 7, 8 or
 * anything above 16, falls back to Unknown instead of throwing.
 */
package com.talvelix.bluetooth.headband.data.requests.json

import com.talvelix.bluetooth.headband.domain.entities.WifiStatus

fun wifiStatusOf(value: Int): WifiStatus {
    return when(value) {
        0 -> WifiStatus.Ok
        1 -> WifiStatus.DnsFailure
        2 -> WifiStatus.IcmpFailure
        3 -> WifiStatus.ConnectionFailure
        4 -> WifiStatus.LeaseFailure
        5 -> WifiStatus.CaptivePortal
        6 -> WifiStatus.TimeFailure
        9 -> WifiStatus.ServerPasswordFailure
        10 -> WifiStatus.NoServerPassword
        11 -> WifiStatus.PasswordDecryptionFailure
        12 -> WifiStatus.HardwareFailure
        13,14 -> WifiStatus.InvalidPasswordFormat
        15 -> WifiStatus.SigningUsernameFailure
        16 -> WifiStatus.LoginFailure
        -1 -> WifiStatus.NeverConfigured
        else -> WifiStatus.Unknown
    }
}
