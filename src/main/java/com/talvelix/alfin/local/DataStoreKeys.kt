/*
 * Declares typed Preferences DataStore keys; each name string is the stored key, so renaming one
 * leaves earlier saved values unread.
 */
package com.talvelix.alfin.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

val BUILD_NUMBER: Preferences.Key<Int> =
    intPreferencesKey("build_number")

val ENV_STAGING =
    booleanPreferencesKey("env_staging")

val TUTORIAL_POSITIONING_SEEN =
    booleanPreferencesKey("tutorial_positioning_seen")

val NIGHT_MODE =
    booleanPreferencesKey("night_mode")

/**
 * Holds an Int, unlike the Boolean NIGHT_MODE, so reads and writes need Int values.
 */
val NIGHT_MODE_SEEN =
    intPreferencesKey("night_mode_seen")

val HOME_WELCOME_SEEN =
    booleanPreferencesKey("home_welcome_seen")
