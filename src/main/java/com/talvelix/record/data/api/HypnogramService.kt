/*
 * Declares the Retrofit GET that returns a record's latest hypnogram as a list of strings, with
 * the record id in the path.
 */
package com.talvelix.record.data.api

import com.talvelix.core.network.Response
import java.util.UUID
import retrofit2.http.GET
import retrofit2.http.Path

internal interface HypnogramService {

    @GET("record/record/{id}/latest_hypnogram_for_mobile/")
    suspend fun getHypnogram(@Path("id") recordId: UUID): Response<List<String>>
}
