/*
 * Retrofit endpoint for remote feature flags; the user's UUID fills the {id} path segment of the
 * suspending call.
 */
package com.talvelix.config.data.api

import com.talvelix.config.data.api.responses.ConfigResponse
import com.talvelix.core.network.Response
import java.util.UUID
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigService {
    @GET("dreemer/feature_flags/dreemer/{id}/")
    suspend fun getRemoteConfigFile(@Path("id") userId: UUID): Response<ConfigResponse>
}
