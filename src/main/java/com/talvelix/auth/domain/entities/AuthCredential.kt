/*
 * Models sign-in credentials as a closed set with one case per provider, so code that handles them
 * can match exhaustively.
 */
package com.talvelix.auth.domain.entities

import com.talvelix.core.network.BasicAuthenticator

sealed class AuthCredential {
    data class EmailPassword(val email: String, val password: String, val basicToken: String) : AuthCredential() {
        /**
         * Builds basicToken from email and password with BasicAuthenticator, so callers supply
         * only the pair.
         */
        constructor(email: String, password: String) : this(email, password, BasicAuthenticator(email, password).build())
        /**
         * A token-only credential sets email and password to empty strings.
         */
        constructor(basicToken: String) : this("", "", basicToken)
    }

    data class Facebook(val accessToken: String) : AuthCredential()
    data class Google(val idToken: String, val accessToken: String) : AuthCredential()
    data class Apple(val idToken: String, val accessToken: String) : AuthCredential()
}
