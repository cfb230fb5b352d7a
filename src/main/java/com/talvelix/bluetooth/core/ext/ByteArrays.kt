/*
 * Builds byte buffers that use little-endian order.
 */
package com.talvelix.bluetooth.core.ext

import java.nio.ByteBuffer
import java.nio.ByteOrder

@PublishedApi
internal fun newByteBuffer(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

/**
 * The buffer wraps the array without copying it, so writes to the buffer reach the array.
 */
internal fun ByteArray.toByteBuffer(offset: Int = 0, length: Int = this.size) = ByteBuffer.wrap(this, offset, length).order(ByteOrder.LITTLE_ENDIAN)
