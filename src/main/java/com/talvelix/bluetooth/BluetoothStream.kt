/*
 * Reads and writes whole PacketData values; only read declares error, I/O and interruption
 * exceptions.
 */
package com.talvelix.bluetooth

import com.talvelix.core.error.ErrorException
import java.io.IOException

interface BluetoothStream {
    @Throws(ErrorException::class, IOException::class, InterruptedException::class)
    fun read(): PacketData
    fun write(data: PacketData)
}
