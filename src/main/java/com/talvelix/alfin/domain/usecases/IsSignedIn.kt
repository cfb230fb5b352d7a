/*
 * Background use case that reports whether the auth repository says a user is signed in, and makes
 * sure a signed-in user has an auth session scope.
 */
package com.talvelix.alfin.domain.usecases

import com.talvelix.auth.di.createAuthSessionScope
import com.talvelix.auth.di.getAuthSessionScopeOrNull
import com.talvelix.auth.domain.repositories.AuthRepository
import com.talvelix.core.usecase.CompletableUseCase
import org.koin.core.component.inject

class IsSignedIn : CompletableUseCase<Boolean, Unit>() {

    override suspend fun executeOnBackground(params: Unit): Boolean {
        val isSignedIn = authRepository.isSignedIn()
        // A signed-in user needs an auth session scope; create it if missing
        if (isSignedIn && this.getAuthSessionScopeOrNull() == null) {
            this.createAuthSessionScope()
        }
        // The flag is returned as read, so creating the scope never changes the result.
        return isSignedIn
    }

    private val authRepository: AuthRepository by inject()
}
