/*
 * Ties a remote AuthApi to the AuthLocal store. Sign-up registers and then fetches a token.
 * Sign-in fetches a fresh token before saving the credential, so a failed token call leaves no new
 * credential stored. Later token requests reuse the stored credential and return the cached token
 * unless a refresh is forced.
 */
package com.talvelix.auth.data.repositories

import com.talvelix.auth.data.api.AuthApi
import com.talvelix.auth.data.local.AuthLocal
import com.talvelix.auth.domain.entities.AuthCredential
import com.talvelix.auth.domain.entities.AuthToken
import com.talvelix.auth.domain.repositories.AuthRepository
import kotlinx.coroutines.runBlocking

class AuthRepositoryImpl(
    private val api: AuthApi,
    private val local: AuthLocal
) :
    AuthRepository {
    /**
     * This override is not suspend, so runBlocking blocks the calling thread until the local check
     * finishes.
     */
    override fun isSignedIn(): Boolean = runBlocking { local.hasCredential() }

    override suspend fun signUp(credential: AuthCredential.EmailPassword) {
        api.register(credential)
        getToken(credential, true)
        local.saveCredential(credential)
    }

    override suspend fun signIn(credential: AuthCredential) {
        // Forcing a refresh ties the token to this credential rather than returning one cached
        // earlier.
        getToken(credential, true)
        local.saveCredential(credential)
    }

    override suspend fun signOut() {
        local.clear()
    }

    override suspend fun getToken(forceRefresh: Boolean): AuthToken? {
        // With no stored credential the user is signed out, so the result is null and no API call
        // is made.
        val credential = local.getCredential() ?: return null
        return getToken(credential, forceRefresh)
    }

    private suspend fun getToken(credential: AuthCredential, forceRefresh: Boolean): AuthToken? {
        // A cached token is returned as is. Nothing here checks whether it is still valid.
        if (!forceRefresh && local.hasToken()) return local.getToken()

        val token = api.token(credential)
        local.saveToken(token)
        return token
    }
}
