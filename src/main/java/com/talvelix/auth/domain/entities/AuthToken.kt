/*
 * Holds a sign-in result: the user id, the token and the API domain.
 */
package com.talvelix.auth.domain.entities

import java.util.UUID

data class AuthToken(
    val userId: UUID,
    val token: String,
    val apiDomain: String
)
