/*
 * Retrofit interface that streams a report file from a caller-supplied URL without buffering it.
 */
package com.talvelix.reporting.data.api

import com.talvelix.core.network.Response
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface RecordFileService {

    @Streaming
    @GET
    suspend fun downloadReportFile(@Url url: String): Response<ResponseBody>
}
