/*
 * Read request that maps Bluetooth types to Ids and converts raw bytes into a T.
 */
package com.talvelix.bluetooth

class ReadRequest<T>(
    override val ids: Map<Bluetooth, Id>,
    override val flags: Set<Flags>,
    val transform: (ByteArray) -> T,
) : Request
