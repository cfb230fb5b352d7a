/*
 * Headband device record whose id defaults to a fixed sentinel marking no assigned id.
 */
package com.talvelix.headband.domain.entities

import java.util.UUID

val UNKNOWN_HEADBAND_ID: UUID = UUID.fromString("c9a4ce66-3f27-4bf7-a6cc-6a97aba76b15")

data class Headband(
    val macAddress: String,
    val btAddress: String,
    val serialNumber: String,
    val hardwareVersion: String,
    val firmwareVersion: String,
    val bleConnection: Boolean,
    val id: UUID = UNKNOWN_HEADBAND_ID,
    val nickname: String? = null
) {
    // Prefix before the first underscore: "A2_rev3" gives "A2", and a value with no underscore is
    // kept whole.
    val modelVersion: String = hardwareVersion.split("_").first()
}
