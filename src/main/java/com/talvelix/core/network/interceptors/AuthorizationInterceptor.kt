/*
 * Puts an Authorization header on every request passing through OkHttp, asking the authenticator
 * for its value each time.
 */
package com.talvelix.core.network.interceptors

import com.talvelix.core.network.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthorizationInterceptor(private val authenticator: Authenticator) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // header() replaces any Authorization value already present instead of adding another.
        val request: Request = chain
            .request()
            .newBuilder()
            .header("Authorization", authenticator.build())
            .build()

        return chain.proceed(request)
    }
}
