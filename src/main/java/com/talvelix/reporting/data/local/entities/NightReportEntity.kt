/*
 * Holds one night report; the unique index on startDate and endDate allows only one report per
 * exact date range.
 */
package com.talvelix.reporting.data.local.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.ZonedDateTime
import java.util.UUID

@Entity(tableName = "reports", indices = [Index(value = ["startDate", "endDate"], unique = true)])
internal data class NightReportEntity(
  @PrimaryKey val id: UUID,
  val startDate: ZonedDateTime,
  val endDate: ZonedDateTime
)
