/*
 * Describes an authorization scheme; build() joins its method and token with one space.
 */
package com.talvelix.core.network

interface Authenticator {
  val method: String

  val token: String

  fun build(): String = "$method $token"
}
