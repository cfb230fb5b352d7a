/*
 * Response body with a single id, read by a Moshi-generated adapter.
 */
package com.talvelix.core.network.responses

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class IdResponse(
    val id: UUID
)
