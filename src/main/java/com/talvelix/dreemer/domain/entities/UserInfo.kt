/*
 * Immutable profile details; a non-null pictureUrl makes the repository patch the existing picture
 * instead of posting a new one.
 */
package com.talvelix.dreemer.domain.entities

import java.net.URL
import java.time.LocalDate

data class UserInfo(
    val firstName: String,
    val lastName: String,
    val gender: Gender?,
    val birthday: LocalDate?,
    val country: String,
    val pictureUrl: URL?
)
