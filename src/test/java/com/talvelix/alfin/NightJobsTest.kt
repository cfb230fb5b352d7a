/*
 * Runs the Record tab and night mode against the test's headband object. The helpers call each
 * other in a fixed order: pairAndLaunch saves a config and pairs before Home starts, startNight
 * goes through tapStart, and leaveAndStop only works from night mode. The tests change fields of
 * the headband (battery, plugged, record status, hardware version) and expect the screens to
 * follow. Destinations and tutorial arguments are read from the activity's nav controller.
 */
package com.talvelix.alfin

import android.bluetooth.BluetoothAdapter
import android.widget.ImageView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.common.truth.Truth.assertThat
import com.talvelix.alfin.local.TUTORIAL_POSITIONING_SEEN
import com.talvelix.alfin.ui.home.tutorial.Tutorial
import com.talvelix.bluetooth.Bluetooth
import com.talvelix.bluetooth.headband.domain.entities.WifiNetwork
import com.talvelix.bluetooth.headband.domain.entities.WifiSecurity
import com.talvelix.bluetooth.headband.domain.managers.WifiManager
import com.talvelix.config.domain.entities.Config
import com.talvelix.config.domain.usecases.SetUserConfig
import com.talvelix.core.usecase.execute
import com.talvelix.host.Screen
import com.talvelix.record.domain.usecases.GetRecord
import com.talvelix.reporting.data.local.RecordLocal
import com.talvelix.stubs.headband.Headband
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf

/** The Record tab, night mode and the records of a night, from the main activity. */
class NightJobsTest : AppTestCase() {

    /**
     * A getter, so each use reads the controller of the activity launched at that moment.
     */
    private val nav get() = activity.findNavController(R.id.navHostFragment)

    /**
     * Signs in, saves a config (night mode's start-up of 2 s), pairs [band] through the app's pairing
     * manager, as the pairing tutorial does, and starts Home.
     */
    private fun pairAndLaunch(band: Headband = headband, stimulations: Boolean = false) {
        // The stimulations flag is later read back from the night config that the headband
        // receives. Night mode's start-up is set to 2 s.
        val config = Config(headband = Config.Headband(stimulations = stimulations), nightMode = Config.NightMode(Duration.ofSeconds(2)))
        grantBluetooth()
        signIn()
        // Saved before launch(), so Home already has this config when the night starts.
        runBlocking { get<SetUserConfig>(SetUserConfig::class.java).execute(config) }
        pairHeadband(band, setOf(Bluetooth.Classic))
        launch()
        // Every later step assumes a paired headband, so setup fails here if pairing never shows.
        assertThat(Screen.until { Screen.shows("Your headband is paired") }).isTrue()
    }

    /** Once the position tutorial is seen, Start recording. */
    private fun tapStart() {
        // Setting the flag directly in the app's DataStore means Start recording does not depend
        // on going through the positioning tutorial first.
        runBlocking { get<DataStore<Preferences>>(DataStore::class.java, APP_DATASTORE).edit { it[TUTORIAL_POSITIONING_SEEN] = true } }
        // The button may turn enabled only after the headband state arrives, so this polls instead
        // of tapping at once.
        assertThat(Screen.until { Screen.find("Start recording")!!.isEnabled }).isTrue()
        Screen.tap("Start recording")
    }

    private fun startNight() {
        tapStart()
        assertThat(Screen.until { destination() == R.id.screenNightMode }).isTrue()
    }

    /** Night mode's back, then the exit screen's stop; once paired again, Stop recording. */
    private fun leaveAndStop() {
        // Screen.tap is retried until it reports a hit, because the night pages may still be
        // settling.
        assertThat(Screen.until { Screen.tap("Back to the app") }).isTrue()
        // On the exit screen, "@button" is the stop that leads back to Home.
        Screen.tap("@button")
        // Re-pairing after night mode can take a while, hence the 20 s limit.
        assertThat(Screen.until(20_000) { Screen.shows("Your headband is paired") }).isTrue()
        assertThat(Screen.until { Screen.tap("Stop recording") }).isTrue()
        // The download of the night's report after stopping gets 15 s.
        assertThat(Screen.until(15_000) { Screen.shows("The app has downloaded 1 new night") }).isTrue()
        assertThat(Screen.texts()).containsAtLeast("Recording stopped", "Start recording")
    }

    private fun pager() = Screen.find("@viewPager") as ViewPager2

    /**
     * Robolectric's shadow gives the resource id the drawable was built from, so pages can be
     * compared with R.drawable ids.
     */
    private fun image() = shadowOf((Screen.find("@image") as ImageView).drawable).createdFromResId

    @Test
    fun `the Record tab follows the headband, opens the tutorials and starts the night with the config`() {
        pairAndLaunch(stimulations = true)
        assertThat(Screen.until { Screen.texts().containsAll(listOf("Headband battery sufficient", "Connect to Wi-Fi", "Learn to wear your headband")) })
            .isTrue()
        // Lowering the battery to 30 must turn the row to "insufficient" within 10 s while Home is
        // shown.
        headband.batteryLevel = 30
        assertThat(Screen.until(10_000) { Screen.shows("Headband battery insufficient") }).isTrue()
        // Each row is tapped from Home and its tutorial read from the TUTORIAL argument. Popping
        // back and settling returns to Home before the next row.
        for ((row, tutorial) in listOf("Headband battery" to Tutorial.Battery, "Connect to Wi-Fi" to Tutorial.Wifi, "Learn to wear" to Tutorial.Position)) {
            Screen.tap(row)
            assertThat(nav.currentBackStackEntry!!.arguments!!.getSerializable("TUTORIAL")).isEqualTo(tutorial)
            nav.popBackStack()
            Screen.settle()
        }
        startNight()
        // Both values are read on the headband after the start: the record status, and the
        // stimulations that the config with stimulations = true put into its night config.
        assertThat(headband.recordStatus).isEqualTo(1)
        assertThat(headband.nightConfig.getJSONObject("stimulations").getInt("enabled")).isEqualTo(1)
    }

