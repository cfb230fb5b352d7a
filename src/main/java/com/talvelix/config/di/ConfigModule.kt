/*
 * Wires the config feature into Koin, from an HTTP client down to the use cases. A Retrofit client
 * built from the Environment and ApiAuthenticator is registered twice, once app-wide and once per
 * auth session scope. ConfigApi picks the session copy when a session is active, and
 * ConfigRepositoryImpl joins that API with a single file-backed ConfigLocal.
 */
package com.talvelix.config.di

import android.content.Context
import com.talvelix.auth.data.ApiAuthenticator
import com.talvelix.auth.di.AUTH_SESSION_USER_ID
import com.talvelix.auth.di.authSessionScope
import com.talvelix.auth.di.getAuthSessionScopeOrNull
import com.talvelix.config.data.api.ConfigApi
import com.talvelix.config.data.api.ConfigService
import com.talvelix.config.data.local.ConfigLocal
import com.talvelix.config.data.repositories.ConfigRepositoryImpl
import com.talvelix.config.domain.repositories.ConfigRepository
import com.talvelix.config.domain.usecases.FetchRemoteConfig
import com.talvelix.config.domain.usecases.GetConfig
import com.talvelix.config.domain.usecases.HasUserConfig
import com.talvelix.config.domain.usecases.ObserveConfig
import com.talvelix.config.domain.usecases.SetUserConfig
import com.talvelix.core.Environment
import com.talvelix.core.network.createHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import java.util.UUID

val CONFIG_HTTP_CLIENT: StringQualifier = named("CONFIG_HTTP_CLIENT")
/**
 * Binding a HttpLoggingInterceptor.Level under this qualifier is optional: both client definitions
 * fall back to NONE when it is absent.
 */
val CONFIG_HTTP_CLIENT_LOG_LEVEL: StringQualifier = named("CONFIG_HTTP_CLIENT_LOG_LEVEL")

val configModule = module {
    single<Retrofit>(CONFIG_HTTP_CLIENT) {
        val environment = get<Environment>()
        createHttpClient(
            environment.apiUrl.toString(),
            environment,
            get<ApiAuthenticator>(),
            logLevel = this.getOrNull<HttpLoggingInterceptor.Level>(CONFIG_HTTP_CLIENT_LOG_LEVEL) ?: HttpLoggingInterceptor.Level.NONE,
        )
    }
    // Gives each auth session its own client, so session resolution gets this copy rather than the
    // app-wide single above.
    authSessionScope {
        scoped<Retrofit>(CONFIG_HTTP_CLIENT) {
            val environment = get<Environment>()
            createHttpClient(
                environment.apiUrl.toString(),
                environment,
                get<ApiAuthenticator>(),
                logLevel = this.getOrNull<HttpLoggingInterceptor.Level>(CONFIG_HTTP_CLIENT_LOG_LEVEL) ?: HttpLoggingInterceptor.Level.NONE,
            )
        }
    }
    // Being a factory, the session check runs on every injection, so an API created before login
    // keeps the non-session client.
    factory<ConfigApi> {
        // Prefer the auth session scope when a session is active, otherwise fall back to the current scope
        val scope = this.getAuthSessionScopeOrNull() ?: this
        // When no session user id is bound, each new ConfigApi gets a fresh random UUID, so two
        // instances may carry different ids.
        ConfigApi(
            service = scope.get<Retrofit>(CONFIG_HTTP_CLIENT)
                .create(ConfigService::class.java),
            userId = scope.getOrNull<UUID>(AUTH_SESSION_USER_ID) ?: UUID.randomUUID(),
        )
    }
    // Kept single so every repository shares one store under the app's files directory.
    single<ConfigLocal> {
        ConfigLocal(parentFile = get<Context>().filesDir)
    }
    // Each injection builds a new repository, but all of them share the same ConfigLocal.
    factory<ConfigRepository> {
        ConfigRepositoryImpl(
            local = get<ConfigLocal>(),
            api = get<ConfigApi>(),
        )
    }
    factory<GetConfig> {
        GetConfig()
    }
    factory<FetchRemoteConfig> {
        FetchRemoteConfig()
    }
    factory<HasUserConfig> {
        HasUserConfig()
    }
    factory<ObserveConfig> {
        ObserveConfig()
    }
    factory<SetUserConfig> {
        SetUserConfig()
    }
}
