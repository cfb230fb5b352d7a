/*
 * Serializes a LogEntry into one flat JSON object for Moshi. The entry's own fields come first,
 * then its free-form parameters, then fields taken from the user id and Environment given at
 * construction. Only writing is supported; reading through this adapter throws.
 */
package com.talvelix.logs.data.local

import com.talvelix.core.Environment
import com.talvelix.logs.domain.entities.LogEntry
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import java.util.UUID

internal class LogEntryAdapter(
    private val userId: UUID,
    private val environment: Environment,
) {

    @ToJson
    fun toJson(jsonWriter: JsonWriter, log: LogEntry): Unit = with(jsonWriter) {

        beginObject()

        val type = log.type.name.lowercase(Locale.ROOT)
        nameAndValue("log_type", type)
        val level = log.level.name.lowercase(Locale.ROOT)
        nameAndValue("log_level", level)
        // The instant is stored as epoch milliseconds with the zone id beside it, so the local
        // time can be rebuilt from both.
        nameAndValue("date", log.date.toInstant().toEpochMilli())
        nameAndValue("timeZone", log.date.zone.id)
        nameAndValue("message", log.message)
        nameAndValue("user_id", userId.toString().lowercase(Locale.ROOT))

        // Parameters become extra top-level keys between the fixed ones, and jsonValue lets a
        // value be a nested map or list.
        log.parameters.forEach { (name, value) ->
            name(name)
            jsonValue(value)
        }

        nameAndValue("app_type", environment.appName)
        nameAndValue("version_name", environment.appVersion)
        // Converted to Long because nameAndValue has only String and Long overloads.
        nameAndValue("version_code", environment.appBuildCode.toLong())
        nameAndValue("os_version", environment.osVersion)
        nameAndValue("manufacturer", environment.deviceManufacturer)
        nameAndValue("model", environment.deviceModel)
        endObject()
    }

    @FromJson
    fun fromJson(jsonReader: JsonReader): LogEntry {
        throw UnsupportedOperationException()
    }

    private fun JsonWriter.nameAndValue(name: String, value: String) {
        name(name)
        value(value)
    }

    private fun JsonWriter.nameAndValue(name: String, value: Long) {
        name(name)
        value(value)
    }
}
