/*
 * Runs an email-and-password sign-in form. The editable email and password fields feed validity
 * flags through map. submit runs the SignIn use case in viewModelScope. On success it reads the
 * user id and environment from the auth session scope, tags crash reports and analytics, then
 * posts Route.Home. On failure it clears the loading flag and posts the error.
 */
package com.talvelix.alfin.ui.ftu.signin

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.talvelix.alfin.analytics.Analytics
import com.talvelix.alfin.domain.usecases.SignIn
import com.talvelix.alfin.ui.core.Route
import com.talvelix.alfin.ui.core.lifecycle.ViewModel
import com.talvelix.alfin.util.CrashUtils
import com.talvelix.auth.di.AUTH_SESSION_USER_ID
import com.talvelix.auth.di.getAuthSessionScopeOrNull
import com.talvelix.auth.domain.entities.AuthCredential
import com.talvelix.core.Environment
import com.talvelix.core.error.ErrorException
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import java.util.UUID

class SignInViewModel : ViewModel() {

    private val signIn by inject<SignIn>()

    private val analytics by inject<Analytics>()

    val email = MutableLiveData("")
    /**
     * Recomputed on every email change; the initial empty string does not match the pattern, so
     * this starts false.
     */
    val isEmailValid: LiveData<Boolean> = email.map { email ->
        Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    val password = MutableLiveData("")
    /**
     * Six characters is the minimum: "abc12" maps to false, "abc123" to true.
     */
    val isPasswordValid: LiveData<Boolean> = password.map { password ->
        password.length >= 6
    }

    // Exposed read-only; written through its mutable instance
    val isLoading: LiveData<Boolean> = MutableLiveData(false)

    /**
     * Uses whatever email and password hold at call time; the validity flags are not consulted
     * here.
     */
    fun submit() {
        (isLoading as MutableLiveData<Boolean>).value = true
        viewModelScope.launch {
            val result = signIn.execute(AuthCredential.EmailPassword(email.value!!, password.value!!))

            if (result.isSuccess) {
                // The session scope is read only after a successful sign-in, so the user id and
                // environment come from the new session.
                val authSessionScope = getAuthSessionScopeOrNull()!!
                val userIdStr = authSessionScope.get<UUID>(AUTH_SESSION_USER_ID).toString()
                val environment = authSessionScope.get<Environment>()
                CrashUtils.setUserId(userIdStr)
                // Identifies the user to analytics by the id string together with only the host
                // part of the environment's API URL.
                analytics.identify(userIdStr, environment.apiUrl.host)
                (route as MutableLiveData<Route>).value = Route.Home
            } else {
                (isLoading as MutableLiveData<Boolean>).value = false
                (error as MutableLiveData<ErrorException>).value = result.errorOrNull()!!
            }
        }
    }
}
