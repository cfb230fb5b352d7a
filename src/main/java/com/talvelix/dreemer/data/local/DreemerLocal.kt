/*
 * Keeps one Dreemer as Moshi-encoded JSON under the DREEMER preferences key. saveDreemer writes
 * it, while getDreemer reads one snapshot and observeDreemer follows every change. Both readers
 * decode through readDreemer, which turns parse failures into null.
 */
package com.talvelix.dreemer.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.talvelix.core.network.createMoshi
import com.talvelix.dreemer.data.local.json.DreemerJson
import com.talvelix.dreemer.data.local.json.toDreemer
import com.talvelix.dreemer.data.local.json.toDreemerJson
import com.talvelix.dreemer.domain.entities.Dreemer
import com.squareup.moshi.adapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class DreemerLocal(
    private val dataStore: DataStore<Preferences>,
) {
    private val adapter = createMoshi().adapter<DreemerJson>()

    suspend fun saveDreemer(dreemer: Dreemer) {
        dataStore.edit { prefs ->
            prefs[DREEMER] = adapter.toJson(dreemer.toDreemerJson())
        }
    }

    suspend fun getDreemer(): Dreemer? {
        // Yields null when the key is absent, the JSON is unreadable, or the flow ends without
        // emitting.
        return dataStore.data.map { prefs ->
            prefs[DREEMER]?.let(::readDreemer)
        }.firstOrNull()
    }

    suspend fun observeDreemer(): Flow<Dreemer> {
        // Snapshots with a missing or unreadable value are skipped rather than emitted.
        return dataStore.data.mapNotNull { prefs ->
            prefs[DREEMER]?.let(::readDreemer)
        }
    }

    suspend fun clear() {
        dataStore.edit {
            // Removes every key in this store, not only DREEMER.
            it.clear()
        }
    }

    private fun readDreemer(json: String): Dreemer? {
        // Exceptions from parsing or conversion become null instead of propagating.
        return runCatching { adapter.fromJson(json)?.toDreemer() }.getOrNull()
    }
}
