/*
 * Robolectric base class for tests that run the data modules through Koin against a BackendStub.
 * JUnit builds a new instance for each test method, so each test gets its own stub, started with
 * the instance. Koin is started before the test and stopped after it, together with the stub.
 * signIn is called before any session-bound definition is used, because it opens the auth session
 * scope once sign-in succeeds.
 */
package com.talvelix

import android.app.Application
import com.talvelix.auth.di.authModule
import com.talvelix.auth.di.createAuthSessionScope
import com.talvelix.auth.domain.entities.AuthCredential
import com.talvelix.auth.domain.usecases.SignIn
import com.talvelix.config.di.configModule
import com.talvelix.core.Environment
import com.talvelix.dreemer.di.dreemerModule
import com.talvelix.headband.di.headbandModule
import com.talvelix.logs.di.logsModule
import com.talvelix.record.di.recordModule
import com.talvelix.reporting.di.reportingModule
import com.talvelix.stubs.backend.BackendStub
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.test.KoinTest
import org.koin.test.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The data modules in Koin as the app joins them, their Environment pointing at the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class BackendTest : KoinTest {
    /**
     * Started at construction, so the URLs that startModules reads already belong to a running
     * server.
     */
    val backend = BackendStub.start()

    @Before
    fun startModules() {
        // The Environment is built from this stub's URLs and registered below as a single, so
        // every definition that resolves Environment gets these URLs.
        val environment = Environment(URL(backend.loginUrl), URL(backend.apiUrl), "Alfin", "1.17.11", 11711)
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(authModule, logsModule, configModule, dreemerModule, headbandModule, reportingModule, recordModule,
                module { single { environment } })
        }
    }

    @After
    fun stopModules() {
        // Koin is global, so it must be stopped here or the next test's startKoin fails because
        // Koin is already started.
        stopKoin()
        // The stub stops only after Koin does, so no definition outlives the server it points at.
        backend.stop()
    }

    /** Signs in with the stand-in's account (see accounts.json) and opens the session, as the app's SignIn does. */
    fun signIn(password: String = PASSWORD) = runBlocking { get<SignIn>().execute(AuthCredential.EmailPassword(EMAIL, password)) }
        .also { if (it.isSuccess) createAuthSessionScope() }

    /**
     * These are the credentials of the account the stub accepts. signIn's password parameter lets
     * a test pass another one, and when the result is not a success no session scope is opened.
     */
    companion object {
        const val EMAIL = "sam.sleeper@example.com"
        const val PASSWORD = "moonlight42"
        val USER_ID: UUID = UUID.fromString("5b0f7c52-3a57-4f4e-9a43-2f3d1c0e8a11")
    }
}
