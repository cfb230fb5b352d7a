/*
 * Wraps DreemerService for one fixed user id. It loads the profile together with its picture URL,
 * patches the profile, and uploads, replaces or deletes the profile picture. Each call passes the
 * HTTP status codes it expects to `accept` on the returned Response. Profile bodies are then
 * mapped to the Dreemer domain entity.
 */
package com.talvelix.dreemer.data.api

import com.talvelix.core.network.Response
import com.talvelix.dreemer.data.api.requests.toUserInfoRequest
import com.talvelix.dreemer.data.api.responses.toDreemer
import com.talvelix.dreemer.domain.entities.Dreemer
import com.talvelix.dreemer.domain.entities.UserInfo
import java.io.File
import java.net.HttpURLConnection
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DreemerApi(private val service: DreemerService, private val userId: UUID) {

    private val mediaType = "multipart/form-data".toMediaType()

    suspend fun getDreemer(): Dreemer {
        val response = service.getDreemer(userId).accept(HttpURLConnection.HTTP_OK).body!!
        // A dreemer without a profile picture gets a 404 here
        val pictureResponse =
            service.getPicture(userId).accept(HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NOT_FOUND).body
        // When the picture body is null, the dreemer is built with a null picture URL.
        return response.toDreemer(pictureResponse?.pictureUrl)
    }

    suspend fun updateUserInfo(userInfo: UserInfo): Dreemer {
        val response =
            service.patchDreemer(userId, userInfo.toUserInfoRequest())
                .accept(HttpURLConnection.HTTP_CREATED, HttpURLConnection.HTTP_OK)
                .body!!
        // Unlike getDreemer, no picture lookup is made, so toDreemer is called without a picture
        // URL.
        return response.toDreemer()
    }

    suspend fun postProfilePicture(pictureFile: File): Response<Unit> {
        // The POST path carries no id, so the user is identified by a lowercase UUID string sent
        // as its own form part.
        val dreemer = userId.toString().lowercase().toRequestBody(mediaType)
        val picture = pictureFile.toMultipartBody("picture")
        return service.postPicture(dreemer, picture)
            .accept(HttpURLConnection.HTTP_CREATED)
    }

    /**
     * Replaces the existing picture, addressed by the id in the path; 200 is expected here, while
     * a first upload expects 201.
     */
    suspend fun patchProfilePicture(pictureFile: File): Response<Unit> {
        val picture = pictureFile.toMultipartBody("picture")
        return service.patchPicture(userId, picture)
            .accept(HttpURLConnection.HTTP_OK)
    }

    suspend fun deleteProfilePicture() {
        // 404 is accepted alongside 204, so deleting when no picture exists is an expected
        // outcome; the response is discarded.
        service.deletePicture(userId).accept(HttpURLConnection.HTTP_NOT_FOUND, HttpURLConnection.HTTP_NO_CONTENT)
    }

    /**
     * The file's own name becomes the part's filename; no content type is set on the file body.
     */
    private fun File.toMultipartBody(name: String) =
        MultipartBody.Part.createFormData(name, this.name, this.asRequestBody())
}
