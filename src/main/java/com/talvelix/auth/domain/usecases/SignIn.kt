/*
 * Signs in with any AuthCredential variant by forwarding it unchanged to the repository, which
 * Koin supplies lazily on first use.
 */
package com.talvelix.auth.domain.usecases

import com.talvelix.auth.domain.entities.AuthCredential
import com.talvelix.auth.domain.repositories.AuthRepository
import com.talvelix.core.usecase.CompletableUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SignIn : CompletableUseCase<Unit, AuthCredential>(), KoinComponent {

    private val repository: AuthRepository by inject()

    override suspend fun executeOnBackground(params: AuthCredential) {
        repository.signIn(params)
    }
}
