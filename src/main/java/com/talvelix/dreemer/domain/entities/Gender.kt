/*
 * Two gender values; UserInfo holds one as nullable, so it may also be absent.
 */
package com.talvelix.dreemer.domain.entities

enum class Gender {
    Male,
    Female
}
