/*
 * Hands a UserInfo to the repository's updateUserInfo as a completable use case, with the
 * repository injected lazily by Koin on first access.
 */
package com.talvelix.dreemer.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.dreemer.domain.entities.UserInfo
import com.talvelix.dreemer.domain.repositories.DreemerRepository
import org.koin.core.component.inject

class UpdateDreemer : CompletableUseCase<Unit, UserInfo>() {

    private val repository: DreemerRepository by inject()

    override suspend fun executeOnBackground(params: UserInfo) {
        repository.updateUserInfo(params)
    }
}
