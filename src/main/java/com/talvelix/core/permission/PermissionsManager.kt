/*
 * Checks and requests runtime permissions by expanding a Permission into manifest strings and
 * folding each string's result into one status. Checks go through PermissionChecker; requests go
 * through an activity that ProxyActivity.launch passes to the lambda.
 */
package com.talvelix.core.permission

import android.content.Context
import androidx.core.content.PermissionChecker
import com.talvelix.core.ui.ProxyActivity

class PermissionsManager(
    private val context: Context,
) {
    /**
     * The result is Denied if any string is not granted. For example, Bluetooth with SCAN denied
     * gives Denied.
     */
    fun checkPermission(permission: Permission): PermissionStatus =
        permission.toManifestPermissions().map { permission ->
            val permissionResult = PermissionChecker.checkSelfPermission(context, permission)
            permissionResult.toPermissionStatus()
        }.firstOrNull { status -> status != PermissionStatus.Granted } ?: PermissionStatus.Granted

    suspend fun requestPermission(permission: Permission): PermissionStatus = ProxyActivity.launch(context) { activity ->
        val permissionResultMap = activity.requestPermissions(permission.toManifestPermissions())
        // An empty result map falls back to the current state reported by checkPermission.
        if (permissionResultMap.isEmpty()) return@launch checkPermission(permission)
        // Folds the request results the same way checkPermission folds its checks.
        permissionResultMap.map { (_, permissionResult) ->
            permissionResult.toPermissionStatus()
        }.firstOrNull { status -> status != PermissionStatus.Granted } ?: PermissionStatus.Granted
    }
}
