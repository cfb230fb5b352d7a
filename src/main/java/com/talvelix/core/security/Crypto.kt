/*
 * Contract for encrypting and decrypting whole byte arrays in memory.
 */
package com.talvelix.core.security

interface Crypto {
    fun encrypt(byteArray: ByteArray): ByteArray
    fun decrypt(byteArray: ByteArray): ByteArray
}
