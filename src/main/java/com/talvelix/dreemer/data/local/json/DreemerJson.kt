/*
 * Holds a dreemer's stored JSON shape: id and email are required, while userInfo and locale may be
 * null, and UserInfo keeps gender as a plain string.
 */
package com.talvelix.dreemer.data.local.json

import com.squareup.moshi.JsonClass
import java.net.URL
import java.time.LocalDate
import java.util.UUID

@JsonClass(generateAdapter =  true)
data class DreemerJson(
    val id: UUID,
    val email: String,
    val userInfo: UserInfo?,
    val locale: String?
) {

    @JsonClass(generateAdapter = true)
    data class UserInfo(
        val firstName: String,
        val lastName: String,
        val gender: String?,
        val birthday: LocalDate?,
        val country: String,
        val pictureUrl: URL?
    )
}
