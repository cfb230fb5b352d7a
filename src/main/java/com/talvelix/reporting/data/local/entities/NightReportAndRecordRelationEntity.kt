/*
 * Join table linking night reports to records, with one row per pair. The composite primary key
 * blocks duplicate pairs, and the separate record_id index serves lookups by record.
 */
package com.talvelix.reporting.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import java.util.UUID

/**
 * CASCADE on both keys deletes link rows when their report or their record is deleted.
 */
@Entity(
  primaryKeys = ["nightreport_id", "record_id"],
  tableName = "nightReportRecordRelations",
  indices = [Index(value = ["nightreport_id"]), Index(value = ["record_id"])],
  foreignKeys = [
    ForeignKey(
      entity = NightReportEntity::class,
      parentColumns = arrayOf("id"),
      childColumns = arrayOf("nightreport_id"),
      onDelete = ForeignKey.CASCADE
    ),
    ForeignKey(
      entity = RecordEntity::class,
      parentColumns = arrayOf("id"),
      childColumns = arrayOf("record_id"),
      onDelete = ForeignKey.CASCADE
    )
  ]
)
internal data class NightReportAndRecordRelationEntity(
  @ColumnInfo(name = "nightreport_id") val nightReportId: UUID,
  @ColumnInfo(name = "record_id") val recordId: UUID
)
