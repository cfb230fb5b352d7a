/*
 * Runs the services Home starts (sync, auto pairing, Wi-Fi, logs, crash reports and analytics)
 * against the test backend and headband, and checks what reaches the backend. The backend's events
 * and logs are shared with the app's threads, so each read takes the backend's lock. The helpers
 * save a headband for the signed-in user, queue reports ending a given number of days back, and
 * poll for flushed analytics events or uploaded log text.
 */
package com.talvelix.alfin.services

import android.bluetooth.BluetoothAdapter
import com.google.common.truth.Truth.assertThat
import com.google.common.truth.Truth.assertWithMessage
import com.posthog.android.PostHog
import com.talvelix.BackendTest.Companion.USER_ID
import com.talvelix.alfin.AppTestCase
import com.talvelix.alfin.domain.services.SyncService
import com.talvelix.bluetooth.headband.domain.entities.PairingStatus
import com.talvelix.bluetooth.headband.domain.managers.PairingManager
import com.talvelix.bluetooth.headband.domain.services.AutoPairingService
import com.talvelix.config.data.local.ConfigLocal
import com.talvelix.core.log.Log
import com.talvelix.core.service.Service
import com.talvelix.headband.domain.entities.Headband
import com.talvelix.headband.domain.usecases.SaveHeadband
import com.talvelix.host.Screen
import com.talvelix.logs.data.local.LogLocal
import com.talvelix.logs.domain.entities.LogEntry
import com.talvelix.logs.domain.repositories.LogRepository
import com.talvelix.logs.domain.services.LogsService
import com.talvelix.record.domain.entities.Record
import com.talvelix.record.domain.repositories.RecordRepository
import com.talvelix.record.domain.usecases.AddRecordToUpload
import com.talvelix.record.domain.usecases.GetRecords
import com.talvelix.reporting.domain.usecases.AddRecordToUpload as AddV2RecordToUpload
import com.talvelix.reporting.domain.repositories.RecordRepository as V2RecordRepository
import com.talvelix.stubs.headband.Headband as HeadbandStandIn
import com.talvelix.stubs.headband.HeadbandReports
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset.UTC
import java.time.ZonedDateTime
import java.net.URL
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.koin.test.KoinTest
import org.koin.test.get
import org.robolectric.Shadows.shadowOf

/** The services that Home starts, as the app runs them against the stand-ins, and the rules they rest on. */
class BackgroundServicesTest : AppTestCase(), KoinTest {

    /**
     * Events from earlier tests are dropped, so that single() and containsExactly only see this
     * test's events.
     */
    @Before
    fun forgetEvents() = synchronized(backend) { backend.events.clear() }

    /** Bluetooth on and allowed, signed in, the stand-in saved as the user's headband. */
    private fun signedInWithHeadband(): Headband {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        grantBluetooth()
        signIn()
        // Built from the object's own identifiers, so the saved headband is the one that later
        // attaches.
        val saved = Headband(headband.macAddress, headband.address, headband.serialNumber, headband.hardwareVersion, "3.1.4", true)
        // Returns the headband as saved; the id it carries links queued v2 reports to it.
        return runBlocking { get<SaveHeadband>().execute(saved) }.getOrNull()!!
    }

    /** A night's report, ended [daysAgo] days ago: pharma, or v2 for the headband of [v2HeadbandId]. */
    private fun queue(id: UUID, daysAgo: Long, v2HeadbandId: UUID? = null) = runBlocking {
        // A seven-hour night ending daysAgo days before now. With daysAgo = 2, it ends 48 h ago
        // and starts 55 h ago.
        val stop = Instant.now().minus(Duration.ofDays(daysAgo))
        val start = stop.minus(Duration.ofHours(7))
        // A null v2HeadbandId picks the pharma queue; otherwise the v2 report is queued for that
        // headband.
        if (v2HeadbandId == null) get<AddRecordToUpload>().execute(HeadbandReports.pharma(id, start, stop, UTC)).getOrNull()!!
        else get<AddV2RecordToUpload>().execute(AddV2RecordToUpload.Params(HeadbandReports.v2(id, start, stop, UTC, 60f), v2HeadbandId))
    }

    /**
     * Maps each local record id to its status, so that containsAtLeast can check pairs of id and
     * status.
     */
    private fun localRecords() = runBlocking { get<GetRecords>().execute(GetRecords.Params(forceRefresh = false)) }.getOrNull()!!
        .associate { it.id to it.status }

    /** The analytics events of [name] that reached the PostHog host (the backend stand-in), once flushed. */
    private fun events(name: String): List<Map<String, Any?>> {
        // Flushed again while waiting: the event may be captured after the first flush.
        Screen.until(15_000) { get<PostHog>().flush(); synchronized(backend) { backend.events.any { it["event"] == name } } }
        return synchronized(backend) { backend.events.filter { it["event"] == name } }
    }

