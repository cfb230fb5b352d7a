/*
 * Decides where the app goes after the splash and posts that route. It waits for both a minimum
 * delay and the sign-in check, then tags crash reports and analytics with the signed-in user.
 * launch and showConfig both cancel the running job, so a config tap before the decision keeps the
 * automatic route from being posted. A repeated launch replaces the earlier job.
 */
package com.talvelix.alfin.ui.splash

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvelix.alfin.APP_DATASTORE
import com.talvelix.alfin.analytics.Analytics
import com.talvelix.alfin.domain.usecases.IsSignedIn
import com.talvelix.alfin.local.NIGHT_MODE
import com.talvelix.alfin.ui.core.Route
import com.talvelix.alfin.ui.core.lifecycle.ViewModel
import com.talvelix.alfin.util.CrashUtils
import com.talvelix.auth.di.AUTH_SESSION_USER_ID
import com.talvelix.auth.di.getAuthSessionScopeOrNull
import com.talvelix.core.Environment
import com.talvelix.core.usecase.execute
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SplashViewModel : ViewModel(), KoinComponent {

    private var launchJob: Job? = null

    private val dataStore: DataStore<Preferences> by inject(APP_DATASTORE)

    private val isSignedIn: IsSignedIn by inject()
    private val analytics: Analytics by inject()

    fun launch() {
        launchJob?.cancel()
        launchJob = viewModelScope.launch {
            // Keep the splash visible for at least one second.
            val timeout = async { delay(1000L) }
            // Both tasks run at once, so the wait is the longer of the two: a 300 ms check still
            // waits 1000 ms, and a 2 s check waits 2 s.
            val job = async { isSignedIn.execute() }

            timeout.await()
            // A failed or null result counts as signed out.
            val signedIn = job.await().getOrNull() ?: false
            if (signedIn) {
                val authSession = getAuthSessionScopeOrNull()!!
                val userId = authSession.get<UUID>(AUTH_SESSION_USER_ID).toString()
                val environment = authSession.get<Environment>()

                CrashUtils.setUserId(userId)
                analytics.identify(userId, environment.apiUrl.host)
            }
            (route as MutableLiveData<Route>).value = when {
                !signedIn -> Route.Intro
                // Only the key's presence in the first preferences snapshot matters, not its
                // stored value.
                dataStore.data.map { NIGHT_MODE in it }.first() -> Route.NightMode
                else -> Route.Home
            }
        }
    }

    fun showConfig() {
        // Cancelling here stops a pending launch from overwriting Config once its delay ends.
        launchJob?.cancel()
        (route as MutableLiveData<Route>).value = Route.Config
    }
}
