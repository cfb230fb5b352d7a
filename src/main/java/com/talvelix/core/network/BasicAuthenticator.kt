/*
 * Supplies HTTP Basic credentials by encoding the login and password pair as the token.
 */
package com.talvelix.core.network

import android.util.Base64

class BasicAuthenticator(
  private val login: String,
  private val password: String
) : Authenticator {
  override val method: String = "Basic"

  /**
   * Recomputed on each read; login "a" and password "b" give "YTpi", so build() returns "Basic
   * YTpi".
   */
  override val token: String
    get() {
      val bytes = "$login:$password".toByteArray()

      val base64 =
        Base64.encodeToString(bytes, Base64.NO_WRAP)

      return base64.trim()
    }
}
