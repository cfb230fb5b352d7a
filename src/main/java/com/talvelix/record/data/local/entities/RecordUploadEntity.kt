/*
 * Room row storing raw bytes under a UUID primary key.
 */
package com.talvelix.record.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * A plain class, so instances are equal only if they are the same object.
 */
@Entity(tableName = "recordUploads")
class RecordUploadEntity(
    @PrimaryKey val id: UUID,
    val bytes: ByteArray
)
