/*
 * Walks the tutorials reached from the Record tab and the Status screen through the UI, with a
 * headband object the tests attach, configure and inspect afterwards. phone() runs before each
 * test: it grants the Bluetooth and location permissions, turns Bluetooth on and signs in.
 * pairedHome() then pairs through the app's manager before launch(), while the pairing tests start
 * unpaired from launch(). bluetooth() changes the adapter and sends the matching broadcast.
 * waitFor() and back() wrap waits and system back, and a failed wait lists what the screen showed.
 */
package com.talvelix.alfin.ui.home.tutorial

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.google.common.truth.Truth.assertThat
import com.talvelix.alfin.AppTestCase
import com.talvelix.alfin.R
import com.talvelix.alfin.ui.core.Navigator
import com.talvelix.alfin.ui.core.Route
import com.talvelix.alfin.ui.home.tutorial.position.components.EegChartView
import com.talvelix.bluetooth.Bluetooth
import com.talvelix.bluetooth.headband.domain.services.AutoPairingService
import com.talvelix.config.domain.entities.Config
import com.talvelix.config.domain.usecases.SetUserConfig
import com.talvelix.core.service.Service
import com.talvelix.core.usecase.execute
import com.talvelix.host.Screen
import com.talvelix.stubs.headband.Headband
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class TutorialsTest : AppTestCase() {

    @Before
    fun phone() {
        // The user allowed Bluetooth and location on the Location screen; Bluetooth is on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION,
        )
        bluetooth(on = true)
        signIn()
    }

    /** Turns the phone's Bluetooth on or off and announces it, as the system does. */
    private fun bluetooth(on: Boolean) {
        // Both the shadow adapter state and the ACTION_STATE_CHANGED broadcast change, so code
        // that reads the adapter and code that listens for the broadcast see the same state.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on)
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF),
        )
    }

    /** Pairs [band] through the app's own manager, then opens Home. */
    private fun pairedHome(band: Headband = headband) {
        // Every Bluetooth method is allowed; the test stops here if pairing fails, before any
        // screen opens.
        assertThat(pairHeadband(band, Bluetooth.values().toSet()).isSuccess).isTrue()
        launch()
    }

    private fun waitFor(text: String, millis: Long = 20000) {
        // On timeout the message lists the screen's texts, which shows where the flow went
        // instead.
        if (!Screen.until(millis) { Screen.shows(text) }) throw AssertionError("No \"$text\" in ${Screen.texts()}")
    }

    /**
     * System back goes through the activity's dispatcher, then settle lets the next check see the
     * screen it leads to.
     */
    private fun back() = activity.onBackPressedDispatcher.onBackPressed().also { Screen.settle() }

    @Test
    fun `pairing from the Record tab pairs the headband, auto pairing paused meanwhile`() {
        headband.attach()
        launch()
        val autoPairing = get<AutoPairingService>(AutoPairingService::class.java)
        Screen.tap("Pair your headband")
        assertThat(Screen.shows("Bluetooth is on")).isTrue()
        // While the pairing tutorial is open the auto pairing service is paused; it is checked to
        // be running again once Done closes the tutorial.
        assertThat(autoPairing.status).isEqualTo(Service.Status.Paused)
        Screen.tap("Next")
        // This step offers no back button.
        assertThat(Screen.find("@buttonBack")).isNull()
        // Picks the headband model before the pairing instructions.
        Screen.tap("Talvelix 3")
        Screen.tap("Next")
        assertThat(Screen.shows("the light turns green")).isTrue()
        Screen.tap("Initiate pairing")
        waitFor("Headband paired")
        Screen.tap("Done")
        waitFor("Your headband is paired")
        assertThat(autoPairing.status).isEqualTo(Service.Status.Running)
    }

    @Test
    fun `pairing asks for Bluetooth, fails without a headband, and offers the devices when the config says so`() {
        // With showDeviceSelection set, the retry below lists the found headband by serial number,
        // and tapping it pairs.
        runBlocking { get<SetUserConfig>(SetUserConfig::class.java).execute(Config(headband = Config.Headband(showDeviceSelection = true))) }
        bluetooth(on = false)
        launch()
        Screen.tap("Pair your headband")
        assertThat(Screen.shows("Turn Bluetooth on")).isTrue()
        assertThat(Screen.find("Next")!!.isEnabled).isFalse()
        // The adapter already reads as enabled here; the screen is then awaited to switch to
        // Bluetooth is on after the broadcast below.
        assertThat(BluetoothAdapter.getDefaultAdapter().isEnabled).isTrue()
        bluetooth(on = true)
        waitFor("Bluetooth is on")
        Screen.tap("Next")
        Screen.tap("Talvelix 3")
        Screen.tap("Next")
        Screen.tap("Initiate pairing")
        // No headband is attached yet, so pairing must fail; the 30 s limit leaves room for the
        // search to end.
        waitFor("Pairing failed", 30000)
        assertThat(Screen.shows("Check that the light of your headband is green")).isTrue()
        // Attaching now lets the retry find the headband.
        headband.attach()
        Screen.tap("Try again")
        waitFor(headband.serialNumber)
        Screen.tap(headband.serialNumber)
        waitFor("Headband paired")
    }

    @Test
    fun `Wi-Fi from the Record tab joins a scanned network, then re-checks it`() {
        pairedHome()
        Screen.tap("Connect to Wi-Fi")
        Screen.tap("Configure Wi-Fi")
        waitFor("Maison")
        Screen.tap("Maison")
        Screen.type("@textFieldPassword", "correct horse")
        Screen.tap("Connect to Wi-Fi")
        waitFor("Connected to Maison")
        assertThat(headband.wifiSsid).isEqualTo("Maison")
        Screen.tap("Done")
        waitFor("Wi-Fi is connected")
        Screen.tap("Wi-Fi is connected")
        assertThat(Screen.shows("Your headband uses Maison")).isTrue()
        Screen.tap("Check Wi-Fi")
        waitFor("Congratulations, everything is set!")
    }

    @Test
    fun `each Wi-Fi failure the headband reports has its page`() {
        // Two more networks with their signal and joined values. Together with Cafe, which the
        // headband already lists, each must lead to the failure page paired with it in the loop
        // below.
        headband.networks += listOf(
            Headband.Network("Bureau", 0, -65, "", joined = 16),
            Headband.Network("Atelier", 0, -75, "", joined = 12),
        )
        pairedHome()
        Screen.tap("Connect to Wi-Fi")
        Screen.tap("Configure Wi-Fi")
        // Each failure page's Set up a new Wi-Fi goes back to the network list, so the next
        // network can be picked.
        for ((network, page) in listOf(
            "Cafe" to "No internet",
            "Bureau" to "Server not reachable",
            "Atelier" to "could not connect to Wi-Fi (HardwareFailure)",
        )) {
            waitFor(network)
            Screen.tap(network)
            Screen.tap("Connect to Wi-Fi")
            waitFor(page)
            Screen.tap("Set up a new Wi-Fi")
        }
        // The form: a wrong password goes back to it, as it was typed.
        waitFor("Other network")
        Screen.tap("Other network")
        Screen.type("@textFieldNetworkName", "Maison")
        (Screen.find("@listSecurity") as Spinner).setSelection(2)
        // Index 2 of the security list, set just above, is WPA2, as the form shows after the
        // retry; settle lets the selection take effect before the password is typed.
        Screen.settle()
        Screen.type("@textFieldPassword", "wrong horse")
        Screen.tap("Connect to Wi-Fi")
        waitFor("Network not reachable")
        Screen.tap("Try again")
        // Try again reopens the form with the typed name, security and password still in place.
        assertThat(Screen.texts()).containsAtLeast("[Maison]", "WPA2", "[wrong horse]")
    }

    @Test
    fun `battery from the Record tab shows the headband's level, then the low and high steps`() {
        // A level of 30 must make the Record tab report the battery as insufficient, unable to
        // record for 12 hours.
        headband.batteryLevel = 30
        pairedHome()
        waitFor("Headband battery insufficient")
        Screen.tap("Headband battery insufficient")
        assertThat(Screen.texts()).containsAtLeast("Battery level", "Insufficient", "Your headband cannot record for 12 hours.")
        Screen.tap("Next")
        assertThat(Screen.shows("When the light is red, the battery is under 50%")).isTrue()
        Screen.tap("Next")
        assertThat(Screen.shows("When the light is green, the battery is above 50%")).isTrue()
        Screen.tap("Got it")
        assertThat(Screen.shows("Ready for the night?")).isTrue()
    }

    @Test
    fun `position from the Record tab ends with the live EEG check and is remembered`() {
        // A v2 headband with signal quality 0.35 is paired instead of the default one; finally
        // detaches it even when a check fails.
        val v2 = Headband(hardwareVersion = "v2_4").apply { signalQuality = 0.35f }
        try {
            pairedHome(v2)
            Screen.tap("Learn to wear your headband")
            Screen.tap("Start")
            // The five wearing steps must appear in this order, each one left with Next.
            for (title in listOf("Adjust", "Front", "Long hair", "Back", "Top")) {
                assertThat(Screen.shows(title)).isTrue()
                Screen.tap("Next")
            }
            Screen.tap("Check signal")
            // Waits up to 10 s for Done; the 1600 ms settle then lets the live stream reach the
            // chart, heart rate and quality dots before they are read.
            assertThat(Screen.until(10000) { Screen.find("Done") != null }).isTrue()
            Screen.settle(1600)
            // recordStatus 2 is the live EEG record that the check starts; it must be back at 0
            // once Done ends the check.
            assertThat(v2.recordStatus).isEqualTo(2)
            assertThat((Screen.find("@chartEeg") as EegChartView).data.xMax).isGreaterThan(0f)
            assertThat((Screen.find("@textHeartRateValue") as TextView).text.toString()).isEqualTo("62")
            // Quality 0.35 lights the dots of 0.1 and 0.3, not the one of 0.5.
            val dots = (Screen.find("@viewQuality") as android.view.ViewGroup).let { row -> (1..3).map { row.getChildAt(it) as ImageView } }
            // Children 1 to 3 of the quality row are the dots, and a null tint list is what a lit
            // dot has.
            assertThat(dots.map { it.backgroundTintList == null }).containsExactly(true, true, false).inOrder()
            // The last step can only be left through Done.
            back()
            assertThat(Screen.shows("Signal check")).isTrue()
            Screen.tap("Done")
            waitFor("Place your headband")
            assertThat(v2.recordStatus).isEqualTo(0)
        } finally {
            v2.detach()
        }
    }

    @Test
    fun `memory from the Status screen closes back to it`() {
        pairedHome()
        // Status is opened through a Navigator on the last fragment of the nav host's child
        // fragment manager; settle lets the navigation finish.
        Navigator(activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last())
            .navigateTo(Route.Status)
        Screen.settle()
        waitFor("Memory ok")
        Screen.tap("Memory ok")
        // The memory text is compared with its string resource, so the check follows the app's
        // wording.
        assertThat(Screen.shows(RuntimeEnvironment.getApplication().getString(R.string.tuto_memory_paragraph))).isTrue()
        Screen.tap("Got it")
        assertThat(Screen.shows("Headband status")).isTrue()
    }

    @Test
    fun `back steps back where the step can, and leaves the tutorial at its first step`() {
        pairedHome()
        Screen.tap("Connect to Wi-Fi")
        Screen.settle(500)
        // The first Wi-Fi step has no back button and the second has one. System back from the
        // second returns to the first, and from the first leaves the tutorial for the Record tab.
        assertThat(Screen.find("@buttonBack")).isNull()
        Screen.tap("Configure Wi-Fi")
        assertThat(Screen.find("@buttonBack")).isNotNull()
        back()
        assertThat(Screen.shows("Configure later")).isTrue()
        back()
        assertThat(Screen.shows("Ready for the night?")).isTrue()
    }
}
