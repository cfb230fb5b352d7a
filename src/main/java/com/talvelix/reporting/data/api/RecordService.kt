/*
 * Retrofit endpoints for records: list since a timestamp, list a batch of ids, fetch one, upload
 * as multipart, and hide. Every method returns the core Response wrapper.
 */
package com.talvelix.reporting.data.api

import com.talvelix.core.network.Response
import com.talvelix.reporting.data.api.requests.RecordsBatchRequest
import com.talvelix.reporting.data.api.responses.RecordResponse
import java.util.HashMap
import java.util.UUID
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface RecordService {
    @GET("nightreport/reportv2")
    suspend fun list(
        @Query("user") userId: UUID,
        @Query("since") since: Long
    ): Response<List<RecordResponse>>

    /**
     * The id list travels in the POST body instead of the query string.
     */
    @POST("nightreport/reportv2/batch_download")
    suspend fun list(
        @Query("user") userId: UUID,
        @Body request: RecordsBatchRequest
    ): Response<List<RecordResponse>>

    @GET("nightreport/reportv2/{id}")
    suspend fun get(
        @Path("id") id: UUID
    ): Response<RecordResponse>

    /**
     * Each map entry becomes one multipart part named by its key.
     */
    @Multipart
    @POST("nightreport/reportv2")
    suspend fun upload(
        @PartMap metadata: HashMap<String, RequestBody>
    ): Response<Unit>

    /**
     * The hidden flag is fixed in the path template, so this call can only set it to true.
     */
    @PATCH("nightreport/reportv2/{id}?hidden=true")
    suspend fun hide(
        @Path("id") id: UUID
    ): Response<Unit>
}
