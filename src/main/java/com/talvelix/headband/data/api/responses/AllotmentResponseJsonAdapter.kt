/*
 * Maps AllotmentResponse to and from a JSON object holding an integer under id and a UUID under
 * device. fromJson walks the keys in any order and collects both values in nullable locals,
 * skipping unknown keys. It builds the response only after both values are present. toJson writes
 * id, then device.
 */
package com.talvelix.headband.data.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class AllotmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AllotmentResponse>() {
    @Suppress("ArrayInDataClass")
    private val options: JsonReader.Options = JsonReader.Options.of("id", "device")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
        "headbandId")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AllotmentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AllotmentResponse {
        var id: Int? = null
        var headbandId: UUID? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once, with an error that names both the
                // Kotlin property and the JSON key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> headbandId = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headbandId",
                    "device", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are required, so an absent key throws missingProperty instead of producing a
        // partly filled response.
        return AllotmentResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            headbandId = headbandId ?: throw Util.missingProperty("headbandId", "device", reader)
        )
    }

    /**
     * This adapter rejects a null response; callers with nullable values must wrap it with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AllotmentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("device")
        uUIDAdapter.toJson(writer, value.headbandId)
        writer.endObject()
    }
}
