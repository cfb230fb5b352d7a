/*
 * Serves night reports from local storage, rebuilding them with clean = true before each list
 * query.
 */
package com.talvelix.reporting.data.repositories

import com.talvelix.reporting.data.local.ReportLocal
import com.talvelix.reporting.domain.entities.Report
import com.talvelix.reporting.domain.repositories.ReportRepository
import java.time.ZonedDateTime

class ReportRepositoryImpl(
    private val local: ReportLocal,
) : ReportRepository {

    override suspend fun getNightReports(sinceDate: ZonedDateTime): MutableList<Report> {
        // This rebuild runs on every list call, while getNightReport reads a single report by id
        // without it.
        this.local.createNightReports(clean = true)
        val reports = this.local.getNightReports(sinceDate).toMutableList()
        return reports
    }

    override suspend fun getNightReport(id: String): Report {
        return this.local.getNightReport(id)
    }
}
