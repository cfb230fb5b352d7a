/*
 * Use case that fetches a single night report by its string id, delegating directly to the
 * injected ReportRepository.
 */
package com.talvelix.reporting.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.reporting.domain.entities.Report
import com.talvelix.reporting.domain.repositories.ReportRepository
import org.koin.core.component.inject

class GetNightReport : CompletableUseCase<Report, GetNightReport.Params>() {

    data class Params(
        val id: String
    )

    private val repository: ReportRepository by inject()

    override suspend fun executeOnBackground(params: Params): Report {
        /**
         * Any id, even an empty one, goes to the repository unchecked.
         */
        return repository.getNightReport(params.id)
    }

}
