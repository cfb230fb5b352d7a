/*
 * Factory functions that build read and write requests, mapping Classic to one Id and LowEnergy to
 * another.
 */
@file:JvmName("RequestKt")

package com.talvelix.bluetooth

fun <T> buildReadRequest(btcId: Id, bleId: Id, flags: Set<Flags> = emptySet(), transform: (ByteArray) -> T) = ReadRequest(
    mapOf(
        Bluetooth.Classic to btcId,
        Bluetooth.LowEnergy to bleId
    ),
    flags,
    transform
)

fun <T> buildWriteRequest(btcId: Id, bleId: Id, flags: Set<Flags> = emptySet(), transform: (T) -> ByteArray) = WriteRequest(
    mapOf(
        Bluetooth.Classic to btcId,
        Bluetooth.LowEnergy to bleId
    ),
    flags,
    transform
)

/**
 * Overload for writes that carry no value: it uses no flags, and its transform always yields an
 * empty payload.
 */
fun buildWriteRequest(btcId: Id, bleId: Id): WriteRequest<Unit> = WriteRequest(
    mapOf(
        Bluetooth.Classic to btcId,
        Bluetooth.LowEnergy to bleId
    ),
    emptySet(),
    {
        byteArrayOf()
    }
)
