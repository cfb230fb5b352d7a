package com.talvelix.auth.data.local

import androidx.datastore.preferences.core.PreferencesKeys

/**
 * Changing these key names orphans values already stored under them.
 */
private val AUTH_CREDENTIAL = PreferencesKeys.stringKey("auth_credential")
private val AUTH_TOKEN = PreferencesKeys.stringKey("auth_token")
