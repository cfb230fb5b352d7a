/*
 * Converts a loaded report and its linked records into a domain Report through its builder.
 */
package com.talvelix.reporting.data.local.entities

import com.talvelix.reporting.domain.entities.Report

internal fun NightReportAndRecordRelation.toReport(): Report {
  return Report.Builder()
    .setId(nightReport.id)
    .setStartDate(nightReport.startDate)
    .setEndDate(nightReport.endDate)
    .addAll(records.map(RecordEntity::toRecord))
    .build()
}
