/*
 * Encrypts and decrypts byte arrays with AES/CBC/PKCS5 using a fixed key and IV. Each call
 * re-initialises the one shared cipher, so no state carries from one message to the next.
 */
package com.talvelix.bluetooth.headband.data.requests.security

import com.talvelix.core.security.Crypto

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AESCrypto(key: ByteArray, iv: ByteArray) : Crypto {
  /**
   * Kotlin's toByteArray encodes the strings as UTF-8. AES then needs a 16, 24 or 32 byte key and
   * a 16 byte IV, or init throws.
   */
  constructor(key: String, iv: String) : this(key.toByteArray(), iv.toByteArray())
  private val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
  private val secretKey = SecretKeySpec(key, "AES")
  private val ivParam = IvParameterSpec(iv)
  // One Cipher serves both directions: calls from the Bluetooth worker and from callers must not overlap.
  @Synchronized
  override fun encrypt(byteArray: ByteArray): ByteArray {
    cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParam)
    return cipher.doFinal(byteArray)
  }

  @Synchronized
  override fun decrypt(byteArray: ByteArray): ByteArray {
    cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParam)
    return cipher.doFinal(byteArray)
  }
}
