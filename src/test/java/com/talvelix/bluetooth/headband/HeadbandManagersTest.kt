/*
 * Exercises each headband manager from the Koin graph against an attached headband object and the
 * test backend, then reads the headband's own fields to see what the managers sent. Before each
 * test, in this order, Bluetooth is enabled, its permissions granted, the headband attached, the
 * Bluetooth modules loaded and the user signed in; after each test the current headband is
 * detached. pair() pairs over a single method and starts most tests. next() and the withTimeout
 * calls bound the waits on flows, so a missing value fails the test instead of hanging it.
 */
package com.talvelix.bluetooth.headband

import android.Manifest
import android.bluetooth.BluetoothAdapter
import com.google.common.truth.Truth.assertThat
import com.talvelix.BackendTest
import com.talvelix.bluetooth.Bluetooth
import com.talvelix.bluetooth.di.bluetoothModule
import com.talvelix.bluetooth.headband.di.bluetoothHeadbandModule
import com.talvelix.bluetooth.headband.domain.entities.BatteryStatus
import com.talvelix.bluetooth.headband.domain.entities.MemoryStatus
import com.talvelix.bluetooth.headband.domain.entities.NightConfig
import com.talvelix.bluetooth.headband.domain.entities.PairingStatus
import com.talvelix.bluetooth.headband.domain.entities.WifiConfig
import com.talvelix.bluetooth.headband.domain.entities.WifiNetwork
import com.talvelix.bluetooth.headband.domain.entities.WifiScan
import com.talvelix.bluetooth.headband.domain.entities.WifiSecurity
import com.talvelix.bluetooth.headband.domain.entities.WifiStatus
import com.talvelix.bluetooth.headband.domain.error.HeadbandError
import com.talvelix.bluetooth.headband.domain.managers.HardwareManager
import com.talvelix.bluetooth.headband.domain.managers.PairingManager
import com.talvelix.bluetooth.headband.domain.managers.RecordManager
import com.talvelix.bluetooth.headband.domain.managers.WifiManager
import com.talvelix.bluetooth.headband.domain.services.AutoPairingService
import com.talvelix.core.usecase.execute
import com.talvelix.headband.data.api.HeadbandApi
import com.talvelix.headband.domain.entities.Headband
import com.talvelix.headband.domain.usecases.GetHeadbands
import com.talvelix.stubs.headband.Headband as HeadbandStandIn
import java.time.Instant
import java.time.ZoneId
import java.util.UUID
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.test.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each job of the headband through its managers, against the headband and backend stand-ins. */
class HeadbandManagersTest : BackendTest() {
    private var headband = HeadbandStandIn()

