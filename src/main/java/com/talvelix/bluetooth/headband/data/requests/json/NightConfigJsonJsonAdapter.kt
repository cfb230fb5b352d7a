/*
 * Converts NightConfigJson to and from JSON with Moshi's streaming reader and writer, and hands
 * each nested section to an adapter fetched from Moshi at construction. Reading matches keys
 * against a prebuilt options table, skips unknown keys and leaves any absent section null. Writing
 * emits both keys even when a section is null, passing the null to the nullable adapter.
 */
package com.talvelix.bluetooth.headband.data.requests.json

import com.talvelix.bluetooth.headband.data.requests.json.NightConfigJson.Microphone
import com.talvelix.bluetooth.headband.data.requests.json.NightConfigJson.Stimulations
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NightConfigJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NightConfigJson>() {
    /**
     * The fromJson branches depend on this order: index 0 is stimulations and index 1 is
     * microphone.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stimulations", "microphone")

    private val nullableStimulationsAdapter: JsonAdapter<Stimulations?> = moshi.adapter<Stimulations?>(Stimulations::class.java, emptySet(), "stimulations")

    private val nullableMicrophoneAdapter: JsonAdapter<Microphone?> = moshi.adapter<Microphone?>(Microphone::class.java, emptySet(), "microphone")

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("NightConfigJson").append(')')
        }

    override fun fromJson(reader: JsonReader): NightConfigJson {
        var stimulations: Stimulations? = null
        var microphone: Microphone? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; e.g. two stimulations entries leave
            // only the second one.
            when (reader.selectName(options)) {
                0 -> stimulations = nullableStimulationsAdapter.fromJson(reader)
                1 -> microphone = nullableMicrophoneAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NightConfigJson(
            stimulations = stimulations,
            microphone = microphone,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NightConfigJson?,
    ) {
        // A null root value is refused here, so callers that need to write null must wrap the
        // adapter in nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stimulations")
        nullableStimulationsAdapter.toJson(writer, value_.stimulations)
        writer.name("microphone")
        nullableMicrophoneAdapter.toJson(writer, value_.microphone)
        writer.endObject()
    }
}
