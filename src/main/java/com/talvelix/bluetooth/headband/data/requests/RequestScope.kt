/*
 * Supplies request objects with helpers for their transform lambdas: encrypt and decrypt byte
 * arrays through an injected AESCrypto, and map values to and from JSON with an injected Moshi.
 * Both are resolved lazily by Koin on first use.
 */
package com.talvelix.bluetooth.headband.data.requests

import com.talvelix.bluetooth.core.ext.newByteBuffer
import com.talvelix.bluetooth.headband.data.requests.security.AESCrypto
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class RequestScope : KoinComponent {
    private val crypto: AESCrypto by inject()

    val moshi: Moshi by inject()

    fun ByteArray.encrypt(): ByteArray {
        val encrypted = crypto.encrypt(this)
        return encrypted
    }

    fun ByteArray.decrypt(): ByteArray {
        return crypto.decrypt(this)
    }

    /**
     * Reads the bytes with the platform default charset, and the !! throws when the payload is the
     * JSON literal null.
     */
    inline fun <reified T> ByteArray.decodeJson(): T =
        moshi.adapter<T>().fromJson(String(this))!!

    // Length-prefixed JSON payload
    inline fun <reified T> T.encodeJson(): ByteArray = moshi.adapter<T>().toJson(this)
        .toByteArray()
        .let { json ->
            newByteBuffer(json.size + 4)
                .putInt(json.size)
                .put(json)
                .array()
        }
}
