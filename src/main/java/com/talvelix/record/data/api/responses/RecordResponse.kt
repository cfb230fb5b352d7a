/*
 * Describes the JSON shape of a sleep record from the API and maps it to the domain Record.
 * toRecord picks a mapping by completion status. Statuses 1 and 2 take the date range from the
 * light report and carry no Info. Status 3 takes both the range and the Info from the full
 * report's endpoints. Anything else yields null.
 */
package com.talvelix.record.data.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.talvelix.record.domain.entities.Record
import java.time.Duration
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.math.roundToLong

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

        @JsonClass(generateAdapter = true)
        data class LightReport (
                @Json(name = "start_time") val recordStartTime : ZonedDateTime,
                @Json(name = "stop_time") val recordStopTime : ZonedDateTime
        )


        @JsonClass(generateAdapter = true)
        data class Report(
                @Json(name = "endpoints") val endPoints: EndPoints
        ) {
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

fun RecordResponse.toRecord(): Record? {
    return when {
        // The null check on lightReport in this guard is what keeps the !! below from failing.
        completionStatus in 1..2 && lightReport != null -> Record(
            id, toRecordStatus(completionStatus), toDateRange(lightReport!!), null
        )

        // Requiring recordStartDate here is what lets toDateRange(Report) use !! on it. A status 3
        // record without a full report or start date maps to null, even if a light report is
        // present.
        completionStatus == 3 && report?.endPoints?.recordStartDate != null -> Record(
            id, toRecordStatus(completionStatus), toDateRange(report!!), toRecordInfo(report!!)
        )
        else -> null
    }
}

private fun toRecordStatus(completionStatus: Int): Record.Status {
    return when (completionStatus) {
        1 -> Record.Status.PartiallyUploaded
        2 -> Record.Status.FullyUploaded
        3 -> Record.Status.ProcessingCompleted
        else -> Record.Status.Unknown
    }
}

/**
 * When recordStopDate is missing, the end is derived from the duration: a start of 23:00 plus
 * 7h30m gives 06:30 the next day.
 */
private fun toDateRange(report: RecordResponse.Report): ClosedRange<ZonedDateTime> {
    return report.endPoints.recordStartDate!!..(report.endPoints.recordStopDate
        ?: (report.endPoints.recordStartDate!! + report.endPoints.recordDuration))
}

private fun toDateRange(lightReport: RecordResponse.LightReport): ClosedRange<ZonedDateTime> {
    return lightReport.recordStartTime..lightReport.recordStopTime
}

private fun toRecordInfo(report: RecordResponse.Report): Record.Info {
    // totalSleepTime is read as minutes and rounded, so 412.6 becomes 413 minutes and a missing
    // value becomes zero. A missing score counts as 0, so it marks a bad signal, as does any score
    // below 0.7.
    return Record.Info(
        sleepDuration = Duration.ofMinutes(report.endPoints.totalSleepTime?.roundToLong() ?: 0),
        respiratoryRateInBpm = report.endPoints.averageRespirationRate,
        numberOfShifts = report.endPoints.numberOfShifts,
        hasBadSignal = (report.endPoints.score ?: 0f) < 0.7f
    )
}
