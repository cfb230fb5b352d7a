/*
 * Maps a JSON object holding a single endpoints key to and from RecordResponse.Report, handing the
 * nested object to the EndPoints adapter obtained from Moshi. Reading ignores any other keys and
 * fails when endpoints is absent or decodes to null, while writing always emits that one key.
 */
package com.talvelix.record.data.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for RecordResponse.Report (endPoints => endpoints).
 */
class RecordResponse_ReportJsonAdapter(moshi: Moshi) : JsonAdapter<RecordResponse.Report>() {
    /**
     * Index 0 in fromJson is endpoints; every other name yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endpoints")

    private val endPointsAdapter: JsonAdapter<RecordResponse.Report.EndPoints> =
        moshi.adapter(
            RecordResponse.Report.EndPoints::class.java, emptySet(),
            "endPoints"
        )

    override fun toString(): String = "GeneratedJsonAdapter(RecordResponse.Report)"

    override fun fromJson(reader: JsonReader): RecordResponse.Report {
        reader.beginObject()
        var endPoints: RecordResponse.Report.EndPoints? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    endPoints = endPointsAdapter.fromJson(reader)
                    // A null from the nested adapter aborts with an error naming both endPoints
                    // and endpoints rather than building a Report without endpoints.
                    if (endPoints == null) {
                        throw Util.unexpectedNull("endPoints", "endpoints", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the value whole also passes over any nested arrays or objects
                    // under an unknown key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If endpoints appears twice, the later object wins, since each match overwrites the
        // local.
        return RecordResponse.Report(
            endPoints = endPoints
                ?: throw Util.missingProperty("endPoints", "endpoints", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecordResponse.Report?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endpoints")
        endPointsAdapter.toJson(writer, value_.endPoints)
        writer.endObject()
    }
}