    @Before
    fun attachHeadband() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        headband.attach()
        // The Bluetooth modules are loaded here so the managers below can be fetched with get().
        loadKoinModules(listOf(bluetoothModule, bluetoothHeadbandModule))
        signIn()
    }

    @After
    fun detachHeadband() = headband.detach()

    /**
     * Passes null and only the given method; !! turns a failed pairing into an immediate test
     * failure.
     */
    private fun pair(method: Bluetooth): Headband =
        runBlocking { get<PairingManager>().establishPairing(null, setOf(method)) }.getOrNull()!!

    /**
     * Returns the flow's first value within 10 s; otherwise withTimeout throws and the test fails.
     */
    private suspend fun <T> Flow<T>.next(): T = withTimeout(10_000) { first() }

    /**
     * Shared by the Classic and Low Energy tests. The returned headband must carry the attached
     * headband's addresses and serial number, plus a fixed version, id and name, and its Low
     * Energy flag is true only for that method.
     */
    private fun `pairs and initialises the headband`(method: Bluetooth) = runBlocking<Unit> {
        val paired = pair(method)
        assertThat(paired).isEqualTo(Headband(headband.macAddress, headband.address, headband.serialNumber, "v3_2", "3.1.4",
            method == Bluetooth.LowEnergy, UUID.fromString("d3c5e0a2-6b1f-4c8e-9f27-7a4b2e91c0d5"), "Bedside band"))
        assertThat(get<PairingManager>().status.value).isEqualTo(PairingStatus.Paired(method, paired))
        // Pairing must have written these to the headband: the signed-in user's id, a clock within
        // the last 30 s and the system zone. It must also have written the backend URLs (the login
        // URL without its trailing slash), the app version, and the server password the backend
        // derives from the MAC address.
        assertThat(headband.userId).isEqualTo("$USER_ID")
        assertThat(headband.time!!).isAtLeast(Instant.now().minusSeconds(30))
        assertThat(headband.zone).isEqualTo(ZoneId.systemDefault())
        assertThat(headband.serverConfig!!.getString("user_auth_url")).isEqualTo(backend.loginUrl.trimEnd('/'))
        assertThat(headband.serverConfig!!.getString("user_api_url")).isEqualTo(backend.apiUrl)
        assertThat(headband.appVersion).isEqualTo(11711)
        assertThat(headband.serverPassword).isEqualTo(backend.serverPassword(headband.macAddress))
        // The paired headband is then the only one saved, and the backend's allotment holds only
        // its id.
        assertThat(get<GetHeadbands>().execute().getOrNull()).containsExactly(paired)
        assertThat(get<HeadbandApi>().getAllotment()).containsExactly(paired.id)
    }

    @Test
    fun `pairing over Classic initialises the headband and saves it with the backend`() =
        `pairs and initialises the headband`(Bluetooth.Classic)

    @Test
    fun `pairing over Low Energy initialises the headband and saves it with the backend`() =
        `pairs and initialises the headband`(Bluetooth.LowEnergy)

    @Test
    fun `pairing finds no headband while it is off`() = runBlocking {
        // With the headband detached, the search ends in HeadbandNotFound, and the pairing status
        // keeps the same error.
        headband.detach()
        val result = get<PairingManager>().establishPairing(null)
        assertThat(result.errorOrNull()!!.error).isEqualTo(HeadbandError.HeadbandNotFound)
        assertThat(get<PairingManager>().status.value).isEqualTo(PairingStatus.NotPaired(HeadbandError.HeadbandNotFound))
    }

    @Test
    fun `battery, plug and free storage are followed while paired`() = runBlocking {
        headband.batteryLevel = 40
        headband.plugged = true
        headband.freeStorageMb = 200
        pair(Bluetooth.Classic)
        val hardware = get<HardwareManager>()
        // filterNotNull skips null values; the level 40 and plugged state come from what was set
        // on the headband before pairing.
        assertThat(hardware.batteryStatus.filterNotNull().next()).isEqualTo(BatteryStatus(40, true, "v3"))
        assertThat(hardware.memoryStatus.filterNotNull().next()).isEqualTo(MemoryStatus(200))
        // After unplugging, the flow is read until a value with isCharging false arrives, still at
        // level 40.
        headband.plugged = false
        assertThat(withTimeout(10_000) { hardware.batteryStatus.first { it?.isCharging == false } })
            .isEqualTo(BatteryStatus(40, false, "v3"))
    }

    @Test
    fun `the headband scans Wi-Fi and joins a network, or tells why it could not`() = runBlocking {
        pair(Bluetooth.LowEnergy)
        val wifi = get<WifiManager>()
        // The scan must list Maison at -48 before Cafe at -71.
        assertThat(wifi.scan().getOrNull()).containsExactly(
            WifiScan("Maison", WifiSecurity.WPA2, -48), WifiScan("Cafe", WifiSecurity.None, -71)).inOrder()

        // A wrong password fails with WifiConnectionFailure and leaves wifiConfig on Maison with
        // ConnectionFailure. The right one moves it to Ok and sets the headband's own wifiStatus
        // to 0.
        val failure = wifi.connectToWifi(WifiNetwork("Maison", "wrong", WifiSecurity.WPA2, false))
        assertThat(failure.errorOrNull()!!.error).isEqualTo(HeadbandError.WifiConnectionFailure)
        assertThat(wifi.wifiConfig.value).isEqualTo(WifiConfig("Maison", WifiStatus.ConnectionFailure))

        assertThat(wifi.connectToWifi(WifiNetwork("Maison", "correct horse", WifiSecurity.WPA2, false)).isSuccess).isTrue()
        assertThat(wifi.wifiConfig.value).isEqualTo(WifiConfig("Maison", WifiStatus.Ok))
        assertThat(headband.wifiStatus).isEqualTo(0)
    }

    /** Starts and stops a night record; returns the records handed over at the stop. */
    private suspend fun nightRecord(): List<UUID> = coroutineScope {
        val records = get<RecordManager>()
        // UNDISPATCHED starts collecting newRecords right away, before the record starts, so the
        // list handed over at the stop cannot be missed; the first non-empty list is awaited for
        // at most 10 s.
        val handedOver = async(start = CoroutineStart.UNDISPATCHED) { records.newRecords.first { it.isNotEmpty() } }
        assertThat(records.startNightRecord(NightConfig(enableStimulations = true)).isSuccess).isTrue()
        // recordStatus is 1 during a night record and 0 once it stops; the night config reaches
        // the headband with stimulations enabled set to 1.
        assertThat(headband.recordStatus).isEqualTo(1)
        assertThat(headband.nightConfig.getJSONObject("stimulations").getInt("enabled")).isEqualTo(1)
        assertThat(records.stopNightRecord().isSuccess).isTrue()
        assertThat(headband.recordStatus).isEqualTo(0)
        withTimeout(10_000) { handedOver.await() }
    }

    @Test
    fun `a night record hands over the pharma report it ends with`() = runBlocking<Unit> {
        pair(Bluetooth.LowEnergy)
        // The id handed over must be that of the headband's single pharma report.
        assertThat(nightRecord()).containsExactly(headband.pharmaReports.single().id)
    }

    @Test
    fun `a headband without pharma reports hands over its v2 report`() = runBlocking<Unit> {
        headband.detach()
        // attach() returns the headband, so the field now holds the v2 one and @After detaches it.
        headband = HeadbandStandIn(pharma = false, hardwareVersion = "v2_4").attach()
        pair(Bluetooth.Classic)
        // Without pharma reports, the v2 report's id is handed over instead.
        assertThat(nightRecord()).containsExactly(headband.reportV2!!.id)
    }

    @Test
    fun `live EEG values, signal quality and heart rate stream until stopped`() = runBlocking {
        pair(Bluetooth.LowEnergy)
        val records = get<RecordManager>()
        assertThat(records.startEegRecord().isSuccess).isTrue()
        assertThat(headband.recordStatus).isEqualTo(2)
        // The first batch is 25 values of a sine with amplitude 20 and 10 cycles per 250 samples,
        // so it spans one full cycle, starting at 0.
        assertThat(records.eegValues.next()).containsExactlyElementsIn(List(25) { (20 * sin(2 * PI * 10 * it / 250)).toFloat() }).inOrder()
        // Signal quality and heart rate come from their own flows while the EEG record runs;
        // stopping it must set recordStatus back to 0.
        assertThat(records.signalQuality.next()).isEqualTo(0.92f)
        assertThat(records.heartRate.next()).isEqualTo(62)
        assertThat(records.stopEegRecord().isSuccess).isTrue()
        assertThat(headband.recordStatus).isEqualTo(0)
    }

    @Test
    fun `auto pairing reconnects to the saved headband once it is back`() = runBlocking {
        val paired = pair(Bluetooth.LowEnergy)
        val pairing = get<PairingManager>()
        get<HardwareManager>()
        // Detaching must drop the pairing to NotPaired with no error within 15 s.
        headband.detach()
        assertThat(withTimeout(15_000) { pairing.status.first { it is PairingStatus.NotPaired } })
            .isEqualTo(PairingStatus.NotPaired(null))
        // Once the headband is back, starting AutoPairingService must re-pair the same headband
        // over Low Energy within 20 s; the service is stopped at the end.
        headband.attach()
        val service = get<AutoPairingService>()
        service.start()
        assertThat(withTimeout(20_000) { pairing.status.first { it is PairingStatus.Paired } })
            .isEqualTo(PairingStatus.Paired(Bluetooth.LowEnergy, paired))
        service.stop()
    }
}
