/*
 * Immutable user account with an id and email; the profile details and locale are nullable.
 */
package com.talvelix.dreemer.domain.entities

import java.util.Locale
import java.util.UUID

data class Dreemer(
    val id: UUID,
    val email: String,
    val userInfo: UserInfo?,
    val locale: Locale?
)
