/*
 * Wires the headband feature into Koin: one Room database for the app, an HTTP client per auth
 * session, and factories that build the API, local store, repository and use cases on each
 * request. The repository joins the local store, which wraps the shared database's DAO, with the
 * API, which takes its Retrofit client and user id from the current auth session scope. The API
 * and repository are factories rather than singletons, so each new injection resolves against the
 * session scope in effect at that time.
 */
package com.talvelix.headband.di

import android.content.Context
import androidx.room.Room
import com.talvelix.auth.data.ApiAuthenticator
import com.talvelix.auth.di.AUTH_SESSION_USER_ID
import com.talvelix.auth.di.authSessionScope
import com.talvelix.auth.di.getAuthSessionScope
import com.talvelix.core.Environment
import com.talvelix.core.network.createHttpClient
import com.talvelix.headband.data.api.HeadbandApi
import com.talvelix.headband.data.api.HeadbandService
import com.talvelix.headband.data.local.HeadbandDatabase
import com.talvelix.headband.data.local.HeadbandLocal
import com.talvelix.headband.data.repositories.HeadbandRepositoryImpl
import com.talvelix.headband.domain.repositories.HeadbandRepository
import com.talvelix.headband.domain.usecases.DeleteHeadband
import com.talvelix.headband.domain.usecases.FetchServerPassword
import com.talvelix.headband.domain.usecases.GetHeadband
import com.talvelix.headband.domain.usecases.GetHeadbands
import com.talvelix.headband.domain.usecases.ObserveHeadband
import com.talvelix.headband.domain.usecases.SaveHeadband
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import java.util.UUID

/**
 * Names the session-scoped Retrofit client; the HeadbandApi factory looks it up by this qualifier.
 */
val HEADBAND_HTTP_CLIENT: StringQualifier = named("HEADBAND_HTTP_CLIENT")
val HEADBAND_HTTP_CLIENT_LOG_LEVEL: StringQualifier = named("HEADBAND_HTTP_CLIENT_LOG_LEVEL")

val headbandModule = module {

    single {
        Room
            .databaseBuilder(get<Context>(), HeadbandDatabase::class.java, "headband")
            .fallbackToDestructiveMigration()
            .build()
    }

    authSessionScope {
        // Created once per auth session scope, so the authenticator and base URL stay fixed for
        // that session.
        scoped(qualifier = HEADBAND_HTTP_CLIENT) {
            val environment = get<Environment>()
            createHttpClient(
                baseUrl = environment.apiUrl.toString(),
                environment = environment,
                authenticator = get<ApiAuthenticator>(),
                // Logging is off unless a level is registered under HEADBAND_HTTP_CLIENT_LOG_LEVEL
                logLevel = getOrNull<HttpLoggingInterceptor.Level>(HEADBAND_HTTP_CLIENT_LOG_LEVEL)
                    ?: HttpLoggingInterceptor.Level.NONE,
            )
        }
    }

    factory<HeadbandApi> {
        // Both lookups go through the session scope, not the root scope, because the qualified
        // client is registered only there.
        getAuthSessionScope().let { scope ->

            HeadbandApi(
                service = scope
                    .get<Retrofit>(HEADBAND_HTTP_CLIENT)
                    .create(HeadbandService::class.java),
                userId = scope.get<UUID>(AUTH_SESSION_USER_ID)
            )
        }
    }

    factory<HeadbandLocal> {
        // Each HeadbandLocal wraps the DAO of the single shared database.
        get<HeadbandDatabase>().headbandDao().run(::HeadbandLocal)
    }

    factory<HeadbandRepository> {
        HeadbandRepositoryImpl(
            local = get(),
            api = get()
        )
    }

    // These use cases take no constructor arguments and are created fresh on each injection.
    factory { DeleteHeadband() }
    factory { SaveHeadband() }
    factory { FetchServerPassword() }
    factory { GetHeadband() }
    factory { GetHeadbands() }
    factory { ObserveHeadband() }
}
