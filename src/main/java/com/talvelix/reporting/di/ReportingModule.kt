/*
 * Wires the reporting feature into Koin: one Room database, DAO wrappers for local storage, a
 * remote record API tied to the signed-in session, two repositories and four use cases. Records
 * reach the repository from both the local store and the API. The API's Retrofit client and user
 * id are only defined inside the auth session scope, so the API must be resolved while such a
 * scope is available. Everything else is app-wide, and state is shared only through the database
 * singleton.
 */
package com.talvelix.reporting.di

import android.content.Context
import androidx.room.Room
import com.talvelix.auth.data.ApiAuthenticator
import com.talvelix.auth.di.AUTH_SESSION_USER_ID
import com.talvelix.auth.di.authSessionScope
import com.talvelix.auth.di.getAuthSessionScope
import com.talvelix.core.Environment
import com.talvelix.core.network.createHttpClient
import com.talvelix.reporting.data.api.RecordApi
import com.talvelix.reporting.data.api.RecordService
import com.talvelix.reporting.data.local.RecordLocal
import com.talvelix.reporting.data.local.ReportLocal
import com.talvelix.reporting.data.local.ReportingDatabase
import com.talvelix.reporting.data.repositories.RecordRepositoryImpl
import com.talvelix.reporting.data.repositories.ReportRepositoryImpl
import com.talvelix.reporting.domain.repositories.RecordRepository
import com.talvelix.reporting.domain.repositories.ReportRepository
import com.talvelix.reporting.domain.usecases.AddRecordToUpload
import com.talvelix.reporting.domain.usecases.GetAllNightReports
import com.talvelix.reporting.domain.usecases.GetNightReport
import com.talvelix.reporting.domain.usecases.UploadRecords
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import java.util.UUID

/**
 * Qualifier that keeps this feature's Retrofit instance apart from other Retrofit definitions in
 * the graph.
 */
val REPORTING_HTTP_CLIENT = named("REPORTING_HTTP_CLIENT")
// by default, log level is None
val REPORTING_HTTP_CLIENT_LOG_LEVEL = named("REPORTING_HTTP_CLIENT_LOG_LEVEL")

val reportingModule = module {
    authSessionScope {
        // Scoped, so each auth session builds its own client with the session's authenticator and
        // drops it when the scope closes.
        scoped(REPORTING_HTTP_CLIENT) {
            val environment = get<Environment>()
            createHttpClient(
                baseUrl = environment.apiUrl.toString(),
                environment = environment,
                authenticator = get<ApiAuthenticator>(),
                logLevel = getOrNull(REPORTING_HTTP_CLIENT_LOG_LEVEL)
                    ?: HttpLoggingInterceptor.Level.NONE
            )
        }
    }

    single<ReportingDatabase> {
        // With destructive fallback, a schema version change without a migration drops and
        // recreates the tables, so unsent records and stored reports are lost.
        Room.databaseBuilder(get<Context>(), ReportingDatabase::class.java, "reporting")
            .fallbackToDestructiveMigration()
            .build()
    }

    // --[ Local storage ]---------------------------------------------------------------------------------------------

    factory { RecordLocal(get<ReportingDatabase>().recordDao(), get<ReportingDatabase>().recordUploadDao()) }

    // --[ Remote storage ]--------------------------------------------------------------------------------------------

    factory<RecordApi> {
        // Running inside the session scope lets these get calls find the qualified Retrofit and
        // the session user id, which the root module does not define.
        getAuthSessionScope().run {
            RecordApi(
                get<Retrofit>(REPORTING_HTTP_CLIENT).create(RecordService::class.java),
                get<UUID>(AUTH_SESSION_USER_ID)
            )
        }
    }

    // --[ Repositories ]----------------------------------------------------------------------------------------------

    factory { ReportLocal(get<ReportingDatabase>().nightReportDao()) }

    // Factories give every injection a new repository instance; the data behind them comes from
    // the shared database.
    factory<ReportRepository> { ReportRepositoryImpl(get<ReportLocal>()) }
    factory<RecordRepository> {
        RecordRepositoryImpl(
            get<RecordLocal>(),
            get<RecordApi>()
        )
    }

    // --[ Use cases ]------------------------------------------------------------------------------------------------

    factory { AddRecordToUpload() }
    factory { UploadRecords() }

    factory { GetAllNightReports() }
    factory { GetNightReport() }
}
