package com.talvelix.auth.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.talvelix.auth.domain.entities.AuthCredential
import com.talvelix.auth.domain.entities.AuthToken
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Both keys live in the same preferences store, and each holds a JSON string written by the moshi
 * instance below.
 */
private val AUTH_CREDENTIAL = stringPreferencesKey("auth_credential")
private val AUTH_TOKEN = stringPreferencesKey("auth_token")

/**
 * Reads take one snapshot of the store and return, so callers see values as of the call, not later
 * updates.
 */
class AuthLocal(
    private val dataStore: DataStore<Preferences>
) {
    private val moshi = Moshi.Builder()
        .add(JsonAdapter())
        .build()

    // Checks only that the key exists and does not parse the stored JSON.
    suspend fun hasCredential(): Boolean = dataStore.data
        .map { prefs -> prefs.contains(AUTH_CREDENTIAL) }
        .first()

    // Null when the key is absent; otherwise the stored string is decoded back into an
    // AuthCredential.
    suspend fun getCredential(): AuthCredential? = dataStore.data
        .map { prefs ->
            prefs[AUTH_CREDENTIAL]?.let { s -> moshi.adapter<AuthCredential>().fromJson(s) }
        }
        .firstOrNull()

    suspend fun saveCredential(credential: AuthCredential) {
        // The edit replaces any credential saved before as one transaction.
        dataStore.edit { prefs ->
            val s = moshi.adapter<AuthCredential>().toJson(credential)
            prefs[AUTH_CREDENTIAL] = s
        }
    }

    suspend fun hasToken(): Boolean = dataStore.data
        .map { prefs -> prefs.contains(AUTH_TOKEN) }
        .first()

    // Same path as getCredential, using the token key and type.
    suspend fun getToken(): AuthToken? = dataStore.data
        .map { prefs ->
            prefs[AUTH_TOKEN]?.let { s -> moshi.adapter<AuthToken>().fromJson(s) }
        }
        .firstOrNull()

    suspend fun saveToken(authToken: AuthToken) {
        dataStore.edit { prefs ->
            val s = moshi.adapter<AuthToken>().toJson(authToken)
            prefs[AUTH_TOKEN] = s
        }
    }

    suspend fun clear() {
        // Removes every key in this store, not only the credential and token.
        dataStore.edit { it.clear() }
    }
}
