/*
 * Carries an upload's raw bytes with its id, device id and record date range.
 */
package com.talvelix.reporting.domain.entities

import java.time.ZonedDateTime
import java.util.UUID
import kotlin.ranges.ClosedRange

data class RecordUpload(
    val id: UUID,
    val deviceId: UUID,
    val raw: ByteArray,
    val recordDateRange: ClosedRange<ZonedDateTime>,
) {
    /**
     * Only id and deviceId decide equality, so uploads with different bytes or date ranges still
     * compare equal; hashCode mixes the same two fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RecordUpload

        if (id != other.id) return false
        if (deviceId != other.deviceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }
}
