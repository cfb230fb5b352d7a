/*
 * Pairs a night report with its records, matched through the link table's nightreport_id and
 * record_id columns; a report without links gets an empty list.
 */
package com.talvelix.reporting.data.local.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

internal data class NightReportAndRecordRelation(
  @Embedded val nightReport: NightReportEntity,
  @Relation(
    parentColumn = "id",
    entityColumn = "id",
    associateBy = Junction(
      NightReportAndRecordRelationEntity::class,
      parentColumn = "nightreport_id",
      entityColumn = "record_id",
    )
  )
  val records: List<RecordEntity>
)
