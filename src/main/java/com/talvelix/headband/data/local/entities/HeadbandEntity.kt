/*
 * Describes one headbands row, mapped to and from the domain Headband.
 */
package com.talvelix.headband.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * macAddress is the key for lookups, deletes and the replacing insert.
 */
@Entity(tableName = "headbands")
data class HeadbandEntity (
    @PrimaryKey
    val macAddress: String,
    val btAddress: String,
    val serialNumber: String,
    val hardwareVersion: String,
    val firmwareVersion: String,
    val bleConnection: Boolean,
    val id: UUID,
    val nickname: String?,
)
