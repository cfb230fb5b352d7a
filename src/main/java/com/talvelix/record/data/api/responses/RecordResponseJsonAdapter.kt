/*
 * Reads and writes RecordResponse as JSON, reusing field adapters taken from the given Moshi
 * instance. fromJson walks the object once and matches each key to an index in the options table.
 * For a repeated key, the last value wins, and unknown keys are skipped. It then builds the
 * response, failing if record, device or completion_status is absent. toJson writes all five keys
 * in a fixed order.
 */
package com.talvelix.record.data.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class RecordResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecordResponse>() {
    /**
     * The order of these names fixes the indices that selectName returns, and the when branches in
     * fromJson depend on them. Changing one side without the other would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("record", "device", "completion_status", "report",
            "light_report")

    private val uUIDAdapter: JsonAdapter<UUID> =
            moshi.adapter<UUID>(UUID::class.java, emptySet(), "id")

    /**
     * Int uses the primitive class, and a JSON null for completion_status is rejected in fromJson
     * rather than stored.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "completionStatus")

    private val nullableReportAdapter: JsonAdapter<RecordResponse.Report?> =
            moshi.adapter<RecordResponse.Report?>(RecordResponse.Report::class.java, emptySet(),
            "report")

    private val nullableLightReportAdapter: JsonAdapter<RecordResponse.LightReport?> =
            moshi.adapter<RecordResponse.LightReport?>(RecordResponse.LightReport::class.java,
            emptySet(), "lightReport")

    override fun toString(): String = StringBuilder(36)
            .append("GeneratedJsonAdapter(").append("RecordResponse").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): RecordResponse {
        var id: UUID? = null
        var headbandId: UUID? = null
        var completionStatus: Int? = null
        var report: RecordResponse.Report? = null
        var lightReport: RecordResponse.LightReport? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "record",
                reader)
                1 -> headbandId = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "headbandId", "device", reader)
                2 -> completionStatus = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("completionStatus", "completion_status", reader)
                // report and light_report may be absent or explicitly null, and either case leaves
                // null. toRecord later decides which one matters.
                3 -> report = nullableReportAdapter.fromJson(reader)
                4 -> lightReport = nullableLightReportAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the whole value, nested content included, keeps
                    // the reader positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared still holds null here, which raises a
        // missing-property error. This is distinct from the unexpected-null error raised when the
        // key is present but null.
        return RecordResponse(
                id = id ?: throw Util.missingProperty("id", "record", reader),
                headbandId = headbandId ?: throw Util.missingProperty("headbandId", "device",
                reader), completionStatus = completionStatus ?:
                throw Util.missingProperty("completionStatus", "completion_status", reader),
                report = report, lightReport = lightReport)
    }

    override fun toJson(writer: JsonWriter, value_: RecordResponse?) {
        // A null response is refused instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("record")
        uUIDAdapter.toJson(writer, value_.id)
        writer.name("device")
        uUIDAdapter.toJson(writer, value_.headbandId)
        writer.name("completion_status")
        intAdapter.toJson(writer, value_.completionStatus)
        writer.name("report")
        nullableReportAdapter.toJson(writer, value_.report)
        writer.name("light_report")
        nullableLightReportAdapter.toJson(writer, value_.lightReport)
        writer.endObject()
    }
}
