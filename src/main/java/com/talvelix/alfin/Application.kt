/*
 * Starts the Koin container with the feature modules, registers two extra loggers on Log.loggers,
 * then runs a one-shot migration before onCreate returns. The order matters: migrate() fetches the
 * DataStore from Koin, so startKoin must come first. Loggers are added before migrate() so that
 * they are already in the list when the migration message is logged.
 */
package com.talvelix.alfin

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.multidex.MultiDexApplication
import com.talvelix.alfin.local.BUILD_NUMBER
import com.talvelix.alfin.log.CrashLogger
import com.talvelix.alfin.log.RemoteLogger
import com.talvelix.auth.di.authModule
import com.talvelix.bluetooth.di.bluetoothModule
import com.talvelix.bluetooth.headband.di.bluetoothHeadbandModule
import com.talvelix.config.di.configModule
import com.talvelix.core.log.Log
import com.talvelix.dreemer.di.dreemerModule
import com.talvelix.headband.di.headbandModule
import com.talvelix.logs.di.logsModule
import com.talvelix.record.di.recordModule
import com.talvelix.reporting.di.reportingModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.context.startKoin

class Application : MultiDexApplication(), KoinComponent {

    override fun onCreate() {
        super.onCreate()

        // migrate() resolves the DataStore from this container under the APP_DATASTORE qualifier,
        // so one of these modules must provide it.
        startKoin {
            androidContext(this@Application)
            modules(
                authModule,
                logsModule,
                configModule,
                dreemerModule,
                headbandModule,
                reportingModule,
                recordModule,
                bluetoothModule,
                bluetoothHeadbandModule,
                appModule
            )
        }

        Log.loggers.apply {
            add(CrashLogger())
            add(RemoteLogger())
        }

        migrate()
    }

    /**
     * Place for one-shot data migrations between releases.
     * Logs when the stored build number is missing or older, then stores the current one.
     */
    private fun migrate() = runBlocking {
        // runBlocking holds the thread running onCreate until both the read and the write finish,
        // so the stored number is up to date before any other startup code runs.
        val appDataStore = getKoin().get<DataStore<Preferences>>(APP_DATASTORE)
        // first() takes a single snapshot of the preferences. On a fresh install the key is
        // absent, so lastRun is null.
        val lastRun = appDataStore.data.first()[BUILD_NUMBER]

        // For example, a stored value of 11650 logs "Migration 11650 -> 11711", and null logs
        // "Migration null -> 11711". A stored value of 11711 or higher logs nothing.
        if (lastRun == null || lastRun < 11711) {
            Log.i("Migration $lastRun -> 11711")
        }

        // The value is written on every launch, including when the stored number is higher, which
        // then becomes 11711.
        appDataStore.edit { it[BUILD_NUMBER] = 11711 }
    }
}
