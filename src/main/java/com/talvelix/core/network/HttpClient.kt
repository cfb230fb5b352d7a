/*
 * Builds the Retrofit instance with the custom call adapter, Moshi conversion and an OkHttp client
 * whose interceptors are chosen by the arguments.
 */
package com.talvelix.core.network

import com.talvelix.core.Environment
import com.talvelix.core.network.adapters.JavaTimeAdapter
import com.talvelix.core.network.adapters.UrlAdapter
import com.talvelix.core.network.adapters.UuidAdapter
import com.talvelix.core.network.interceptors.AuthorizationInterceptor
import com.talvelix.core.network.interceptors.EnvironmentInterceptor
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Only baseUrl is required. Leaving environment or authenticator null skips its interceptor, and
 * logging is off by default.
 */
fun createHttpClient(
  baseUrl: String,
  environment: Environment? = null,
  authenticator: Authenticator? = null,
  moshi: Moshi = createMoshi(),
  logLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE
): Retrofit = Retrofit.Builder()
  .baseUrl(baseUrl)
  .addCallAdapterFactory(CallAdapterFactory())
  .addConverterFactory(MoshiConverterFactory.create(moshi))
  .client(createOkHttpClient(
    environment = environment,
    authenticator = authenticator,
    logLevel = logLevel
  ))
  .build()

/**
 * The caller's builder runs after the time, UUID and URL adapters are added, so Moshi consults
 * those built-in adapters first.
 */
fun createMoshi(builder: Moshi.Builder.() -> Unit = {}): Moshi = Moshi.Builder()
  .add(JavaTimeAdapter())
  .add(UuidAdapter())
  .add(UrlAdapter())
  .apply(builder)
  .build()

/**
 * Interceptors run in the order they are added. Logging comes first, so it runs ahead of the
 * environment and authorization interceptors in the chain.
 */
private fun createOkHttpClient(
  environment: Environment?,
  authenticator: Authenticator?,
  logLevel: HttpLoggingInterceptor.Level
): OkHttpClient = OkHttpClient.Builder()
  .connectTimeout(15, TimeUnit.SECONDS)
  .readTimeout(20, TimeUnit.SECONDS)
  .addInterceptor(HttpLoggingInterceptor().apply { level = logLevel })
  .apply {
    // Runs before the authorization interceptor whenever both are present.
    if (environment != null)
      addInterceptor(EnvironmentInterceptor(environment))
  }
  .apply {
    if (authenticator != null)
      addInterceptor(AuthorizationInterceptor(authenticator))
  }
  .build()
