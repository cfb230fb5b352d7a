/*
 * Common shape of requests: an Id per Bluetooth type plus option flags. Because it is sealed,
 * implementations stay in this package and module.
 */
package com.talvelix.bluetooth

sealed interface Request {
    val ids: Map<Bluetooth, Id>
    val flags: Set<Flags>
}
