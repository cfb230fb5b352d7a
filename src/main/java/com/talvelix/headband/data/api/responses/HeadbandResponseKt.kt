/*
 * Maps a server HeadbandResponse to a domain Headband by copying id and nickname and setting the
 * device fields to empty strings and false.
 */
@file:JvmName("HeadbandResponseKt")

package com.talvelix.headband.data.api.responses

import com.talvelix.headband.domain.entities.Headband

fun HeadbandResponse.toHeadband() = Headband(
    macAddress = "",
    serialNumber = "",
    firmwareVersion = "",
    btAddress = "",
    hardwareVersion = "",
    bleConnection = false,
    id = id,
    nickname = nickname,
)
