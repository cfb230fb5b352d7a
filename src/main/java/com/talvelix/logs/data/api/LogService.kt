/*
 * Retrofit declaration of the log upload endpoint that LogApi calls.
 */
package com.talvelix.logs.data.api

import com.talvelix.core.network.Response
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface LogService {
  /**
   * Each map entry becomes one multipart part named by its key.
   */
  @Multipart
  @POST("logs/json_file")
  suspend fun upload(
    @PartMap partMap: HashMap<String, RequestBody>
  ): Response<Unit>
}
