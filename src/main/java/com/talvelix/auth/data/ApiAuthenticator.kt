package com.talvelix.auth.data

import com.talvelix.auth.domain.entities.AuthToken
import com.talvelix.auth.domain.repositories.AuthRepository
import com.talvelix.core.network.BearerAuthenticator
import kotlinx.coroutines.runBlocking

internal class ApiAuthenticator(private val authRepository: AuthRepository) : BearerAuthenticator() {

    override val token: String get() = getAuthToken()?.token ?: ""

    /**
     * This blocks the calling thread, and concurrent callers fetch one at a time. token sends
     * an empty string when this returns null.
     */
    @Synchronized
    internal fun getAuthToken(): AuthToken? =
        runBlocking { authRepository.getToken(false) }
}
