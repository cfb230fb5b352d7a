/*
 * Wipes local user data and ends the auth session: dreemer, headband, record and legacy record
 * data are cleared first, then the auth repository signs out and the auth session scope is
 * deleted. SignIn also calls it to undo a partial sign-in.
 */
package com.talvelix.alfin.domain.usecases

import com.talvelix.auth.di.deleteAuthSessionScope
import com.talvelix.auth.domain.repositories.AuthRepository
import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.dreemer.domain.repositories.DreemerRepository
import com.talvelix.headband.domain.repositories.HeadbandRepository
import com.talvelix.record.domain.repositories.RecordRepository
import com.talvelix.reporting.domain.repositories.RecordRepository as LegacyRecordRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SignOutAndClear : CompletableUseCase<Unit, Unit>(), KoinComponent {

    /**
     * Each repository is resolved lazily from Koin on first access inside executeOnBackground.
     */
    private val authRepository by inject<AuthRepository>()
    private val dreemerRepository by inject<DreemerRepository>()
    private val headbandRepository by inject<HeadbandRepository>()
    private val recordRepository by inject<RecordRepository>()
    private val legacyRecordRepository by inject<LegacyRecordRepository>()


    /**
     * Steps run in order. If a clear call throws, sign-out and scope deletion are skipped.
     */
    override suspend fun executeOnBackground(params: Unit) {
        dreemerRepository.clear()
        headbandRepository.clear()
        recordRepository.clear()
        legacyRecordRepository.clear()
        authRepository.signOut()
        deleteAuthSessionScope()
    }

}
