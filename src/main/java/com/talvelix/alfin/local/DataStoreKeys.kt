package com.talvelix.alfin.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys

val BUILD_NUMBER: Preferences.Key<Int> =
    PreferencesKeys.intKey("build_number")

val ENV_STAGING =
    PreferencesKeys.booleanKey("env_staging")

val TUTORIAL_POSITIONING_SEEN =
    PreferencesKeys.booleanKey("tutorial_positioning_seen")

val NIGHT_MODE =
    PreferencesKeys.booleanKey("night_mode")

/**
 * Unlike the flags around it, this is an int key, so reads and writes must use Int.
 */
val NIGHT_MODE_SEEN =
    PreferencesKeys.intKey("night_mode_seen")

val HOME_WELCOME_SEEN =
    PreferencesKeys.booleanKey("home_welcome_seen")
