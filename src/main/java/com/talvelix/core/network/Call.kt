/*
 * Wraps a Retrofit call so that results arrive as Response objects and failures arrive as
 * ErrorException carrying a NetworkError or GenericError. Only asynchronous use works: enqueue
 * translates the delegate's callbacks, and execute throws.
 */
package com.talvelix.core.network

import com.talvelix.core.GenericError
import com.talvelix.core.error.ErrorException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request
import okio.Timeout

class Call<T>(private val delegate: retrofit2.Call<T>) : retrofit2.Call<Response<T>> {

  override fun clone(): retrofit2.Call<Response<T>> = Call(delegate.clone())

  /**
   * The callback gets this wrapper, not the delegate, as its call argument.
   */
  override fun enqueue(callback: retrofit2.Callback<Response<T>>) {

    delegate.enqueue(
      object : retrofit2.Callback<T> {
        override fun onResponse(call: retrofit2.Call<T>, response: retrofit2.Response<T>) {
          // Only 403 and 500, 502, 503 and 504 become failures. Every other status, including
          // other 4xx codes, is passed on as a success for the caller to check with
          // Response.accept.
          val error = when (response.code()) {
            403 -> NetworkError.BadAuthentication
            500 -> NetworkError.ServerInternalError
            502, 503, 504 -> NetworkError.ServerInternalError
            else -> null
          }

          if (error != null) {
            callback.onFailure(this@Call, ErrorException(error))
          } else {
            // The raw OkHttp response is kept so the wrapper can report the status code and URL
            // later.
            val raw = response.raw()
            callback.onResponse(
              this@Call,
              retrofit2.Response.success(com.talvelix.core.network.Response(raw, response.body() as T))
            )
          }
        }

        override fun onFailure(call: retrofit2.Call<T>, t: Throwable) {
          // Transport exceptions are sorted by type: an unknown host means no network, a socket
          // error or timeout means the server cannot be reached, and anything else is kept as the
          // cause.
          val error = when (t) {
            is UnknownHostException -> NetworkError.NotReachable
            is SocketException, is SocketTimeoutException -> NetworkError.ServerNotReachable
            else -> GenericError.Unknown(t)
          }

          callback.onFailure(this@Call, ErrorException(error))
        }
      }
    )
  }

  override fun isExecuted(): Boolean = delegate.isExecuted

  override fun execute(): retrofit2.Response<Response<T>> =
    throw UnsupportedOperationException("Call doesn't support execute")

  override fun isCanceled(): Boolean = delegate.isCanceled

  override fun cancel() = delegate.cancel()

  override fun request(): Request = delegate.request()

  override fun timeout(): Timeout = delegate.timeout()
}
