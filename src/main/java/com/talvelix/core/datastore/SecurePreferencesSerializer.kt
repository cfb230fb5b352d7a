/*
 * Serializes DataStore Preferences as a protobuf PreferenceMap whose bytes pass through the
 * injected Crypto. writeTo builds the map from every entry and writes crypto.encrypt of its bytes.
 * readFrom reverses this: it runs crypto.decrypt on the whole stream, parses the map, and rebuilds
 * Preferences entry by entry through addProtoEntry. In both directions an IOException is rethrown
 * as CorruptionException.
 */
package com.talvelix.core.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.PreferencesMapCompat
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import com.talvelix.core.security.Crypto
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

internal class SecurePreferencesSerializer(
    private val crypto: Crypto
) : Serializer<Preferences> {

    override val defaultValue: Preferences
        get() = emptyPreferences()

    override suspend fun readFrom(input: InputStream): Preferences {
        try {
            // crypto.decrypt takes a complete byte array, so the stream is read to its end before
            // anything is parsed.
            val prefs = crypto.decrypt(input.readBytes())
            val prefsMap = PreferencesMapCompat.readFrom(prefs.inputStream()).preferencesMap
            return mutablePreferencesOf().apply {
                for ((name, value) in prefsMap) {
                    this.addProtoEntry(name, value)
                }
            }.toPreferences()
        } catch (exception: IOException) {
            exception.printStackTrace()
            // Only IOException is converted here, so other exceptions thrown by crypto or the
            // parser propagate unchanged.
            throw CorruptionException("", exception)
        }
    }

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        val protoBuilder = PreferencesProto.PreferenceMap.newBuilder()
        for ((key, value) in t.asMap()) {
            protoBuilder.putPreferences(key.name, value.toPreferencesProtoValue())
        }
        try {
            output.write(crypto.encrypt(protoBuilder.build().toByteArray()))
        } catch (e: IOException) {
            throw CorruptionException("", e)
        }
    }
}
