/*
 * Groups records into night reports, a night running from noon to the next noon.
 * createNightReports finds or creates the report for each orphan record's night and stores a link
 * between them.
 */
package com.talvelix.reporting.data.local

import com.talvelix.reporting.data.local.dao.NightReportDao
import com.talvelix.reporting.data.local.entities.NightReportAndRecordRelationEntity
import com.talvelix.reporting.data.local.entities.NightReportEntity
import com.talvelix.reporting.data.local.entities.toReport
import com.talvelix.reporting.domain.entities.Report
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.UUID

class ReportLocal internal constructor(
        private val reportDao: NightReportDao
) {

    suspend fun getNightReports(sinceDate: ZonedDateTime) = reportDao.findAllSinceDate(sinceDate).map { it.toReport() }

    /**
     * Throws NullPointerException when no report has this id.
     */
    suspend fun getNightReport(id: String) = reportDao.findOneById(id)!!.toReport()

    suspend fun createNightReports(clean: Boolean = false) {
        if (clean) {
            reportDao.deleteAll()
        }

        // Example: a record starting 03:00 on the 5th covers noon on the 4th to noon on the 5th. A
        // record at exactly 12:00 keeps its own day.
        reportDao.findAllOrphanRecords().forEach {
            // A night spans noon to noon; records started before noon belong to the previous night
            val date =
                it.recordStartDate
                    .with(LocalTime.NOON)
                    .let { recordDate ->
                        recordDate.plusDays(
                            if (it.recordStartDate.hour < LocalTime.NOON.hour) -1 else 0
                        )
                    }
                    .let { start -> start.rangeTo(start.plusDays(1)) }

            // New reports are inserted at once, so later records of the same night find this one
            // by range.
            val nightReport = reportDao.findOneByDateRange(date.start, date.endInclusive) ?: NightReportEntity(UUID.randomUUID(), date.start, date.endInclusive).also {
                reportDao.insert(it)
            }

            reportDao.insertRelation(
                NightReportAndRecordRelationEntity(
                    nightReport.id,
                    it.id
                )
            )
        }
    }

}
