/*
 * Converts between a JSON object with start_time and stop_time keys and a
 * RecordResponse.LightReport, with one ZonedDateTime adapter from the Moshi instance handling both
 * stamps. fromJson walks the object's names, matches each against options by index, keeps the last
 * value seen for each key, and builds the report only once the object is closed. toJson writes
 * both keys in a fixed order. Both timestamps are required in both directions.
 */
package com.talvelix.record.data.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Moshi adapter for RecordResponse.LightReport
 * (recordStartTime => start_time, recordStopTime => stop_time).
 */
class RecordResponse_LightReportJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecordResponse.LightReport>() {
    /**
     * The when branches in fromJson are indices into this list, so start_time is 0 and stop_time
     * is 1; reordering these strings without the branches would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start_time", "stop_time")

    /**
     * One delegate serves both timestamps; the name passed in only labels the field in Moshi's
     * error message if no ZonedDateTime adapter is registered.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java, emptySet(),
        "recordStartTime"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RecordResponse.LightReport)"

    override fun fromJson(reader: JsonReader): RecordResponse.LightReport {
        reader.beginObject()
        var recordStartTime: ZonedDateTime? = null
        var recordStopTime: ZonedDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    recordStartTime = zonedDateTimeAdapter.fromJson(reader)
                    // A delegate that returns null, for example for an explicit JSON null, is
                    // rejected at once with a JsonDataException naming both the Kotlin property
                    // and the JSON key.
                    if (recordStartTime == null) {
                        throw Util.unexpectedNull(
                            "recordStartTime", "start_time", reader
                        )
                    }
                }
                1 -> {
                    recordStopTime = zonedDateTimeAdapter.fromJson(reader)
                    if (recordStopTime == null) {
                        throw Util.unexpectedNull(
                            "recordStopTime", "stop_time", reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // must both be consumed, or the next hasNext would meet the stray value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are only detected here, after the whole object is read: for example
        // {"start_time": ...} alone arrives with recordStopTime still null and fails with
        // missingProperty for stop_time.
        return RecordResponse.LightReport(
            recordStartTime = recordStartTime
                ?: throw Util.missingProperty(
                    "recordStartTime",
                    "start_time", reader
                ),
            recordStopTime = recordStopTime
                ?: throw Util.missingProperty("recordStopTime", "stop_time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecordResponse.LightReport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_time")
        zonedDateTimeAdapter.toJson(writer, value_.recordStartTime)
        writer.name("stop_time")
        zonedDateTimeAdapter.toJson(writer, value_.recordStopTime)
        writer.endObject()
    }
}