    @Test
    fun `unpaired, only the pairing row is live and it opens the pairing tutorial`() {
        // Bluetooth is on and granted, but nothing is paired, so only the pairing row can act.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        grantBluetooth()
        signIn()
        launch()
        assertThat(Screen.until { Screen.shows("Pair your headband") }).isTrue()
        assertThat(Screen.texts()).containsAtLeast("Tap for instructions", "Battery", "Wi-Fi", "Positioning").inOrder()
        assertThat(Screen.find("Start recording")!!.isEnabled).isFalse()
        Screen.tap("Pair your headband")
        assertThat(nav.currentBackStackEntry!!.arguments!!.getSerializable("TUTORIAL")).isEqualTo(Tutorial.Pairing)
    }

    @Test
    fun `a charging battery holds the record back, a joined Wi-Fi shows its network`() {
        // Set before pairing, so the first state Home sees is a headband that is charging at 40 %.
        headband.apply { plugged = true; batteryLevel = 40 }
        pairAndLaunch()
        runBlocking {
            // The Wi-Fi join goes through the app's WifiManager, and the Record tab must then show
            // the network name.
            get<WifiManager>(WifiManager::class.java).connectToWifi(WifiNetwork("Maison", "correct horse", WifiSecurity.WPA2, false))
            get<DataStore<Preferences>>(DataStore::class.java, APP_DATASTORE).edit { it[TUTORIAL_POSITIONING_SEEN] = true }
        }
        assertThat(Screen.until { Screen.texts().containsAll(listOf("Headband battery insufficient",
            "Your headband cannot record for 12 hours.", "Wi-Fi is connected", "Maison", "Place your headband")) }).isTrue()
        assertThat(Screen.find("Start recording")!!.isEnabled).isFalse()
        // Unplugging alone, with the level left at 40, must enable Start recording.
        headband.plugged = false
        assertThat(Screen.until(10_000) { Screen.find("Start recording")!!.isEnabled }).isTrue()
    }

    @Test
    fun `a record the headband refuses to start shows the error sheet`() {
        pairAndLaunch()
        // The record status is set before the start to 1, the value a started night leaves in the
        // first test. The start must then fail and leave the app on Home.
        headband.recordStatus = 1
        tapStart()
        assertThat(Screen.until { Screen.shows("The night could not be started") }).isTrue()
        assertThat(Screen.shows("Error")).isTrue()
        assertThat(destination()).isEqualTo(R.id.screenHome)
    }

    @Test
    fun `night mode pages from start to stop, its exit screen returns Home, a launch returns to it`() {
        pairAndLaunch()
        startNight()
        assertThat(Screen.texts().first()).isEqualTo("Your night is starting.\nSleep well!")
        assertThat(Screen.until { Screen.shows("In the morning, stop the recording") }).isTrue()
        // Four pages for a pharma-capable v3 headband. The indicator width is checked to show that
        // it was laid out.
        assertThat(pager().adapter!!.itemCount).isEqualTo(4)
        assertThat(Screen.find("@indicator")!!.width).isGreaterThan(0)
        assertThat(image()).isEqualTo(R.drawable.headband_v3_stop_recording)
        Screen.tap("Back to the app")
        assertThat(Screen.shows("Leave the night mode?")).isTrue()
        // "@buttonNext" closes the leave prompt, and the prompt must be gone afterwards.
        Screen.tap("@buttonNext")
        assertThat(Screen.shows("Leave the night mode?")).isFalse()

        // Relaunching while the night runs must reopen night mode rather than Home.
        launch()
        assertThat(destination()).isEqualTo(R.id.screenNightMode)
        assertThat(Screen.until { Screen.tap("Back to the app") }).isTrue()
        Screen.tap("@button")
        assertThat(Screen.until { destination() == R.id.screenHome }).isTrue()
    }

    @Test
    fun `stopping the record downloads the headband's pharma record and Home tells of it`() {
        pairAndLaunch()
        startNight()
        leaveAndStop()
        // The pharma report that the headband held must be readable through GetRecord once the
        // stop has downloaded it.
        assertThat(runBlocking { get<GetRecord>(GetRecord::class.java).execute(headband.pharmaReports.single().id) }.isSuccess).isTrue()
    }

    @Test
    fun `a v2 headband without pharma shows its own night pages and hands over its v2 record`() {
        // With pharma off and hardware "v2_4", the night pages, the stop image and the record's
        // storage all take the v2 path.
        val v2 = Headband(pharma = false, hardwareVersion = "v2_4")
        pairAndLaunch(v2)
        startNight()
        assertThat(image()).isEqualTo(R.drawable.headband_v2_stop_recording)
        // The v2 charging text is on the second page, so the pager is moved there directly.
        pager().currentItem = 1
        assertThat(Screen.until { Screen.shows("turns blue while it charges") }).isTrue()
        leaveAndStop()
        // The v2 record is looked up in RecordLocal by the id of the headband's v2 report.
        assertThat(runBlocking { get<RecordLocal>(RecordLocal::class.java).getRecord(v2.reportV2!!.id) }).isNotNull()
    }
}
