/*
 * Keyset storage names; changing any orphans keysets already saved.
 */
package com.talvelix.core.security.tink

internal const val KEYSET_NAME = "master_keyset"
internal const val PREFERENCE_FILE = "master_key_preference"
internal const val MASTER_KEY_URI = "android-keystore://master_key"
