/*
 * Pairs an Id with a raw byte payload to form one packet.
 */
package com.talvelix.bluetooth

data class PacketData(
    val id: Id,
    val payload: ByteArray
) {
    // Compare payloads by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PacketData
        if (id != other.id) return false
        if (!payload.contentEquals(other.payload)) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the id hash with the content hash so that packets with equal content hash
        // alike, consistent with equals.
        return id.hashCode() * 31 + payload.contentHashCode()
    }
}
