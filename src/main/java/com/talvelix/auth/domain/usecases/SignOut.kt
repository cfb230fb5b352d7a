/*
 * Signs the current user out by delegating to the repository; it takes no parameters and returns
 * nothing.
 */
package com.talvelix.auth.domain.usecases

import com.talvelix.auth.domain.repositories.AuthRepository
import com.talvelix.core.usecase.CompletableUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SignOut : CompletableUseCase<Unit, Unit>(), KoinComponent {

    private val repository: AuthRepository by inject()

    override suspend fun executeOnBackground(params: Unit) {
        return repository.signOut()
    }
}
