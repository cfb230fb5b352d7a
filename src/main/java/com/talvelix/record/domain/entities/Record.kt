package com.talvelix.record.domain.entities

import java.time.Duration
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.ranges.ClosedRange

data class Record(
    val id: UUID,
    val status: Status,
    val dateRange: ClosedRange<ZonedDateTime>,
    val info: Info?,
) {
    data class Info(
        val sleepDuration: Duration,
        val respiratoryRateInBpm: Float?,
        val numberOfShifts: Int?,
        val hasBadSignal: Boolean,
    )

    /**
     * Computed once at construction; a range whose end precedes its start gives a negative
     * duration.
     */
    val duration: Duration = Duration.between(dateRange.start, dateRange.endInclusive)

    enum class Status {
        /** We don't have the record status */
        Unknown,
        /** Some data has not been uploaded */
        PartiallyUploaded,
        /** All data has been uploaded */
        FullyUploaded,
        /** All data has been processed */
        ProcessingCompleted,
    }
}
