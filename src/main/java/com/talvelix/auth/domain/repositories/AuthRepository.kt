/*
 * Declares the auth operations that the use cases delegate to; only isSignedIn is synchronous, and
 * signUp accepts just the email-password credential.
 */
package com.talvelix.auth.domain.repositories

import com.talvelix.auth.domain.entities.AuthCredential
import com.talvelix.auth.domain.entities.AuthToken

interface AuthRepository {

    fun isSignedIn(): Boolean

    suspend fun signIn(credential: AuthCredential)

    suspend fun signOut()

    suspend fun signUp(credential: AuthCredential.EmailPassword)

    suspend fun getToken(forceRefresh: Boolean): AuthToken?
}
