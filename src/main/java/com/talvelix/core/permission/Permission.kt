/*
 * Lists the permission groups that PermissionsManager checks and requests.
 */
package com.talvelix.core.permission

enum class Permission {
    Location,
    Bluetooth,
}
