package com.talvelix.alfin

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.posthog.android.PostHog
import com.talvelix.alfin.analytics.Analytics
import com.talvelix.alfin.domain.services.AutoCheckWifiService
import com.talvelix.alfin.domain.services.SyncService
import com.talvelix.alfin.domain.usecases.DeleteHeadband
import com.talvelix.alfin.domain.usecases.GetHeadband
import com.talvelix.alfin.domain.usecases.IsSignedIn
import com.talvelix.alfin.domain.usecases.ObserveHeadband
import com.talvelix.alfin.domain.usecases.SignIn
import com.talvelix.alfin.domain.usecases.SignOutAndClear
import com.talvelix.alfin.domain.usecases.UploadRecords
import com.talvelix.auth.data.api.responses.API_DOMAIN
import com.talvelix.core.Environment
import com.talvelix.core.permission.PermissionsManager
import java.net.URL
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

val APP_DATASTORE = named("APP_DATASTORE")

/**
 * One DataStore per process for the "app" file, like the other modules' stores.
 */
private val Context.appDataStore: DataStore<Preferences> by preferencesDataStore("app")

val appModule = module {
    single(APP_DATASTORE) { get<Context>().appDataStore }

    // The backend's URLs are settings (system properties); without them the code's default domain.
    single {
        Environment(
            loginUrl = URL(System.getProperty("talvelix.loginUrl") ?: "https://$API_DOMAIN/"),
            apiUrl = URL(System.getProperty("talvelix.apiUrl") ?: "https://$API_DOMAIN/"),
            appName = BuildConfig.APPLICATION_ID,
            appVersion = BuildConfig.VERSION_NAME,
            appBuildCode = BuildConfig.VERSION_CODE,
        )
    }

    // PostHog's project key and host are settings too; events go to this machine unless a host is
    // given. PostHog allows one client per key at a time: closing Koin shuts it down.
    single {
        PostHog.Builder(
            get<Context>(),
            System.getProperty("talvelix.posthog.key") ?: "POSTHOG_KEY_PLACEHOLDER",
            System.getProperty("talvelix.posthog.host") ?: "http://127.0.0.1",
        ).build()
    } onClose { it?.shutdown() }
    single { Analytics(get()) }

    single { PermissionsManager(get()) }

    // One instance each: the view models that start, stop and watch them must share it.
    single { SyncService() }
    single { AutoCheckWifiService() }

    factory { DeleteHeadband() }
    factory { GetHeadband() }
    factory { IsSignedIn() }
    factory { ObserveHeadband() }
    factory { SignIn() }
    factory { SignOutAndClear() }
    factory { UploadRecords() }
}
