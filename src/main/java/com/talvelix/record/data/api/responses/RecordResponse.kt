package com.talvelix.record.data.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Represents a sleep report.
 */

@JsonClass(generateAdapter = true)
data class RecordResponse(
        @Json(name = "record") val id: UUID,
        @Json(name = "device") val headbandId: UUID,
        @Json(name = "completion_status") val completionStatus: Int,
        @Json(name = "report") val report: Report?,
        @Json(name = "light_report") val lightReport: LightReport?
) {

        /**
         * Only the start and stop times are read here, and the parent treats this block and the
         * full report as optional.
         */
        @JsonClass(generateAdapter = true)
        data class LightReport (
                @Json(name = "start_time") val recordStartTime : ZonedDateTime,
                @Json(name = "stop_time") val recordStopTime : ZonedDateTime
        )


        @JsonClass(generateAdapter = true)
        data class Report(
                @Json(name = "endpoints") val endPoints: EndPoints
        ) {
                /**
                 * record_duration is required while the other endpoints may be null, so a report
                 * without it fails to parse; Duration and ZonedDateTime need adapters registered
                 * on the Moshi instance.
                 */
                @JsonClass(generateAdapter = true)
                data class EndPoints (
                        @Json(name = "record_start_iso") val recordStartDate: ZonedDateTime?,
                        @Json(name = "record_stop_iso") val recordStopDate: ZonedDateTime?,
                        @Json(name = "record_duration") val recordDuration: Duration,
                        @Json(name = "tst") val totalSleepTime: Float?,
                        @Json(name = "average_respiration_rate") val averageRespirationRate: Float?,
                        @Json(name = "nr_of_shifts") val numberOfShifts: Int?,
                        @Json(name = "proportion_scorable") val score: Float?
                )
        }
}
