/*
 * Judges the device's reply to a write and sets error on failure; payload holds the bytes to send.
 */
package com.talvelix.bluetooth.core

import com.talvelix.bluetooth.WriteRequest
import com.talvelix.bluetooth.core.ext.toBluetoothException
import com.talvelix.bluetooth.core.ext.toByteBuffer

internal class WriteOperation<T>(
  override val request: WriteRequest<T>,
  val payload: ByteArray
) : Operation() {

  override fun process(bytes: ByteArray) {
    // Status codes 0 and 2 mean the write succeeded
    error = when (val content = bytes.toByteBuffer().int) {
      0, 2 -> null
      else -> Exception("Write request has failed: $content").toBluetoothException()
    }
  }
}
