/*
 * Validates protobuf pharma reports and turns them into domain Records with Unknown status and no
 * info. toRecord throws on a bad UUID or zone id, so callers check isValid first.
 */
package com.talvelix.record.data.protobuf

import com.talvelix.core.ext.isValidUuid
import com.talvelix.record.domain.entities.Record
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID

private const val MIN_RECORD_START = 1388567349

/** One day of maximum recording time. */
private val DURATION_RANGE = 0..(60 * 60 * 24)

/**
 * Stop must come before now, and stop minus start must lie in 0..86400 seconds, so a stop before
 * the start fails; for example, a 90000-second span is rejected.
 */
fun ReportPharmaProtobuf.report_pharma.isValid(): Boolean {
    return recordUuid != null
        && recordUuid.isValidUuid()
        && recordStartTime >= MIN_RECORD_START
        && recordStopTime < Instant.now().epochSecond
        && (recordStopTime - recordStartTime) in DURATION_RANGE
        && runCatching { ZoneId.of(timezone) }.isSuccess
}

fun ReportPharmaProtobuf.report_pharma.toRecord(): Record {
    return Record(
        id = UUID.fromString(recordUuid),
        status = Record.Status.Unknown,
        dateRange = zoneDateTimeOf(this.recordStartTime, this.timezone)..zoneDateTimeOf(this.recordStopTime, this.timezone),
        info = null
    )
}

fun zoneDateTimeOf(timestamp: Int, timezone: String): ZonedDateTime {
    return ZonedDateTime.ofInstant(Instant.ofEpochSecond(timestamp.toLong()), ZoneId.of(timezone))
}
