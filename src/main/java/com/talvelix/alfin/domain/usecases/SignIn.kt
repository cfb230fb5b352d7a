/*
 * Signs a user in with email and password credentials, then loads their dreemer profile before
 * treating the sign-in as complete. The auth sign-in runs first, and only on success is the auth
 * session scope created and the dreemer fetched. A failure from either step runs SignOutAndClear
 * to roll back, then rethrows the error.
 */
package com.talvelix.alfin.domain.usecases

import com.talvelix.auth.di.createAuthSessionScope
import com.talvelix.auth.domain.entities.AuthCredential
import com.talvelix.auth.domain.usecases.SignIn as AuthSignInUseCase
import com.talvelix.core.GenericError
import com.talvelix.core.Result
import com.talvelix.core.error.ErrorException
import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.core.usecase.execute
import com.talvelix.dreemer.domain.entities.Dreemer
import com.talvelix.dreemer.domain.repositories.DreemerRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

internal class SignIn : CompletableUseCase<Unit, AuthCredential.EmailPassword>(), KoinComponent {

    private val signIn by inject<AuthSignInUseCase>()
    /**
     * Unlike the lazy inject above, this getter asks Koin again on every access.
     */
    private val signOut: SignOutAndClear get() = get()
    private val dreemerRepository: DreemerRepository get() = get()

    override suspend fun executeOnBackground(params: AuthCredential.EmailPassword) {
        val authResult = signIn.execute(params)
        val result: Result<*> = if (authResult.isSuccess) {
            // Created only after auth succeeds. If the dreemer fetch then fails, SignOutAndClear
            // deletes this scope again.
            createAuthSessionScope()
            val dreemerResult: Result<Dreemer> = try {
                Result.Success(dreemerRepository.getDreemer(true))
            } catch (e: ErrorException) {
                Result.Failure(e)
            } catch (e: Exception) {
                // Wraps any other exception as GenericError.Unknown, so both kinds reach the same
                // failure branch.
                Result.Failure(ErrorException(GenericError.Unknown(e)))
            }
            dreemerResult
        } else {
            authResult
        }

        // Undo a partial sign-in before reporting the error
        if (result.isFailure) {
            signOut.execute()
            // A failed Result is assumed to carry an error. Rethrowing after the rollback lets the
            // caller see the original cause.
            throw result.errorOrNull()!!
        }
    }

}
