package com.talvelix.reporting.data.local.entities

import java.time.ZonedDateTime
import java.util.UUID

/**
 * Not a data class, so equality and hashing are by reference.
 */
class RecordUploadEntity(
    val recordId: UUID,
    val deviceId: UUID,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val raw: ByteArray
)
