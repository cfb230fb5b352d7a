/*
 * Synchronous read helpers for a Preferences DataStore. Each one blocks the calling thread in
 * runBlocking until data emits its first snapshot.
 */
package com.talvelix.core.ext

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

fun <T> DataStore<Preferences>.contains(key: Preferences.Key<T>): Boolean =
    runBlocking { data.first().contains(key) }

/**
 * Returns null when the key is absent from that snapshot.
 */
operator fun <T> DataStore<Preferences>.get(key: Preferences.Key<T>): T? =
    runBlocking { data.first()[key] }
