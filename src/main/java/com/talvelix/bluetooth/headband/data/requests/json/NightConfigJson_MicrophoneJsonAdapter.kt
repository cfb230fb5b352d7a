/*
 * Reads and writes a Microphone JSON object whose only field is a required integer, enabled.
 * fromJson scans keys with a one-name options table and skips unknown ones. It fails through
 * Moshi's Util helpers both when enabled is JSON null and when it never appears, so every returned
 * object carries a value. toJson rejects a null Microphone and writes the single field.
 */
package com.talvelix.bluetooth.headband.data.requests.json

import com.talvelix.bluetooth.headband.data.requests.json.NightConfigJson.Microphone
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NightConfigJson_MicrophoneJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Microphone>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "enabled")

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("NightConfigJson.Microphone").append(')')
        }

    override fun fromJson(reader: JsonReader): Microphone {
        // This is nullable so that, after the loop, a missing key can be told apart from a present
        // one; e.g. {"other":1} leaves it null and leads to missingProperty.
        var enabled: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    enabled =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("enabled", "enabled", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The error raised here comes from the key being absent, while a present null is already
        // rejected inside the loop.
        return Microphone(enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Microphone?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        intAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }
}
