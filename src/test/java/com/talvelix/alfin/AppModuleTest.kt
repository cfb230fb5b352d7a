/*
 * Checks that the app's Koin modules can build every class the app injects. The test sets the API
 * URL property and grants INTERNET. It then starts Koin, saves a credential and a token, opens the
 * session scope and only after that resolves a fixed list of classes. A missing or unresolvable
 * definition makes get throw, which fails the test. tearDown stops Koin and clears the property,
 * so the next test starts with neither.
 */
package com.talvelix.alfin

import android.Manifest
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.common.truth.Truth.assertThat
import com.talvelix.alfin.analytics.Analytics
import com.talvelix.alfin.domain.services.AutoCheckWifiService
import com.talvelix.alfin.domain.services.SyncService
import com.talvelix.alfin.domain.usecases.DeleteHeadband
import com.talvelix.alfin.domain.usecases.GetHeadband
import com.talvelix.alfin.domain.usecases.IsSignedIn
import com.talvelix.alfin.domain.usecases.ObserveHeadband
import com.talvelix.alfin.domain.usecases.SignIn
import com.talvelix.alfin.domain.usecases.SignOutAndClear
import com.talvelix.auth.data.local.AuthLocal
import com.talvelix.auth.di.authModule
import com.talvelix.auth.di.createAuthSessionScope
import com.talvelix.auth.domain.entities.AuthCredential
import com.talvelix.auth.domain.entities.AuthToken
import com.talvelix.auth.domain.repositories.AuthRepository
import com.talvelix.bluetooth.BluetoothManager
import com.talvelix.bluetooth.di.bluetoothModule
import com.talvelix.bluetooth.headband.di.bluetoothHeadbandModule
import com.talvelix.bluetooth.headband.domain.managers.HardwareManager
import com.talvelix.bluetooth.headband.domain.managers.PairingManager
import com.talvelix.bluetooth.headband.domain.managers.RecordManager
import com.talvelix.bluetooth.headband.domain.managers.WifiManager
import com.talvelix.bluetooth.headband.domain.services.AutoPairingService
import com.talvelix.config.di.configModule
import com.talvelix.config.domain.repositories.ConfigRepository
import com.talvelix.config.domain.usecases.FetchRemoteConfig
import com.talvelix.config.domain.usecases.GetConfig
import com.talvelix.config.domain.usecases.ObserveConfig
import com.talvelix.core.Environment
import com.talvelix.core.permission.PermissionsManager
import com.talvelix.dreemer.di.dreemerModule
import com.talvelix.dreemer.domain.repositories.DreemerRepository
import com.talvelix.dreemer.domain.usecases.GetDreemer
import com.talvelix.headband.di.headbandModule
import com.talvelix.headband.domain.repositories.HeadbandRepository
import com.talvelix.logs.di.logsModule
import com.talvelix.logs.domain.services.LogsService
import com.talvelix.record.di.recordModule
import com.talvelix.record.domain.repositories.RecordRepository
import com.talvelix.record.domain.usecases.GetHypnogram
import com.talvelix.record.domain.usecases.GetRecord
import com.talvelix.record.domain.usecases.ObserveRecords
import com.talvelix.reporting.di.reportingModule
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain android.app.Application is used, so this test's own startKoin is the only Koin start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppModuleTest : KoinComponent {

    @After
    fun tearDown() {
        // Koin is global, and without stopKoin the next test's startKoin would fail because Koin
        // is already started.
        stopKoin()
        // The property is set inside the test, and without clearing it here it would leak into
        // later tests in the same JVM.
        System.clearProperty("talvelix.apiUrl")
    }

    @Test
    fun `the app's modules resolve everything its classes inject`() = runBlocking {
        // The property is set before startKoin, so the Environment definition sees this URL, which
        // the assertion below checks came through.
        System.setProperty("talvelix.apiUrl", "http://127.0.0.1:8080/api/")
        // A normal permission, granted at install on a device (PostHog checks it).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        // The module list of Application.onCreate
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(
                authModule, logsModule, configModule, dreemerModule, headbandModule, reportingModule,
                recordModule, bluetoothModule, bluetoothHeadbandModule, appModule
            )
        }
        // Session-bound definitions need a signed-in user and an open session scope.
        get<AuthLocal>().saveCredential(AuthCredential.EmailPassword("a@b.example", "secret"))
        // The token's UUID is random because nothing below compares it.
        get<AuthLocal>().saveToken(AuthToken(UUID.randomUUID(), "token", "api.example"))
        // The scope must be opened after both saves and before the resolutions below.
        createAuthSessionScope()

        // Resolves the DataStore qualified by APP_DATASTORE, and get throws if no definition
        // carries that qualifier.
        get<DataStore<Preferences>>(APP_DATASTORE)
        assertThat(get<Environment>().apiUrl).isEqualTo(URL("http://127.0.0.1:8080/api/"))
        // Ties the Environment's build code to BuildConfig.VERSION_CODE of the build under test.
        assertThat(get<Environment>().appBuildCode).isEqualTo(BuildConfig.VERSION_CODE)
        // SyncService must be a single: two gets return the same instance rather than a new one
        // per injection.
        assertThat(get<SyncService>()).isSameInstanceAs(get<SyncService>())
        // Each class is resolved as Any through its KClass, and a definition missing from every
        // module, or one whose own dependencies are missing, throws and fails the test. Both
        // SignIn types and both RecordRepository types are listed by package because they are
        // distinct types.
        listOf(
            Analytics::class, PermissionsManager::class, AutoCheckWifiService::class, DeleteHeadband::class,
            GetHeadband::class, IsSignedIn::class, ObserveHeadband::class, SignIn::class, SignOutAndClear::class,
            com.talvelix.auth.domain.usecases.SignIn::class, AuthRepository::class, ConfigRepository::class,
            GetConfig::class, ObserveConfig::class, FetchRemoteConfig::class, GetDreemer::class,
            DreemerRepository::class, HeadbandRepository::class, RecordRepository::class,
            com.talvelix.reporting.domain.repositories.RecordRepository::class, ObserveRecords::class,
            GetRecord::class, GetHypnogram::class, LogsService::class, BluetoothManager::class,
            PairingManager::class, RecordManager::class, HardwareManager::class, WifiManager::class,
            AutoPairingService::class,
        ).forEach { getKoin().get<Any>(it) }
    }
}
