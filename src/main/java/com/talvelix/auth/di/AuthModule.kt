/*
 * Wires the auth feature into Koin: a Retrofit client aimed at the environment's login URL feeds
 * the API wrapper, and a secure preferences store feeds the local store. Both combine into the
 * repository that the shared authenticator uses. Qualifiers keep this client and store apart from
 * others in the graph, and session values come from the authenticator's current token.
 */
package com.talvelix.auth.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.talvelix.auth.data.ApiAuthenticator
import com.talvelix.auth.data.api.AuthApi
import com.talvelix.auth.data.api.AuthService
import com.talvelix.auth.data.local.AuthLocal
import com.talvelix.auth.data.repositories.AuthRepositoryImpl
import com.talvelix.auth.domain.repositories.AuthRepository
import com.talvelix.auth.domain.usecases.IsSignedIn
import com.talvelix.auth.domain.usecases.SignIn
import com.talvelix.auth.domain.usecases.SignOut
import com.talvelix.auth.domain.usecases.SignUp
import com.talvelix.core.Environment
import com.talvelix.core.ext.createSecureDataStore
import com.talvelix.core.network.createHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val AUTH_DATASTORE: StringQualifier = named("AUTH_DATASTORE")

val AUTH_HTTP_CLIENT: StringQualifier = named("AUTH_HTTP_CLIENT")

val AUTH_HTTP_CLIENT_LOG_LEVEL: StringQualifier = named("AUTH_HTTP_CLIENT_LOG_LEVEL")

val authModule: Module = module {
    single(AUTH_HTTP_CLIENT) {
        val environment = get<Environment>()
        val loginUrl = environment.loginUrl.toString()
        // Logging stays off unless some module binds a level under this qualifier.
        val logLevel = getOrNull<HttpLoggingInterceptor.Level>(AUTH_HTTP_CLIENT_LOG_LEVEL) ?: HttpLoggingInterceptor.Level.NONE
        createHttpClient(baseUrl = loginUrl, environment = environment, logLevel = logLevel)
    }

    // As a single, every AuthLocal shares one store for the "auth" file.
    single<DataStore<Preferences>>(AUTH_DATASTORE) {
        get<Context>().createSecureDataStore("auth")
    }

    factory {
        AuthApi(service = get<Retrofit>(AUTH_HTTP_CLIENT).create(AuthService::class.java))
    }

    factory {
        AuthLocal(dataStore = get(AUTH_DATASTORE))
    }

    factory {
        // The cast registers the binding under the interface type, so callers asking for
        // AuthRepository get this implementation.
        AuthRepositoryImpl(api = get(), local = get()) as AuthRepository
    }

    single {
        ApiAuthenticator(authRepository = get())
    }

    // Values of the signed-in session, read from the current auth token
    authSessionScope {
        // A token must exist when this is first resolved in the scope; with none, the !! throws a
        // NullPointerException.
        scoped(AUTH_SESSION_USER_ID) { get<ApiAuthenticator>().getAuthToken()!!.userId }

        scoped(AUTH_SESSION_API_DOMAIN) { get<ApiAuthenticator>().getAuthToken()!!.apiDomain }
    }

    // Each factory hands out a fresh use-case instance on every request.
    factory {
        IsSignedIn()
    }

    factory {
        SignUp()
    }

    factory {
        SignIn()
    }

    factory {
        SignOut()
    }
}
