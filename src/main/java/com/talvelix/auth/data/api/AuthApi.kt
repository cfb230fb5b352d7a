/*
 * Turns credentials into auth tokens by calling AuthService and turning expected HTTP status codes
 * into domain errors. token chooses the service call by credential type, accepts 201, 401 and 429,
 * and maps the body to an AuthToken. It then stamps the token with an API domain, which costs a
 * second cluster-config request for email/password credentials. register works the same way,
 * accepting 201 and 409.
 */
package com.talvelix.auth.data.api

import com.talvelix.auth.data.api.requests.toEmailPasswordRequest
import com.talvelix.auth.data.api.requests.toTokenRequest
import com.talvelix.auth.data.api.responses.TokenResponse
import com.talvelix.auth.data.api.responses.toAuthToken
import com.talvelix.auth.domain.entities.AuthCredential
import com.talvelix.auth.domain.entities.AuthToken
import com.talvelix.auth.domain.error.AuthError
import com.talvelix.core.error.ErrorException
import com.talvelix.core.network.Response

class AuthApi(private val service: AuthService) {

    suspend fun register(credential: AuthCredential.EmailPassword) {

        val response = service.register(credential.toEmailPasswordRequest())
        // Of the accepted codes, only 409 needs action here because the email is already
        // registered; 201 returns normally.
        when (response.accept(201, 409).code) {
            409 -> throw ErrorException(AuthError.EmailAlreadyExists)
        }
    }

    suspend fun token(credential: AuthCredential): AuthToken {
        return when (credential) {
            is AuthCredential.EmailPassword -> token(credential)
            is AuthCredential.Facebook -> token(credential)
            is AuthCredential.Google -> token(credential)
            is AuthCredential.Apple -> token(credential)
        }
            .accept(201, 401, 429)
            .let { response ->
                when (response.code) {
                    // A 401 becomes a bad email or password error for email credentials and a
                    // generic invalid credential error for social sign-ins.
                    401 ->
                        throw ErrorException(
                            if (credential is AuthCredential.EmailPassword) {
                                AuthError.InvalidEmailPassword
                            } else {
                                AuthError.InvalidCredential
                            }
                        )
                    // 429 means too many recent attempts and is surfaced as its own error so
                    // callers can tell it apart from bad credentials.
                    429 -> throw ErrorException(AuthError.MultiAttemptsFailure)
                    else -> response.body!!
                }
            }
            .toAuthToken()
            .copy(apiDomain = getApiDomain(credential))
    }

    private suspend fun token(credential: AuthCredential.EmailPassword): Response<TokenResponse> =
        service.getEmailToken(credential.basicToken)

    /**
     * Apple credentials go to the apple_android refresh endpoint with a token request body.
     */
    private suspend fun token(credential: AuthCredential.Apple): Response<TokenResponse> =
        service.refreshAppleToken(credential.toTokenRequest())

    private suspend fun token(credential: AuthCredential.Google): Response<TokenResponse> =
        service.getGoogleToken(credential.toTokenRequest())

    private suspend fun token(credential: AuthCredential.Facebook): Response<TokenResponse> =
        service.getFacebookToken(credential.toTokenRequest())

    // Only email/password accounts are looked up in the cluster config; others use the default domain
    private suspend fun getApiDomain(credential: AuthCredential): String {
        // A cluster config response with no body or a null apiDomain also falls back to the
        // default domain.
        return (credential as? AuthCredential.EmailPassword)
            ?.let { service.getClusterConfig(it.basicToken).body?.apiDomain }
            ?: "api.backend.example"
    }
}
