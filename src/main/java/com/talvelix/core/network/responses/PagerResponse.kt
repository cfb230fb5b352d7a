/*
 * Holds one page of results together with its count field.
 */
package com.talvelix.core.network.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagerResponse<T>(val count: Int, val results: List<T>)
