/*
 * Koin module wiring the dreemer feature: one preferences DataStore, an HTTP client held per auth
 * session scope, and factories for the API, local store, repository and use cases. The API factory
 * looks up the auth session scope on every injection, so each instance uses that scope's Retrofit
 * client and user id.
 */
package com.talvelix.dreemer.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.talvelix.auth.data.ApiAuthenticator
import com.talvelix.auth.di.AUTH_SESSION_USER_ID
import com.talvelix.auth.di.authSessionScope
import com.talvelix.auth.di.getAuthSessionScope
import com.talvelix.core.Environment
import com.talvelix.core.network.createHttpClient
import com.talvelix.dreemer.data.api.DreemerApi
import com.talvelix.dreemer.data.api.DreemerService
import com.talvelix.dreemer.data.local.DreemerLocal
import com.talvelix.dreemer.data.repositories.DreemerRepositoryImpl
import com.talvelix.dreemer.domain.repositories.DreemerRepository
import com.talvelix.dreemer.domain.usecases.GetDreemer
import com.talvelix.dreemer.domain.usecases.UpdateDreemer
import com.talvelix.dreemer.domain.usecases.UpdateProfilePicture
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val DREEMER_HTTP_CLIENT = named("DREEMER_HTTP_CLIENT")
val DREEMER_HTTP_CLIENT_LOG_LEVEL = named("DREEMER_HTTP_CLIENT_LOG_LEVEL")
val DREEMER_DATASTORE = named("DREEMER_DATASTORE")

/**
 * The delegate keeps one DataStore per process for the "dreemer" file, which DataStore requires.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore("dreemer")

val dreemerModule = module {
    single(DREEMER_DATASTORE) { get<Context>().dataStore }

    authSessionScope {
        // Scoped, so each auth session scope builds its own client once and reuses it.
        scoped(DREEMER_HTTP_CLIENT) {
            val environment = get<Environment>()

            createHttpClient(
                baseUrl = environment.apiUrl.toString(),
                environment = environment,
                authenticator = get<ApiAuthenticator>(),
                logLevel = getOrNull<HttpLoggingInterceptor.Level>(DREEMER_HTTP_CLIENT_LOG_LEVEL)
                    ?: HttpLoggingInterceptor.Level.NONE,
            )
        }
    }

    // A factory, not a single, so the API is rebuilt against whatever session scope is current.
    factory {
        val scope = getAuthSessionScope()

        scope.get<Retrofit>(DREEMER_HTTP_CLIENT)
            .create(DreemerService::class.java)
            .let { DreemerApi(it, scope.get(AUTH_SESSION_USER_ID)) }
    }

    factory {
        DreemerLocal(get(DREEMER_DATASTORE))
    }

    // Both get() calls are resolved by parameter type.
    factory<DreemerRepository> { DreemerRepositoryImpl(get(), get()) }

    factory { GetDreemer() }
    factory { UpdateDreemer() }
    factory { UpdateProfilePicture() }
}
