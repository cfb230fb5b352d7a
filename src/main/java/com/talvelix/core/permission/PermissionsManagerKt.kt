/*
 * Maps each Permission to Android manifest permission strings, and maps platform grant codes to
 * PermissionStatus, for use by PermissionsManager.
 */
@file:JvmName("PermissionsManagerKt")

package com.talvelix.core.permission

import android.content.pm.PackageManager
import android.os.Build

internal fun Permission.toManifestPermissions(): Array<String> = when (this) {
    Permission.Location -> arrayOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION,
    )
    // On API S and above, Bluetooth maps to CONNECT plus SCAN. On older versions it maps to fine
    // location only.
    Permission.Bluetooth -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            android.Manifest.permission.BLUETOOTH_CONNECT,
            android.Manifest.permission.BLUETOOTH_SCAN,
        )
    } else {
        arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
        )
    }
}

internal fun Int.toPermissionStatus(): PermissionStatus = if (this == PackageManager.PERMISSION_GRANTED) {
    PermissionStatus.Granted
} else {
    PermissionStatus.Denied
}
