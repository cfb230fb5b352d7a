/*
 * Runs one AESCrypto from two threads at once, one decrypting and one encrypting 5000 times each,
 * and counts every result that throws or differs from the single-threaded output.
 */
package com.talvelix.bluetooth.headband.data.requests.security

import com.google.common.truth.Truth.assertThat
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import org.junit.Test

class AESCryptoTest {
    @Test
    fun `encrypting and decrypting from two threads at once gives the right bytes`() {
        val crypto = AESCrypto(ByteArray(16) { it.toByte() }, ByteArray(16) { (3 * it).toByte() })
        val plain = ByteArray(40) { it.toByte() }
        val encrypted = crypto.encrypt(plain)
        val wrong = AtomicInteger()
        // runCatching turns a thrown error into null, and a null result also counts as wrong.
        listOf(
            thread { repeat(5000) { if (runCatching { crypto.decrypt(encrypted) }.getOrNull()?.contentEquals(plain) != true) wrong.incrementAndGet() } },
            thread { repeat(5000) { if (runCatching { crypto.encrypt(plain) }.getOrNull()?.contentEquals(encrypted) != true) wrong.incrementAndGet() } },
        ).forEach { it.join() }
        assertThat(wrong.get()).isEqualTo(0)
    }
}
