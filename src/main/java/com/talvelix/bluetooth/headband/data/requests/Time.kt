/*
 * Defines the write request that sets the device clock by packing the instant and the zone name
 * into one little-endian byte array.
 */
package com.talvelix.bluetooth.headband.data.requests

import com.talvelix.bluetooth.Id
import com.talvelix.bluetooth.WriteRequest
import com.talvelix.bluetooth.buildWriteRequest
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.ZonedDateTime

object Time : RequestScope() {
    /**
     * Layout is a 4-byte epoch second narrowed to Int, then the zone ID bytes with no length
     * prefix; for zone UTC that is 4 + 3 = 7 bytes.
     */
    val setTime: WriteRequest<ZonedDateTime> = buildWriteRequest(
        btcId = Id("801"),
        bleId = Id("0000d601-0000-1000-8000-00805f9b34fb"),
        transform = { time ->
            val tz = time.zone.id

            ByteBuffer.allocate(tz.length + 4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(time.toInstant().epochSecond.toInt())
                .put(tz.toByteArray())
                .array()
        }
    )
}
