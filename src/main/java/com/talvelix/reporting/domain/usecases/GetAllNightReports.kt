/*
 * Use case that returns night reports since a given date, optionally asking the record repository
 * to sync from that same date before the report repository is read.
 */
package com.talvelix.reporting.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.reporting.domain.entities.Report
import com.talvelix.reporting.domain.repositories.RecordRepository
import com.talvelix.reporting.domain.repositories.ReportRepository
import java.time.ZonedDateTime
import org.koin.core.component.inject

class GetAllNightReports : CompletableUseCase<List<Report>, GetAllNightReports.Params>() {

    data class Params(val refresh: Boolean, val sinceDate: ZonedDateTime)

    private val recordRepository: RecordRepository by inject()
    private val reportRepository: ReportRepository by inject()

    override suspend fun executeOnBackground(params: Params): List<Report> {
        /**
         * When refresh is false no sync runs; when the sync throws, the exception propagates and
         * no reports are read.
         */
        if (params.refresh) {
            // Sync records before reading the reports
            recordRepository.syncRecords(params.sinceDate)
        }
        /**
         * The repository's MutableList is returned typed as a read-only List.
         */
        return reportRepository.getNightReports(params.sinceDate)
    }
}
