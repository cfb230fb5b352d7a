/*
 * Drives the first screens a user meets on a launched MainActivity through Screen helpers. Each
 * test checks the navigation graph's destination and what the app stored: Config's switches in
 * ConfigRepository, the session and profile after sign-in, and the sign-in form's enabling rules.
 * The last tests cover how Location requests the Bluetooth permissions.
 */
package com.talvelix.alfin

import android.Manifest
import com.google.common.truth.Truth.assertThat
import com.talvelix.auth.di.getAuthSessionScopeOrNull
import com.talvelix.config.domain.repositories.ConfigRepository
import com.talvelix.dreemer.domain.repositories.DreemerRepository
import com.talvelix.host.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.get

/** Config, Intro, sign-in and Location, from the app's start. */
class FirstUseTest : AppTestCase(), KoinComponent {

    @Test
    fun `the third tap on the splash opens Config, whose manual switches are saved and read back`() {
        launch(settle = 300)
        // Three taps on the splash title open Config, and the same taps below reopen it.
        repeat(3) { Screen.tap("Alfin") }
        Screen.tap("Manual config")
        Screen.tap("Enable stimulations")
        activity.onBackPressedDispatcher.onBackPressed()
        // The repository is read only after leaving Config and settling, so its values are the
        // ones kept from the screen.
        Screen.settle()
        val config = get<ConfigRepository>(ConfigRepository::class.java)
        assertThat(runBlocking { config.hasUserConfig() && config.getConfig().headband.stimulations }).isTrue()

        repeat(3) { Screen.tap("Alfin") }
        assertThat(destination()).isEqualTo(R.id.screenConfig)
        // Both switches show as on again, so the reopened Config read the saved values back.
        assertThat(Screen.texts()).containsAtLeast("(on) Manual config", "(on) Enable stimulations")
    }

    @Test
    fun `Intro leads to sign-in, where the stand-in's account reaches Home with its session and profile`() {
        // Bluetooth is granted first, otherwise Home would send the signed-in user to Location, as
        // the tests below show.
        grantBluetooth()
        launch()
        Screen.tap("Log in")
        assertThat(destination()).isEqualTo(R.id.screenSignIn)
        Screen.type("E-mail", EMAIL)
        Screen.type("Password", PASSWORD)
        Screen.tap("@button")
        // Sign-in goes over the network to BackendStub, so the test waits for Home instead of
        // asserting at once.
        assertThat(Screen.until { destination() == R.id.screenHome }).isTrue()
        assertThat(getAuthSessionScopeOrNull()).isNotNull()
        // The profile loaded after sign-in carries the account's e-mail.
        assertThat(runBlocking { get<DreemerRepository>(DreemerRepository::class.java).observeDreemer().first() }.email)
            .isEqualTo(EMAIL)
    }

    @Test
    fun `sign-in keeps its button off for an invalid e-mail or a short password, and shows the error of a wrong one`() {
        launch()
        Screen.tap("Log in")
        val button = Screen.find("@button")!!
        // An address with no domain keeps the button off even with a valid password.
        Screen.type("E-mail", "sam.sleeper@")
        Screen.type("Password", PASSWORD)
        assertThat(button.isEnabled).isFalse()
        Screen.type("E-mail", EMAIL)
        // A five-character password keeps the button off even with a valid e-mail.
        Screen.type("Password", "moon4")
        assertThat(button.isEnabled).isFalse()
        // A longer password enables the button, but it is not the account's password, so sign-in
        // fails and the error dialog shows.
        Screen.type("Password", "moonlight")
        assertThat(button.isEnabled).isTrue()
        Screen.tap("@button")
        assertThat(Screen.until { Screen.shows("password is wrong") }).isTrue()
        Screen.tap("OK")
        assertThat(destination()).isEqualTo(R.id.screenSignIn)
        // After the dialog is dismissed, the form stays filled and the button stays on.
        assertThat(button.isEnabled).isTrue()
    }

    @Test
    fun `Home without the Bluetooth permissions opens Location, which asks them until they are granted`() {
        signIn()
        launch()
        assertThat(destination()).isEqualTo(R.id.screenLocation)
        Screen.tap("Allow")
        // The permission request arrives asynchronously, so the test waits for it before checking
        // which permissions were asked.
        assertThat(Screen.until { Screen.permissionsAsked() != null }).isTrue()
        assertThat(Screen.permissionsAsked())
            .containsExactly(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        Screen.answerPermissions(grant = false)
        // Refusing leaves Location in place, and tapping Allow asks again.
        assertThat(destination()).isEqualTo(R.id.screenLocation)
        Screen.tap("Allow")
        assertThat(Screen.until { Screen.permissionsAsked() != null }).isTrue()
        Screen.answerPermissions(grant = true)
        assertThat(Screen.until { destination() == R.id.screenHome }).isTrue()
    }

    @Test
    fun `Bluetooth allowed in the system's settings meanwhile, Location's button goes Home without asking`() {
        signIn()
        launch()
        assertThat(destination()).isEqualTo(R.id.screenLocation)
        // Granted after launch, as if from system settings, so Location is still showing but its
        // button skips the request.
        grantBluetooth()
        Screen.tap("Allow")
        assertThat(Screen.until { destination() == R.id.screenHome }).isTrue()
        // Null means no permission request was made.
        assertThat(Screen.permissionsAsked()).isNull()
    }
}
