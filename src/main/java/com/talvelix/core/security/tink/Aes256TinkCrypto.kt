/*
 * Encrypts byte arrays with an AES-256-GCM Tink keyset kept in shared preferences and wrapped by
 * an Android Keystore master key. getInstance registers AEAD support, loads or creates the keyset,
 * then wraps its primitive; no associated data is used.
 */
package com.talvelix.core.security.tink

import android.app.Application
import android.content.Context
import com.talvelix.core.security.Crypto
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager

class Aes256TinkCrypto(
	private val streamingAead: Aead
) : Crypto {

    override fun encrypt(byteArray: ByteArray): ByteArray {
        return streamingAead.encrypt(byteArray, null)
    }

    /**
     * Throws GeneralSecurityException if the data was altered or encrypted under another keyset.
     */
    override fun decrypt(byteArray: ByteArray): ByteArray {
        return streamingAead.decrypt(byteArray, null)
    }

    companion object {
        fun getInstance(context: Context): Aes256TinkCrypto {
            // Must run before the keyset is built or its primitive requested.
            AeadConfig.register()
            val keysetHandle = AndroidKeysetManager.Builder()
                .withSharedPref(
                    context.applicationContext as Application,
                    KEYSET_NAME,
                    PREFERENCE_FILE
                )
                .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                .withMasterKeyUri(MASTER_KEY_URI)
                .build()
                .keysetHandle

            return Aes256TinkCrypto(keysetHandle.getPrimitive(Aead::class.java))
        }
    }
}
