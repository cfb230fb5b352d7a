/*
 * Declares the Retrofit record endpoints. One is a paged GET of a user's reports, whose limit and
 * offset query parameters default to 100 and 0. The other is a multipart POST that sends a single
 * part to the metadata endpoint.
 */
package com.talvelix.record.data.api

import com.talvelix.core.network.Response
import com.talvelix.core.network.responses.PagerResponse
import com.talvelix.record.data.api.responses.RecordResponse
import java.util.UUID
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

internal interface RecordService {

    @GET("record/reports_for_user/")
    suspend fun getRecords(
        @Query("user") userId: UUID,
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: Int = 0,
    ): Response<PagerResponse<RecordResponse>>

    @Multipart
    @POST("record/metadata/")
    suspend fun postMetadata(@Part bytes: MultipartBody.Part): Response<Unit>
}
