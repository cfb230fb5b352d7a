/*
 * Wires the logs feature into Koin: one singleton HTTP client under its own qualifier, factories
 * for the API, the local store and the repository, and a single shared service. Resolution flows
 * from service to repository to API and local store, with the API built from the qualified client.
 */
package com.talvelix.logs.di

import com.talvelix.auth.data.ApiAuthenticator
import com.talvelix.core.Environment
import com.talvelix.core.network.createHttpClient
import com.talvelix.logs.data.api.LogApi
import com.talvelix.logs.data.api.LogService
import com.talvelix.logs.data.local.LogLocal
import com.talvelix.logs.data.repositories.LogRepositoryImpl
import com.talvelix.logs.domain.repositories.LogRepository
import com.talvelix.logs.domain.services.LogsService
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The API factory fetches the client by this same qualifier, as a Retrofit.
 */
val LOGS_HTTP_CLIENT = named("LOGS_HTTP_CLIENT")
/**
 * Optional binding; when nothing is registered under it, request logging falls back to NONE.
 */
val LOGS_HTTP_CLIENT_LOG_LEVEL = named("LOGS_HTTP_CLIENT_LOG_LEVEL")

val logsModule = module {
    // RETROFIT
    single(LOGS_HTTP_CLIENT) {
        // One Environment supplies both the base URL and the client settings.
        val env = get<Environment>()
        createHttpClient(
            baseUrl = env.apiUrl.toString(),
            environment = env,
            authenticator = get<ApiAuthenticator>(),
            logLevel = getOrNull<HttpLoggingInterceptor.Level>(qualifier = LOGS_HTTP_CLIENT_LOG_LEVEL)
                ?: HttpLoggingInterceptor.Level.NONE
        )
    }

    // API
    factory { LogApi(get<Retrofit>(LOGS_HTTP_CLIENT).create(LogService::class.java)) }

    // LOCAL
    factory { LogLocal(get(), get()) }

    // REPOSITORY
    factory<LogRepository> { LogRepositoryImpl(get(), get()) }

    // SERVICE
    single { LogsService(get()) }
}
