/*
 * Launches the app through AppTestCase and checks what its start does: it registers its loggers
 * and stores its build number. The splash then routes to Intro when signed out, to Home when
 * signed in, and to Night mode once that key is present.
 */
package com.talvelix.alfin

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.common.truth.Truth.assertThat
import com.talvelix.alfin.local.BUILD_NUMBER
import com.talvelix.alfin.local.NIGHT_MODE
import com.talvelix.alfin.log.CrashLogger
import com.talvelix.alfin.log.RemoteLogger
import com.talvelix.core.ext.get
import com.talvelix.core.log.Log
import com.talvelix.host.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.java.KoinJavaComponent

class AppStartTest : AppTestCase() {

    /**
     * Read through Koin on each access, so it is the store of the app running the current test.
     */
    private val appDataStore: DataStore<Preferences>
        get() = KoinJavaComponent.get(DataStore::class.java, APP_DATASTORE)

    @Test
    fun `the app starts its loggers and stores its build, then the splash shows Intro when signed out`() {
        assertThat(Log.loggers.map { it::class }).containsAtLeast(CrashLogger::class, RemoteLogger::class)
        assertThat(appDataStore[BUILD_NUMBER]).isEqualTo(11711)
        // A 300 ms settle leaves the splash showing, so Log in is absent; a further 1200 ms lets
        // it route to Intro.
        launch(settle = 300)
        assertThat(Screen.shows("Log in")).isFalse()
        Screen.settle(1200)
        assertThat(Screen.shows("Log in")).isTrue()
        assertThat(destination()).isEqualTo(R.id.screenIntro)
    }

    @Test
    fun `the splash routes to Home when signed in, and to Night mode when its key is set`() {
        grantBluetooth()
        signIn()
        launch()
        assertThat(destination()).isEqualTo(R.id.screenHome)
        pairHeadband()
        // The key being present routes to Night mode even though it is set to false.
        runBlocking { appDataStore.edit { it[NIGHT_MODE] = false } }
        launch()
        assertThat(destination()).isEqualTo(R.id.screenNightMode)
    }
}
