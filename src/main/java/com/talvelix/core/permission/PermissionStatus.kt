/*
 * Result of a check or request; any non-granted grant code becomes Denied.
 */
package com.talvelix.core.permission

enum class PermissionStatus {
    Denied,
    Granted,
}
