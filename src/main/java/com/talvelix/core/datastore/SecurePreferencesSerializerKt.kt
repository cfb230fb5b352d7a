/*
 * Converts single preference values between their Kotlin types and PreferencesProto.Value, one
 * function for each direction of SecurePreferencesSerializer. toPreferencesProtoValue picks the
 * proto field from the value's runtime type. addProtoEntry picks the typed key from the proto's
 * valueCase. A round trip therefore keeps both name and type: a Long 5 stored under "count" goes
 * into the long field and comes back under longPreferencesKey("count").
 */
package com.talvelix.core.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.byteArrayPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Maps a stored preference value to its protobuf form. Any type other than these eight throws
 * IllegalStateException.
 */
internal fun Any.toPreferencesProtoValue(): PreferencesProto.Value =
    when (this) {
        is Boolean ->
            PreferencesProto.Value.newBuilder().setBoolean(this).build()
        is Float ->
            PreferencesProto.Value.newBuilder().setFloat(this).build()
        is Double ->
            PreferencesProto.Value.newBuilder().setDouble(this).build()
        is Int ->
            PreferencesProto.Value.newBuilder().setInteger(this).build()
        is Long ->
            PreferencesProto.Value.newBuilder().setLong(this).build()
        is String ->
            PreferencesProto.Value.newBuilder().setString(this).build()
        is ByteArray ->
            PreferencesProto.Value.newBuilder().setBytes(ByteString.copyFrom(this)).build()
        is Set<*> -> {
            // Set<*> is cast to Set<String> without checking its elements, so any set reaching
            // this branch is treated as a string set, the only set type preference keys provide.
            @Suppress("UNCHECKED_CAST")
            PreferencesProto.Value.newBuilder().setStringSet(
                PreferencesProto.StringSet.newBuilder().addAllStrings(this as Set<String>)
            ).build()
        }
        else ->
            error("PreferencesSerializer does not support type: ${this.javaClass.name}")
    }

/**
 * Inserts one decoded entry under its name, using a key type chosen from valueCase. A proto value
 * with no field set, or a null case, throws CorruptionException instead of adding an entry.
 */
internal fun MutablePreferences.addProtoEntry(name: String, value: PreferencesProto.Value) {
    when (value.valueCase) {
        PreferencesProto.Value.ValueCase.BOOLEAN ->
            this[booleanPreferencesKey(name)] = value.boolean
        PreferencesProto.Value.ValueCase.FLOAT ->
            this[floatPreferencesKey(name)] = value.float
        PreferencesProto.Value.ValueCase.DOUBLE ->
            this[doublePreferencesKey(name)] = value.double
        PreferencesProto.Value.ValueCase.INTEGER ->
            this[intPreferencesKey(name)] = value.integer
        PreferencesProto.Value.ValueCase.LONG ->
            this[longPreferencesKey(name)] = value.long
        PreferencesProto.Value.ValueCase.STRING ->
            this[stringPreferencesKey(name)] = value.string
        PreferencesProto.Value.ValueCase.STRING_SET ->
            this[stringSetPreferencesKey(name)] = value.stringSet.stringsList.toSet()
        PreferencesProto.Value.ValueCase.VALUE_NOT_SET -> throw CorruptionException("Value not set.")
        // The ByteString is copied out into a new ByteArray, so the stored value does not share
        // the proto's buffer.
        PreferencesProto.Value.ValueCase.BYTES ->
            this[byteArrayPreferencesKey(name)] = value.bytes.toByteArray()
        // valueCase comes from Java as a platform type, so null is matched explicitly and treated
        // as corruption.
        null -> throw CorruptionException("Value case is null.")
    }
}
