/*
 * Bundles endpoint URLs, app build details and device info, whose device fields default to the
 * running device's android.os.Build values.
 */
package com.talvelix.core

import android.os.Build
import java.net.URL

data class Environment(
    val loginUrl: URL,
    val apiUrl: URL,
    val appName: String,
    val appVersion: String,
    val appBuildCode: Int,
    val osVersion: String = Build.VERSION.RELEASE,
    val deviceManufacturer: String = Build.MANUFACTURER,
    val deviceModel: String = Build.MODEL
)
