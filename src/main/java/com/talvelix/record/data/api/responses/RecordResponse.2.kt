package com.talvelix.record.data.api.responses

import com.talvelix.record.domain.entities.Record
import java.time.Duration
import java.time.ZonedDateTime
import kotlin.math.roundToLong

/**
 * Returns null when status and report don't fit: statuses 1–2 need a light report, 3 needs a full
 * report with a start date, any other status is dropped.
 */
fun RecordResponse.toRecord(): Record? {
    return when {
        completionStatus in 1..2 && lightReport != null -> Record(
            id, toRecordStatus(completionStatus), toDateRange(lightReport!!), null
        )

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
 * The caller has checked recordStartDate. With no stop date the end is start plus duration, e.g.
 * 22:00 + 8h = 06:00 next day.
 */
private fun toDateRange(report: RecordResponse.Report): ClosedRange<ZonedDateTime> {
    return report.endPoints.recordStartDate!!..(report.endPoints.recordStopDate
        ?: (report.endPoints.recordStartDate!! + report.endPoints.recordDuration))
}

private fun toDateRange(lightReport: RecordResponse.LightReport): ClosedRange<ZonedDateTime> {
    return lightReport.recordStartTime..lightReport.recordStopTime
}

private fun toRecordInfo(report: RecordResponse.Report): Record.Info {
    // Sleep time is rounded to whole minutes (412.6 → 413), and null gives zero. A null score
    // counts as 0, so it is flagged low.
    return Record.Info(
        duration = Duration.ofMinutes(report.endPoints.totalSleepTime?.roundToLong() ?: 0),
        averageRespirationRate = report.endPoints.averageRespirationRate,
        numberOfShifts = report.endPoints.numberOfShifts,
        lowScore = (report.endPoints.score ?: 0f) < 0.7f
    )
}
