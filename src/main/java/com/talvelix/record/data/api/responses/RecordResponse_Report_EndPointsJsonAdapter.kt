/*
 * Reads and writes the report's endpoint figures under the snake_case keys in options: two
 * optional ZonedDateTime stamps, a required Duration, three optional Float measures and an
 * optional Int. fromJson stores each value in a local as its key is met, in any order, then builds
 * EndPoints after the object closes, so only record_duration can fail for being null or absent.
 * toJson writes all seven keys in the options order and passes nullable values straight to their
 * delegates. Four delegates, each fetched once from Moshi, are shared by the fields of matching
 * type.
 */
package com.talvelix.record.data.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Duration
import java.time.ZonedDateTime

/**
 * Moshi adapter for RecordResponse.Report.EndPoints
 * (recordStartDate => record_start_iso, recordStopDate => record_stop_iso, recordDuration => record_duration, totalSleepTime => tst, averageRespirationRate => average_respiration_rate, numberOfShifts => nr_of_shifts, score => proportion_scorable).
 */
class RecordResponse_Report_EndPointsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecordResponse.Report.EndPoints>() {

    /**
     * Positions here are the when indices in fromJson: 0 and 1 are the stamps, 2 is the duration,
     * and 3 to 6 are tst, average_respiration_rate, nr_of_shifts and proportion_scorable, in that
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "record_start_iso", "record_stop_iso",
        "record_duration", "tst", "average_respiration_rate", "nr_of_shifts",
        "proportion_scorable"
    )

    /**
     * This delegate is shared by the start and stop stamps, and its nullable declared type lets a
     * null result be stored without a check.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(
            ZonedDateTime::class.java, emptySet(),
            "recordStartDate"
        )

    private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(
        Duration::class.java, emptySet(),
        "recordDuration"
    )

    /**
     * javaObjectType asks Moshi for the boxed Float adapter so a null can be carried; this one
     * instance serves tst, average_respiration_rate and proportion_scorable.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType, emptySet(),
        "totalSleepTime"
    )

    /**
     * The boxed Integer type is used for the same reason, here only for nr_of_shifts.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numberOfShifts")

    override fun toString(): String = "GeneratedJsonAdapter(RecordResponse.Report.EndPoints)"

    override fun fromJson(reader: JsonReader): RecordResponse.Report.EndPoints {
        reader.beginObject()
        var recordStartDate: ZonedDateTime? = null
        var recordStopDate: ZonedDateTime? = null
        var recordDuration: Duration? = null
        var totalSleepTime: Float? = null
        var averageRespirationRate: Float? = null
        var numberOfShifts: Int? = null
        var score: Float? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent key or a null result just leaves the stamp null, with no error.
                0 -> recordStartDate = nullableZonedDateTimeAdapter.fromJson(reader)
                1 -> recordStopDate = nullableZonedDateTimeAdapter.fromJson(reader)
                2 -> {
                    recordDuration = durationAdapter.fromJson(reader)
                    // record_duration is the only required key: a null result fails here straight
                    // away, while an absent key fails only when EndPoints is built below.
                    if (recordDuration == null) {
                        throw Util.unexpectedNull(
                            "recordDuration", "record_duration",
                            reader
                        )
                    }
                }
                3 -> totalSleepTime = nullableFloatAdapter.fromJson(reader)
                4 -> averageRespirationRate = nullableFloatAdapter.fromJson(reader)
                5 -> numberOfShifts = nullableIntAdapter.fromJson(reader)
                6 -> score = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"record_duration": ..., "tst": 6.5, "extra": 1} gives recordDuration from
        // the delegate and totalSleepTime 6.5, skips extra, and leaves every other field null.
        return RecordResponse.Report.EndPoints(
            recordStartDate = recordStartDate,
            recordStopDate = recordStopDate,
            recordDuration = recordDuration
                ?: throw Util.missingProperty(
                    "recordDuration", "record_duration", reader
                ),
            totalSleepTime = totalSleepTime,
            averageRespirationRate = averageRespirationRate,
            numberOfShifts = numberOfShifts,
            score = score
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecordResponse.Report.EndPoints?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("record_start_iso")
        nullableZonedDateTimeAdapter.toJson(writer, value_.recordStartDate)
        writer.name("record_stop_iso")
        nullableZonedDateTimeAdapter.toJson(writer, value_.recordStopDate)
        writer.name("record_duration")
        durationAdapter.toJson(writer, value_.recordDuration)
        // Null fields are still named here; what appears for a null value is decided by the
        // delegate and the writer.
        writer.name("tst")
        nullableFloatAdapter.toJson(writer, value_.totalSleepTime)
        writer.name("average_respiration_rate")
        nullableFloatAdapter.toJson(writer, value_.averageRespirationRate)
        writer.name("nr_of_shifts")
        nullableIntAdapter.toJson(writer, value_.numberOfShifts)
        writer.name("proportion_scorable")
        nullableFloatAdapter.toJson(writer, value_.score)
        writer.endObject()
    }
}
