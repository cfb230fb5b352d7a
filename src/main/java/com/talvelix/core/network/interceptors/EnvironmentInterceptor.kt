/*
 * Stamps every outgoing request with the app version, OS version and build code taken from the
 * environment, then hands it down the OkHttp chain.
 */
package com.talvelix.core.network.interceptors

import com.talvelix.core.Environment
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class EnvironmentInterceptor(private val environment: Environment) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request: Request = chain
            .request()
            .newBuilder()
            .header("x-app-version", environment.appVersion)
            .header("x-app-os", environment.osVersion)
            .header("x-app-build-code", environment.appBuildCode.toString())
            .build()

        return chain.proceed(request)
    }
}
