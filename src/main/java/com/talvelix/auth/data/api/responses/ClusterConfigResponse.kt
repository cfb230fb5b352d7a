/*
 * Moshi model for a cluster config reply; user id and API domain are both required.
 */
package com.talvelix.auth.data.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ClusterConfigResponse(
    @Json(name = "user") val userId: UUID,
    @Json(name = "api_domain") val apiDomain:String
)
