/*
 * Builds token request bodies from provider credentials; Google and Apple pass both tokens, while
 * Facebook passes only the access token, leaving idToken at its default.
 */
@file:JvmName("TokenRequestKt")

package com.talvelix.auth.data.api.requests

import com.talvelix.auth.domain.entities.AuthCredential

fun AuthCredential.Google.toTokenRequest(): TokenRequest {
  return TokenRequest(accessToken = accessToken, idToken = idToken)
}

fun AuthCredential.Facebook.toTokenRequest(): TokenRequest {
  return TokenRequest(accessToken = accessToken)
}

fun AuthCredential.Apple.toTokenRequest(): TokenRequest {
  return TokenRequest(accessToken = accessToken, idToken = idToken)
}
