package com.talvelix.alfin

import android.Manifest
import android.bluetooth.BluetoothAdapter
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import com.talvelix.bluetooth.Bluetooth
import com.talvelix.bluetooth.headband.domain.services.AutoPairingService
import com.talvelix.bluetooth.headband.domain.managers.PairingManager
import com.talvelix.alfin.domain.services.AutoCheckWifiService
import com.talvelix.alfin.domain.services.SyncService
import com.talvelix.alfin.domain.usecases.SignIn
import com.talvelix.alfin.ui.MainActivity
import com.talvelix.auth.domain.entities.AuthCredential
import com.talvelix.core.Result
import com.talvelix.core.log.Log
import com.talvelix.core.service.Service
import com.talvelix.logs.domain.services.LogsService
import com.talvelix.host.Screen
import com.talvelix.stubs.backend.BackendStub
import com.talvelix.stubs.headband.Headband
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app as its host runs it: its own Application (started by Robolectric before each test, with
 * the backend stand-in's URLs as settings) and main activity, beside the headband stand-in.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestCase {

    companion object {
        lateinit var backend: BackendStub

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStub.start()
            System.setProperty("talvelix.loginUrl", backend.loginUrl)
            System.setProperty("talvelix.apiUrl", backend.apiUrl)
            System.setProperty("talvelix.posthog.host", backend.url.removeSuffix("/"))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        const val EMAIL = "sam.sleeper@example.com"
        const val PASSWORD = "moonlight42"
    }

    protected val headband = Headband()
    protected lateinit var activity: MainActivity

    @Before
    fun grantNormalPermissions() {
        // Android grants the normal permissions of the manifest at install.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }

    @After
    fun tearDown() {
        // The app's process ends here: its services, which outlive Koin, stop with it.
        listOf(SyncService::class, AutoPairingService::class, AutoCheckWifiService::class, LogsService::class)
            .forEach { getKoin().getOrNull<Service>(it)?.stop() }
        headband.detach()
        // Each preferences DataStore is one per process, so it outlives this test's app: emptied while
        // the main looper runs, where an edit of the app's own may be waiting to finish first.
        val stores = getKoin().getAll<DataStore<Preferences>>()
        val cleared = CoroutineScope(Dispatchers.IO).launch { stores.forEach { store -> store.edit { it.clear() } } }
        check(Screen.until(10_000) { cleared.isCompleted }) { "The preferences stores were not emptied" }
        stopKoin()
        Log.loggers.clear()
    }

    /** Signs in with the stand-in's account through the app's own use case, as sign-in does. */
    protected fun signIn(): Result<Unit> = runBlocking {
        KoinJavaComponent.get<SignIn>(SignIn::class.java).execute(AuthCredential.EmailPassword(EMAIL, PASSWORD))
    }

    /** Android's permission screen: grants the Bluetooth permissions, as a person who allowed them before. */
    protected fun grantBluetooth() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)

    /** Switches [band] on and pairs it over [methods] through the app's PairingManager, as the pairing tutorial does. */
    protected fun pairHeadband(band: Headband = headband, methods: Set<Bluetooth> = setOf(Bluetooth.LowEnergy)) = run {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        band.attach()
        runBlocking { KoinJavaComponent.get<PairingManager>(PairingManager::class.java).establishPairing(null, methods) }
    }

    /** The destination the main navigation graph shows. */
    protected fun destination() =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController.currentDestination?.id

    /** Starts the main activity and lets the splash route (it waits a second). */
    protected fun launch(settle: Long = 1500): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle(settle)
        return activity
    }
}
