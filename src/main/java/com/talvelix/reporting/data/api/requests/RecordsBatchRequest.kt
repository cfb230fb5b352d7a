/*
 * Request body listing record ids, which Moshi serializes under the JSON key "reports".
 */
package com.talvelix.reporting.data.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class RecordsBatchRequest(
    @Json(name = "reports") val recordIds: List<UUID>
)
