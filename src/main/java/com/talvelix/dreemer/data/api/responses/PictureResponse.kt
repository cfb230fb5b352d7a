/*
 * Holds the JSON body that links a dreemer id to its picture URL; both keys are required.
 */
package com.talvelix.dreemer.data.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URL
import java.util.UUID

@JsonClass(generateAdapter = true)
data class PictureResponse(
        @Json(name = "dreemer") val dreemerId: UUID,
        @Json(name = "picture") val pictureUrl: URL
)
