/*
 * Declares the Retrofit endpoints for headband lookup, dreemer allotments and server passwords,
 * each a suspend call returning a Response wrapper that HeadbandApi unwraps.
 */
package com.talvelix.headband.data.api

import com.talvelix.core.network.Response
import com.talvelix.core.network.responses.PagerResponse
import com.talvelix.headband.data.api.requests.AllotmentRequest
import com.talvelix.headband.data.api.requests.ServerPasswordRequest
import com.talvelix.headband.data.api.responses.AllotmentResponse
import com.talvelix.headband.data.api.responses.HeadbandResponse
import com.talvelix.headband.data.api.responses.ServerPasswordResponse
import java.util.UUID
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HeadbandService {

    /**
     * The dreemer id fills the path segment, and the address goes out as a query parameter.
     */
    @GET("dreemer/dreemer/{id}/headband/")
    suspend fun findByMacAddress(@Path("id") userId: UUID, @Query("address") macAddress: String): Response<HeadbandResponse>

    /**
     * Allotments are filtered by the dreemer query parameter and come back in a PagerResponse.
     */
    @GET("dreemer/allotment/")
    suspend fun getAllotments(@Query("dreemer") userId: UUID): Response<PagerResponse<AllotmentResponse>>

    @POST("dreemer/allotment/")
    suspend fun createAllotment(@Body allotment: AllotmentRequest): Response<Unit>

    @POST("headband/headband/update_password/")
    suspend fun getServerPassword(@Body serverPasswordRequest: ServerPasswordRequest): Response<ServerPasswordResponse>
}
