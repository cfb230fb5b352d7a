/*
 * Pairs a decoded body with its raw OkHttp response, so callers can check the status.
 */
package com.talvelix.core.network

import com.talvelix.core.error.ErrorException

class Response<T>(
  val raw: okhttp3.Response,
  val body: T
) {
  val code: Int get() = raw.code

  /**
   * The status must be one of the listed codes. For example, accept(200, 201) on a 404 throws
   * HttpCodeNotAccepted(404), and an empty list always throws.
   */
  @Throws(ErrorException::class)
  fun accept(vararg httpCodes: Int): Response<T> {
    if (!httpCodes.contains(code)) throw ErrorException(
      NetworkError.HttpCodeNotAccepted(code)
    )

    return this
  }

  override fun toString(): String =
    "${raw.protocol} ${raw.request.url.encodedPathSegments} -> $code"
}
