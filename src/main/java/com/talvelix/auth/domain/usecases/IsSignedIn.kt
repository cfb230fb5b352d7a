/*
 * Answers whether a user is signed in by passing the repository's synchronous result straight
 * through.
 */
package com.talvelix.auth.domain.usecases

import com.talvelix.auth.domain.repositories.AuthRepository
import com.talvelix.core.usecase.CompletableUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IsSignedIn : CompletableUseCase<Boolean, Unit>(), KoinComponent {

    /**
     * Koin resolves this lazily on first use, so a missing binding fails at execution rather than
     * construction.
     */
    private val repository: AuthRepository by inject()

    override suspend fun executeOnBackground(params: Unit): Boolean {
        return repository.isSignedIn()
    }
}
