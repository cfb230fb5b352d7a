/*
 * Builds a RecordRequest backed by a temporary copy of the upload's raw bytes, runs the caller's
 * block on it, then deletes the file even if the block throws, so every read of the file must
 * finish inside the block.
 */
@file:JvmName("RecordRequestKt")

package com.talvelix.reporting.data.api.requests

import com.talvelix.reporting.domain.entities.RecordUpload
import java.io.File
import java.util.Locale
import java.util.UUID

fun <R> RecordUpload.useRecordRequest(userId: UUID, scope: RecordRequest.() -> R): R {
    val recordFile = File.createTempFile(this.id.toString().lowercase(Locale.ROOT), "").also { tempFile ->
        tempFile.writeBytes(raw)
    }
    val recordRequest = RecordRequest(
        userId = userId,
        deviceId = this.deviceId,
        reportId = this.id,
        start = this.recordDateRange.start.toEpochSecond(),
        end = this.recordDateRange.endInclusive.toEpochSecond(),
        recordFile = recordFile
    )
    return try {
        scope(recordRequest)
    } finally {
        recordFile.delete()
    }
}
