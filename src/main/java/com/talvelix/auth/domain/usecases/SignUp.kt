/*
 * Creates an account by delegating to the repository; the type parameter admits only
 * email-password credentials, so other credential kinds are rejected at compile time.
 */
package com.talvelix.auth.domain.usecases

import com.talvelix.auth.domain.entities.AuthCredential
import com.talvelix.auth.domain.repositories.AuthRepository
import com.talvelix.core.usecase.CompletableUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SignUp : CompletableUseCase<Unit, AuthCredential.EmailPassword>(), KoinComponent {

    private val repository: AuthRepository by inject()

    override suspend fun executeOnBackground(params: AuthCredential.EmailPassword) {
        return repository.signUp(params)
    }
}
