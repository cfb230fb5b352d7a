@file:JvmName("HeadbandEntityKt")

package com.talvelix.headband.data.local.entities

import com.talvelix.headband.domain.entities.Headband

/**
 * This function is an extension function for the Headband class.
 * It allows you to easily convert a Headband object to a HeadbandEntity object.
 * This is useful for when you want to store a Headband object in a database.
 */
fun Headband.toHeadbandEntity(): HeadbandEntity {
    // Copies field for field with no checks or defaults, so a null nickname stays null.
    return HeadbandEntity(
        macAddress = this.macAddress,
        btAddress = this.btAddress,
        serialNumber = this.serialNumber,
        hardwareVersion = this.hardwareVersion,
        firmwareVersion = this.firmwareVersion,
        bleConnection = this.bleConnection,
        id = this.id,
        nickname = this.nickname
    )
}

/**
 * This function is an extension function for the HeadbandEntity class.
 * It allows you to easily convert a HeadbandEntity object to a Headband object.
 * This is useful for when you want to retrieve a Headband object from a database.
 */
fun HeadbandEntity.toHeadband(): Headband {
    // Inverse of toHeadbandEntity. Both must change when a column is added, since HeadbandEntity
    // has no defaults to fall back on.
    return Headband(
        macAddress = this.macAddress,
        btAddress = this.btAddress,
        serialNumber = this.serialNumber,
        hardwareVersion = this.hardwareVersion,
        firmwareVersion = this.firmwareVersion,
        bleConnection = this.bleConnection,
        id = this.id,
        nickname = this.nickname
    )
}
