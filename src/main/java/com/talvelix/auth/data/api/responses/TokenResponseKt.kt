/*
 * Maps a token reply to an AuthToken with the fixed API_DOMAIN.
 */
package com.talvelix.auth.data.api.responses

import com.talvelix.auth.domain.entities.AuthToken

fun TokenResponse.toAuthToken(): AuthToken =
    AuthToken(userId, token, API_DOMAIN)
