package com.talvelix.bluetooth

/**
 * transform turns a T into the bytes written, and ids holds one Id per transport.
 */
class WriteRequest<T>(
    override val ids: Map<Bluetooth, Id>,
    override val flags: Set<Flags>,
    val transform: (T) -> ByteArray,
) : Request
