/*
 * Declares the Retrofit endpoints for a dreemer's profile and profile picture, and each returns
 * the core Response wrapper. Profile and picture are separate resources, under dreemer/dreemer/
 * and dreemer/picture/. Every call puts the id in the path except the first picture upload.
 */
package com.talvelix.dreemer.data.api

import com.talvelix.core.network.Response
import com.talvelix.dreemer.data.api.requests.UserInfoRequest
import com.talvelix.dreemer.data.api.responses.DreemerResponse
import com.talvelix.dreemer.data.api.responses.PictureResponse
import java.util.UUID
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface DreemerService {
    @GET("dreemer/dreemer/{id}/")
    suspend fun getDreemer(@Path("id") id: UUID): Response<DreemerResponse>

    @GET("dreemer/picture/{id}/")
    suspend fun getPicture(@Path("id") id: UUID): Response<PictureResponse>

    @PATCH("dreemer/dreemer/{id}/")
    suspend fun patchDreemer(@Path("id") id: UUID, @Body request: UserInfoRequest): Response<DreemerResponse>

    /**
     * The id travels as a form part named dreemer because this path has no id. The picture part
     * takes its name from the MultipartBody.Part itself.
     */
    @Multipart
    @POST("dreemer/picture/")
    suspend fun postPicture(
        @Part("dreemer") id: RequestBody,
        @Part pictureFile: MultipartBody.Part
    ): Response<Unit>

    @Multipart
    @PATCH("dreemer/picture/{id}/")
    suspend fun patchPicture(
        @Path("id") id: UUID,
        @Part pictureFile: MultipartBody.Part
    ): Response<Unit>

    @DELETE("dreemer/picture/{id}/")
    suspend fun deletePicture(
        @Path("id") id: UUID
    ): Response<Unit>
}
