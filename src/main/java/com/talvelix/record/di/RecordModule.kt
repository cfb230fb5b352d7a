/*
 * Wires the record feature into Koin: a Retrofit client bound to the auth session scope, one Room
 * database for the app, and factories for the API, local, repository and use-case layers. Both API
 * factories resolve their Retrofit client through authSessionScope, so each API object is tied to
 * the current session. The database is a single and outlives sessions. Each repository pairs an
 * API object with a local object built from that database's DAOs.
 */
package com.talvelix.record.di

import android.content.Context
import androidx.room.Room
import com.talvelix.auth.data.ApiAuthenticator
import com.talvelix.auth.di.AUTH_SESSION_USER_ID
import com.talvelix.auth.di.authSessionScope
import com.talvelix.core.Environment
import com.talvelix.core.network.Authenticator
import com.talvelix.core.network.createHttpClient
import com.talvelix.record.data.HypnogramRepositoryImpl
import com.talvelix.record.data.RecordRepositoryImpl
import com.talvelix.record.data.api.HypnogramApi
import com.talvelix.record.data.api.HypnogramService
import com.talvelix.record.data.api.RecordApi
import com.talvelix.record.data.api.RecordService
import com.talvelix.record.data.local.HypnogramLocal
import com.talvelix.record.data.local.RecordDatabase
import com.talvelix.record.data.local.RecordLocal
import com.talvelix.record.domain.repositories.HypnogramRepository
import com.talvelix.record.domain.repositories.RecordRepository
import com.talvelix.record.domain.usecases.AddRecordToUpload
import com.talvelix.record.domain.usecases.GetHypnogram
import com.talvelix.record.domain.usecases.GetRecord
import com.talvelix.record.domain.usecases.GetRecords
import com.talvelix.record.domain.usecases.ObserveRecords
import com.talvelix.record.domain.usecases.UploadRecords
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import java.util.UUID

/**
 * Qualifier that separates this feature's Retrofit instance from any other Retrofit bound in the
 * same scope.
 */
val RECORD_HTTP_CLIENT: StringQualifier = named("RECORD_HTTP_CLIENT")
/**
 * Optional binding; when nothing is registered under this qualifier, the client falls back to
 * Level.NONE.
 */
val RECORD_HTTP_CLIENT_LOG_LEVEL: StringQualifier = named("RECORD_HTTP_CLIENT_LOG_LEVEL")

val recordModule = module {

    authSessionScope {
        // Scoped, so one Retrofit is built per session scope and reused by every API factory in
        // that session.
        scoped<Retrofit>(RECORD_HTTP_CLIENT) {
            val environment = get<Environment>()

            // getOrNull keeps a missing log-level binding from failing resolution; the elvis then
            // picks NONE.
            createHttpClient(
                baseUrl = environment.apiUrl.toString(),
                environment = environment,
                authenticator = get<ApiAuthenticator>() as Authenticator,
                logLevel = getOrNull<HttpLoggingInterceptor.Level>(RECORD_HTTP_CLIENT_LOG_LEVEL)
                    ?: HttpLoggingInterceptor.Level.NONE,
            )
        }
    }

    single<RecordDatabase> {
        // With fallbackToDestructiveMigration, a schema version change that has no migration drops
        // and recreates the tables, so locally stored data is lost.
        Room.databaseBuilder(
            get<Context>(),
            RecordDatabase::class.java,
            "record",
        ).fallbackToDestructiveMigration().build()
    }

    factory<RecordApi> {
        // Inside authSessionScope, get() resolves against the session scope, so each RecordApi uses
        // the current session's Retrofit client and user id.
        authSessionScope {
            val service = get<Retrofit>(RECORD_HTTP_CLIENT).create(RecordService::class.java)
            RecordApi(
                service = service,
                userId = get<UUID>(AUTH_SESSION_USER_ID)
            )
        }
    }

    factory<RecordLocal> {
        // Both DAOs come from the one database single, so every RecordLocal shares the same
        // underlying tables.
        RecordLocal(
            recordDao = get<RecordDatabase>().recordDao(),
            recordUploadDao = get<RecordDatabase>().recordUploadDao()
        )
    }

    factory<RecordRepository> {
        RecordRepositoryImpl(
            api = get<RecordApi>(),
            local = get<RecordLocal>(),
        )
    }

    factory<HypnogramApi> {
        // Works like the RecordApi factory but passes no user id, so this API is not tied to a
        // user by construction.
        authSessionScope {
            val service = get<Retrofit>(RECORD_HTTP_CLIENT).create(HypnogramService::class.java)
            HypnogramApi(
                service = service
            )
        }
    }

    factory<HypnogramLocal> {
        HypnogramLocal(get<RecordDatabase>().hypnogramDao())
    }

    factory<HypnogramRepository> {
        HypnogramRepositoryImpl(
            api = get<HypnogramApi>(),
            local = get<HypnogramLocal>(),
        )
    }

    // Use cases take no constructor arguments; as factories, each injection creates a new
    // instance.
    factory<AddRecordToUpload> {
        AddRecordToUpload()
    }

    factory<GetRecord> {
        GetRecord()
    }

    factory<GetRecords> {
        GetRecords()
    }

    factory<ObserveRecords> {
        ObserveRecords()
    }

    factory<UploadRecords> {
        UploadRecords()
    }

    factory<GetHypnogram> {
        GetHypnogram()
    }
}
