/*
 * A base for bearer schemes that fixes the method, so subclasses supply only the token.
 */
package com.talvelix.core.network

abstract class BearerAuthenticator : Authenticator {
  override val method: String = "Bearer"
}
