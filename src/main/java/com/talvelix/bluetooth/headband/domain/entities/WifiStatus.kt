/*
 * Enumerates Wi-Fi states: unknown, unconfigured, connecting, success, and failures at the
 * network, server, credential, time, login or hardware level.
 */
package com.talvelix.bluetooth.headband.domain.entities

enum class WifiStatus {
    Unknown,
    NeverConfigured,
    Connecting,
    Ok,
    DnsFailure,
    IcmpFailure,
    ConnectionFailure,
    LeaseFailure,
    CaptivePortal,
    TimeFailure,
    ServerPasswordFailure,
    NoServerPassword,
    PasswordDecryptionFailure,
    HardwareFailure,
    InvalidPasswordFormat,
    SigningUsernameFailure,
    LoginFailure
}
