/*
 * Declares the auth backend's Retrofit endpoints as suspend functions that return the core
 * Response wrapper, with paths relative to the client's base URL. Email flows pass credentials in
 * the Authorization header, while social flows post a TokenRequest body.
 */
package com.talvelix.auth.data.api

import com.talvelix.auth.data.api.requests.EmailPasswordRequest
import com.talvelix.auth.data.api.requests.TokenRequest
import com.talvelix.auth.data.api.responses.ClusterConfigResponse
import com.talvelix.auth.data.api.responses.TokenResponse
import com.talvelix.core.network.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthService {

    @POST("auth/registration/")
    suspend fun register(@Body body: EmailPasswordRequest): Response<Unit>

    /**
     * The email token and cluster config endpoints take the same Authorization header value, so
     * AuthApi reuses one basicToken for both requests.
     */
    @POST("token/")
    suspend fun getEmailToken(@Header("Authorization") basic: String): Response<TokenResponse>

    @POST("facebook/")
    suspend fun getFacebookToken(@Body body: TokenRequest): Response<TokenResponse>

    @POST("google/")
    suspend fun getGoogleToken(@Body body: TokenRequest): Response<TokenResponse>

    @POST("apple_pending/{uuid}/")
    suspend fun getAppleToken(@Path("uuid") uuid: String): Response<TokenResponse>

    @POST("apple_android/")
    suspend fun refreshAppleToken(@Body body: TokenRequest): Response<TokenResponse>

    @GET("cluster_config/")
    suspend fun getClusterConfig(@Header("Authorization") basic: String): Response<ClusterConfigResponse>
}
