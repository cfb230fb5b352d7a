/*
 * Checks sign-in against the backend: the default credentials open an auth session scope holding
 * the user's id and make IsSignedIn true, while a wrong password fails with InvalidEmailPassword
 * and leaves the user signed out.
 */
package com.talvelix.auth

import com.google.common.truth.Truth.assertThat
import com.talvelix.BackendTest
import com.talvelix.auth.di.AUTH_SESSION_USER_ID
import com.talvelix.auth.di.getAuthSessionScopeOrNull
import com.talvelix.auth.domain.error.AuthError
import com.talvelix.auth.domain.usecases.IsSignedIn
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.test.get

class SignInTest : BackendTest() {
    @Test
    fun `a good pair signs in and opens its user's session`() {
        assertThat(signIn().isSuccess).isTrue()
        assertThat(getAuthSessionScopeOrNull()!!.get<UUID>(AUTH_SESSION_USER_ID)).isEqualTo(USER_ID)
        assertThat(runBlocking { get<IsSignedIn>().execute(Unit) }.getOrNull()).isTrue()
    }

    @Test
    fun `a wrong password is refused`() {
        assertThat(signIn(password = "sunrise42").errorOrNull()!!.error).isEqualTo(AuthError.InvalidEmailPassword)
        assertThat(runBlocking { get<IsSignedIn>().execute(Unit) }.getOrNull()).isFalse()
    }
}
