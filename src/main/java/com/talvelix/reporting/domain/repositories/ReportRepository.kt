/*
 * Contract for reading night reports, either as a mutable list since a given date or one by string
 * id.
 */
package com.talvelix.reporting.domain.repositories

import com.talvelix.reporting.domain.entities.Report
import java.time.ZonedDateTime

interface ReportRepository {

    suspend fun getNightReports(sinceDate: ZonedDateTime): MutableList<Report>
    suspend fun getNightReport(id: String): Report
}
