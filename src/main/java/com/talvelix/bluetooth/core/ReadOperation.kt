package com.talvelix.bluetooth.core

import com.talvelix.bluetooth.ReadRequest
import com.talvelix.bluetooth.core.ext.toBluetoothException

@Suppress("UNCHECKED_CAST")
internal class ReadOperation<T>(override val request: ReadRequest<T>) : Operation() {

  /**
   * The read value or null if the [error] property is not null
   */
  var value: T? = null
    private set

  override fun process(bytes: ByteArray) {
    // If the transform throws, value stays null and error holds the wrapped exception.
    value = try {
      request.transform.invoke(bytes)
    } catch (err: Exception) {
      error = err.toBluetoothException()
      null
    } as T?
  }
}
