/*
 * Stores an identifier as a string built from text, a UUID or a short, and converts it back on
 * request.
 */
package com.talvelix.bluetooth

import java.util.UUID

open class Id(private val value: String) {
    constructor(uuid: UUID) : this(uuid.toString())
    constructor(short: Short) : this(short.toString())

    override fun hashCode() = value.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so a StartId and a StopId with the same value are not equal.
        if (javaClass != other?.javaClass) return false
        val id = other as Id
        return value == id.value
    }

    override fun toString() = value
    fun toUuid(): UUID = UUID.fromString(value)
    fun toShort() = value.toShort()
}
