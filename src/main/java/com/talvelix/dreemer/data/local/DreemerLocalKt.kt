/*
 * Declares the string key under which the Dreemer JSON is stored.
 */
package com.talvelix.dreemer.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal val DREEMER = stringPreferencesKey("dreemer")
