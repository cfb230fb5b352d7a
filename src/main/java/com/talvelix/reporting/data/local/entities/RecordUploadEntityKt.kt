/*
 * Converts between the RecordUpload domain object and its database row. The row stores the date
 * range as separate start and end columns, and the range is rebuilt as start..endInclusive when
 * read back.
 */
@file:JvmName("RecordUploadEntityKt")

package com.talvelix.reporting.data.local.entities

import com.talvelix.reporting.domain.entities.RecordUpload

fun RecordUploadEntity.toRecordUpload(): RecordUpload {
    return RecordUpload(
        id = this.recordId,
        deviceId = this.deviceId,
        raw = this.raw,
        recordDateRange = this.startDate..this.endDate
    )
}

fun RecordUpload.toRecordUploadEntity(): RecordUploadEntity {
    // The raw array is passed as the same reference, so later changes to it show in both objects.
    return RecordUploadEntity(
        recordId = this.id,
        deviceId = this.deviceId,
        startDate = this.recordDateRange.start,
        endDate = this.recordDateRange.endInclusive,
        raw = this.raw
    )
}
