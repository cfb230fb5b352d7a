/*
 * Declares read requests for headband hardware details and one write request that triggers a
 * factory reset, each built from two Ids and a lambda. Read lambdas decode the raw response bytes
 * into a String, Int or Boolean; the write lambda builds the outgoing payload bytes.
 */
package com.talvelix.bluetooth.headband.data.requests

import com.talvelix.bluetooth.Id
import com.talvelix.bluetooth.buildReadRequest
import com.talvelix.bluetooth.buildWriteRequest
import com.talvelix.bluetooth.core.ext.newByteBuffer
import com.talvelix.bluetooth.core.ext.toByteBuffer

internal object Hardware : RequestScope() {

    val getMacAddress = buildReadRequest<String>(Id("923"), Id("0000d903-0000-1000-8000-00805f9b34fb")) {
        String(it)
    }

    val getHardwareVersion = buildReadRequest<String>(Id("910"), Id("0000d709-0000-1000-8000-00805f9b34fb")) {
        String(it)
    }

    val getFirmwareVersion = buildReadRequest<String>(Id("902"), Id("0000d705-0000-1000-8000-00805f9b34fb")) {
        // Three consecutive ints are read in order, so a payload holding 1, 4, 2 becomes "1.4.2".
        val buffer = it.toByteBuffer()
        "${buffer.int}.${buffer.int}.${buffer.int}"
    }

    val getBatteryLevel = buildReadRequest<Int>(Id("303"), Id("0000d203-0000-1000-8000-00805f9b34fb")) {
        it.toByteBuffer().int
    }

    val getPlugStatus = buildReadRequest<Boolean>(Id("304"), Id("0000d204-0000-1000-8000-00805f9b34fb")) {
        // Any value other than exactly 1 maps to false.
        it.toByteBuffer().int == 1
    }

    val getAvailableStorage = buildReadRequest<Int>(Id("302"), Id("0000d202-0000-1000-8000-00805f9b34fb")) {
        it.toByteBuffer().int
    }

    // Payload: two ints (30, 12) followed by the byte 'W'
    val factoryReset = buildWriteRequest<Unit>(Id("312"), Id("0000d210-0000-1000-8000-00805f9b34fb")) {
        newByteBuffer(12).putInt(30).putInt(12).put('W'.code.toByte()).array()
    }
}
