/*
 * Room row in "records_upload" that holds a record's raw bytes with its device and date bounds.
 * The key is the record id, stored in the "id" column.
 */
package com.talvelix.reporting.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime
import java.util.UUID

@Entity(tableName = "records_upload")
class RecordUploadEntity(
    @PrimaryKey @ColumnInfo(name = "id") val recordId: UUID,
    val deviceId: UUID,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val raw: ByteArray
)