    /**
     * Keeps only this user's uploads, un-gzips each body and joins the texts with ", ", so one
     * substring search covers every upload.
     */
    private fun uploadedLogs() = synchronized(backend) { backend.logs.filter { it.first == USER_ID }.map { it.second } }
        .joinToString { GZIPInputStream(it.inputStream()).reader().readText() }

    @Test
    fun `Home's sync uploads the pending records, then those the headband hands over`() {
        val saved = signedInWithHeadband()
        val v2 = UUID.randomUUID()
        val pharma = UUID.randomUUID()
        queue(v2, daysAgo = 2, v2HeadbandId = saved.id)
        // The headband holds a pharma report of eight hours that ended one hour ago. It is handed
        // over only once attach() is called.
        headband.pharmaReports += HeadbandStandIn.Report(pharma, HeadbandReports.pharma(pharma, Instant.now().minusSeconds(9 * 3600), Instant.now().minusSeconds(3600), UTC))
        val sync = get<SyncService>()
        val syncing = CopyOnWriteArrayList<Boolean>()
        // Unconfined collects each value as it is emitted. The list is copy-on-write because the
        // test thread reads it while the collector appends.
        sync.isSyncingRecords.onEach { syncing += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        launch()
        // The first sync is over when exactly one true has been seen and the flag is false again.
        assertThat(Screen.until(30_000) { syncing.count { it } == 1 && !sync.isSyncingRecords.value }).isTrue()
        // Switched on once the first sync is over, the headband hands its record over when paired.
        headband.attach()
        val synced = Screen.until(60_000) { syncing.count { it } == 2 && !sync.isSyncingRecords.value }
        assertWithMessage("$syncing").that(synced).isTrue()
        // The initial false, then one true and one false for each of the two syncs.
        assertThat(syncing).containsExactly(false, true, false, true, false).inOrder()
        assertThat(localRecords()).containsAtLeast(v2, Record.Status.ProcessingCompleted, pharma, Record.Status.ProcessingCompleted)
        assertThat(get<ConfigLocal>().hasConfig(ConfigLocal.Domain.REMOTE)).isTrue()
        // Each upload gives one upload_record event. The v2 record comes first because it was
        // queued before the pharma report was handed over.
        assertThat(events("upload_record").map { (it["properties"] as Map<*, *>)["record_id"] }).containsExactly("$v2", "$pharma")
    }

    @Test
    fun `auto pairing links the saved headband once it is on, pauses, resumes and stops on request`() {
        signedInWithHeadband()
        launch()
        val pairing = get<PairingManager>()
        val service = get<AutoPairingService>()
        // Without attach(), a second's wait must not pair the saved headband.
        Screen.settle(1000)
        assertThat(pairing.status.value).isNotInstanceOf(PairingStatus.Paired::class.java)
        headband.attach()
        assertThat(Screen.until(30_000) { pairing.status.value is PairingStatus.Paired }).isTrue()
        service.pause()
        // Pausing the service must unpair, and resuming must pair again without any other step.
        assertThat(Screen.until(10_000) { pairing.status.value is PairingStatus.NotPaired }).isTrue()
        service.resume()
        assertThat(Screen.until(30_000) { pairing.status.value is PairingStatus.Paired }).isTrue()
        service.requestStop(Duration.ofMillis(500))
        // A stop cancelled within its 500 ms delay leaves the service running.
        service.cancelPendingStopRequest()
        Screen.settle(1000)
        assertThat(service.status).isEqualTo(Service.Status.Running)
        service.requestStop(Duration.ofMillis(500))
        Screen.settle(1000)
        // An uncancelled request stops the service within a second.
        assertThat(service.status).isEqualTo(Service.Status.NotStarted)
    }

    @Test
    fun `a Wi-Fi config that shows up once paired puts the headband back on that network`() {
        // The headband sees the "Attic" network and has it as its SSID, with a Wi-Fi status of 3
        // before the app connects.
        headband.networks += HeadbandStandIn.Network("Attic", 0, -60, "")
        headband.wifiSsid = "Attic"
        headband.wifiStatus = 3
        signedInWithHeadband()
        headband.attach()
        launch()
        // The app must move the headband's Wi-Fi status to 0, and record one try_wifi event marked
        // automatic, without a hotspot.
        assertThat(Screen.until(30_000) { headband.wifiStatus == 0 }).isTrue()
        assertThat(events("try_wifi").single()["properties"] as Map<*, *>).containsAtLeast("auto", true, "with_hotspot", false)
    }

    @Test
    fun `log entries are saved for the signed-in user and uploaded on the service's period`() {
        signedInWithHeadband()
        launch()
        Log.i("a night to remember")
        // Uploads run on the service's period, so the wait is up to two minutes.
        assertThat(Screen.until(120_000) { uploadedLogs().contains("a night to remember") }).isTrue()
    }

    @Test
    fun `warnings become crash reports of the signed-in user, and events reach PostHog`() {
        val reports = CopyOnWriteArrayList<SentryEvent>()
        // No DSN is set in the app: here one is, and every event is kept before it could be sent.
        Sentry.init { it.dsn = "http://key@localhost/1"; it.setBeforeSend { event, _ -> reports += event; null } }
        signedInWithHeadband()
        launch()
        Log.i("fine")
        Log.w("battery low")
        // Closed before the list is read, so later captures cannot change it.
        Sentry.close()
        // Only one event may carry either message, so the info line must not have become a report.
        val report = reports.single { it.message?.formatted in setOf("fine", "battery low") }
        assertThat(report.message!!.formatted).isEqualTo("battery low")
        assertThat(report.level).isEqualTo(SentryLevel.WARNING)
        assertThat(report.user!!.id).isEqualTo("$USER_ID")
        val identify = events("\$identify").single()
        assertThat(identify["distinct_id"]).isEqualTo("$USER_ID")
        // Identify carries the user id and, as api_domain, the host part of the backend's API URL.
        assertThat(identify["\$set"]).isEqualTo(mapOf("api_domain" to URL(backend.apiUrl).host))
    }

    @Test
    fun `records stay pending while the backend is down, and one it already has is dropped unreported`() {
        val saved = signedInWithHeadband()
        val pharma = UUID.randomUUID()
        val v2 = UUID.randomUUID()
        queue(pharma, daysAgo = 1)
        queue(v2, daysAgo = 2, v2HeadbandId = saved.id)
        val sync = get<SyncService>()
        backend.unavailable = true
        // With the backend down, the sync must fail and still clear its syncing flag.
        val failed = runBlocking { sync.syncRecords() }
        backend.unavailable = false
        assertThat(failed.isFailure).isTrue()
        assertThat(sync.isSyncingRecords.value).isFalse()
        assertThat(runBlocking { sync.syncRecords() }.isSuccess).isTrue()
        // Retrying after the backend is back must complete both records.
        assertThat(localRecords()).containsAtLeast(pharma, Record.Status.ProcessingCompleted, v2, Record.Status.ProcessingCompleted)
        // Queued again after the local data was cleared: the backend answers 409, taken as done but not uploaded.
        runBlocking {
            get<RecordRepository>().clear()
            get<V2RecordRepository>().clear()
            queue(pharma, daysAgo = 1)
            queue(v2, daysAgo = 2, v2HeadbandId = saved.id)
            assertThat(get<RecordRepository>().uploadRecords()).isEmpty()
            assertThat(get<V2RecordRepository>().uploadRecords()).isEmpty()
        }
    }

    @Test
    fun `log entries wait for a signed-in user, and log files for an upload that succeeds`() {
        val logs = get<LogsService>()
        val local = get<LogLocal>()
        Log.i("before sign-in")
        // Before sign-in there is no user to file entries under, so the log directory stays empty.
        logs.pause()
        Screen.settle(500)
        assertThat(local.logDirectory.walk().filter { it.isFile }.toList()).isEmpty()
        signIn()
        logs.resume()
        Screen.settle(500)
        logs.pause()
        // After sign-in and a resume, the entry logged earlier ends up in today's file for
        // USER_ID.
        assertThat(Screen.until(5000) { local.logFile(USER_ID, LocalDateTime.now()).let { it.exists() && "before sign-in" in it.readText() } }).isTrue()
        val earlier = LocalDateTime.now().minusMinutes(2)
        // An entry filed under a time two minutes back gets its own file, which the uploads below
        // must keep or remove.
        local.saveLogs(listOf(LogEntry(LogEntry.Level.Info, LogEntry.Type.Debug, ZonedDateTime.now(), "kept", emptyMap())), USER_ID, earlier)
        backend.unavailable = true
        val failed = runBlocking { runCatching { get<LogRepository>().uploadLogs(USER_ID) } }
        backend.unavailable = false
        assertThat(failed.isFailure).isTrue()
        // A failed upload must leave the file in place.
        assertThat(local.logFile(USER_ID, earlier).exists()).isTrue()
        runBlocking { get<LogRepository>().uploadLogs(USER_ID) }
        assertThat(uploadedLogs()).contains("\"message\":\"kept\"")
        // After a successful upload, the entry is on the backend as JSON and its file is deleted.
        assertThat(local.logFile(USER_ID, earlier).exists()).isFalse()
    }
}
