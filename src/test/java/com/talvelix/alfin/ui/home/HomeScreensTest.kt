/*
 * Drives the Home screens end to end through Screen, after seeding state through the Koin graph: a
 * signed-in user, a paired headband, a DataStore flag, and nights built as pharma reports and put
 * in the upload queue. HomeTestCase holds the shared setup: a Bluetooth grant before each test, a
 * minute-aligned default start for nights, and helpers that read the Sessions list. The insight
 * test uploads its night before launch so the list gets it from the backend. SessionsTest checks
 * the list before and after a pull, and checks the view model's choice of dialog without the UI.
 * Waits go through Screen.until wherever the screen changes later than the action that causes it.
 */
package com.talvelix.alfin.ui.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.common.truth.Truth.assertThat
import com.talvelix.alfin.APP_DATASTORE
import com.talvelix.alfin.AppTestCase
import com.talvelix.alfin.R
import com.talvelix.alfin.domain.usecases.IsSignedIn
import com.talvelix.alfin.local.ENV_STAGING
import com.talvelix.alfin.ui.core.Navigator
import com.talvelix.alfin.ui.core.Route
import com.talvelix.alfin.ui.core.binding.setTextTime
import com.talvelix.alfin.ui.home.insight.components.HypnogramView
import com.talvelix.alfin.ui.home.insight.components.chart.HypnogramChart
import com.talvelix.alfin.ui.home.insight.entities.SleepPhase
import com.talvelix.alfin.ui.home.tutorial.Tutorial
import com.talvelix.bluetooth.headband.domain.entities.PairingStatus
import com.talvelix.bluetooth.headband.domain.managers.PairingManager
import com.talvelix.host.Screen
import com.talvelix.alfin.ui.home.sessions.SessionsViewModel
import com.talvelix.record.data.local.RecordDatabase
import com.talvelix.record.data.local.entities.toRecordEntity
import com.talvelix.record.data.protobuf.ReportPharmaProtobuf.report_pharma
import com.talvelix.record.domain.entities.Record
import com.talvelix.record.domain.usecases.AddRecordToUpload
import com.talvelix.record.domain.usecases.UploadRecords
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/** Night insight, settings and headband status from the app's start; sessions in [SessionsTest]. */
class HomeScreensTest : HomeTestCase() {

    @Test
    fun `a night's insight draws its hypnogram, slides over it and shows its metrics`() {
        signIn()
        // 10 min awake, 5 light, 3 deep, 2 REM and 16 off the head: a weak signal
        night(List(4) { 0 } + List(10) { 2 } + List(6) { 3 } + List(4) { 4 } + List(16) { -1 })
        // Uploading before launch puts the night on the backend, so the Sessions list holds
        // exactly one row, which single() below depends on.
        runBlocking { get<UploadRecords>(UploadRecords::class.java).execute(Unit) }
        launch()
        home()
        Screen.tap("Sessions")
        assertThat(Screen.until { rows().isNotEmpty() }).isTrue()
        rows().single().performClick()

        // The stages add up to 40 of 30 s each, a 20 min night; "10 min" of sleep matches the 20
        // stages coded 2, 3 and 4, and "15" breaths/min is the value night() writes for every
        // stage.
        assertThat(Screen.until { Screen.shows("Sleep duration") }).isTrue()
        assertThat(Screen.texts()).containsAtLeast("The signal was weak during this night: results may be less accurate.",
            "Deep", "REM", "Light", "Wake", "Sleep duration", "10 min", "Average respiratory rate", "15", "breaths/min").inOrder()
        val hypnogram = Screen.find("@hypnogramView") as HypnogramView
        val chart = hypnogram.children.filterIsInstance<HypnogramChart>().single()
        // The chart child of the hypnogram view must already hold data, because sleepData is
        // nullable and !! fails the test when it is not set.
        assertThat(chart.sleepData!!.sleepPhases.keys)
            .containsExactly(SleepPhase.Awake, SleepPhase.Light, SleepPhase.Deep, SleepPhase.Rem, SleepPhase.None)

        // Half way along the slider: the time in the middle of the night
        val slider = Screen.find("@hypnogramSlider")!!
        // Sends a touch at x with y fixed at 10 px, with the same value as down time and event
        // time, straight to the slider rather than through its parent.
        fun touch(action: Int, x: Float) = slider.dispatchTouchEvent(
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10f, 0))
        // Pressing at half the width points to the middle of the night: 40 stages of 30 s span
        // 1200 s, so the middle is start + 600 s.
        touch(MotionEvent.ACTION_DOWN, slider.width / 2f)
        Screen.settle()
        // The expected time is formatted by the app's own setTextTime binding on a throwaway
        // TextView, in UTC like the report's timezone, so the check does not depend on a
        // hard-coded time pattern or on the device zone.
        val middle = TextView(activity).apply { setTextTime(ZonedDateTime.ofInstant(Instant.ofEpochSecond(start + 600L), ZoneId.of("UTC"))) }
        assertThat(Screen.texts()).contains(middle.text.toString())
        // Lifting the finger ends the gesture before the next tap on the legend.
        touch(MotionEvent.ACTION_UP, slider.width / 2f)

        // Light is the 10 stages coded 2, the only code that gives 5 min (10 × 30 s); 5 of the
        // night's 20 minutes is 25%.
        Screen.tap("Light")
        assertThat(Screen.texts()).containsAtLeast("Duration", "5 min", "Percentage", "25%").inOrder()
        Screen.tap("@buttonClose")
        assertThat(Screen.until { destination() == R.id.screenHome }).isTrue()
    }

    @Test
    fun `settings show the account and headband, open its info, forget it and sign out`() {
        signIn()
        pairHeadband()
        // The staging flag is written to the app's DataStore before launch(), so it is already
        // stored when the app starts.
        runBlocking { get<DataStore<Preferences>>(DataStore::class.java, APP_DATASTORE).edit { it[ENV_STAGING] = true } }
        launch()
        home()
        Screen.tap("Settings")
        assertThat(Screen.until { Screen.shows("Bedside band") }).isTrue()
        // inOrder makes the order of the rows part of the check, not just their presence.
        assertThat(Screen.texts()).containsAtLeast(EMAIL, "App version", "1.17.11", "Server config", "Firmware", "3.1.4",
            "Pairing method", "Bluetooth Low Energy", "Headband ID", "Bedside band", "Forget headband").inOrder()

        // Tapping the headband's name opens its details; buttonBack returns to the settings with
        // Forget headband still listed.
        Screen.tap("Bedside band")
        assertThat(Screen.texts()).containsAtLeast("Serial number", "HB3004217", "MAC address", "00:1B:44:11:3A:B7").inOrder()
        Screen.tap("@buttonBack")
        assertThat(Screen.shows("Forget headband")).isTrue()

        // Forgetting unpairs through PairingManager: its status becomes NotPaired, the headband
        // rows fall back to "-", and the Forget entry disappears.
        Screen.tap("Forget headband")
        assertThat(Screen.until { Screen.shows("Headband forgotten") }).isTrue()
        assertThat(get<PairingManager>(PairingManager::class.java).status.value).isInstanceOf(PairingStatus.NotPaired::class.java)
        assertThat(Screen.texts()).containsAtLeast("Firmware", "-", "Pairing method", "-", "Headband ID", "-").inOrder()
        assertThat(Screen.shows("Forget headband")).isFalse()

        Screen.tap("Log out")
        assertThat(Screen.shows("Do you want to log out?")).isTrue()
        // button1 is the dialog's positive button, so this confirms the log out; the app then
        // shows Log in, and IsSignedIn reports false.
        Screen.tap("@button1")
        assertThat(Screen.until { Screen.shows("Log in") }).isTrue()
        assertThat(runBlocking { get<IsSignedIn>(IsSignedIn::class.java).execute(Unit) }.getOrNull()).isFalse()
    }

    @Test
    fun `headband status shows battery and memory, each opening its tutorial`() {
        signIn()
        pairHeadband()
        launch()
        home()
        // Home is nested: the activity's primary navigation fragment has a child fragment manager,
        // and that manager's primary navigation fragment is Home. Home's nav controller is the one
        // whose back stack holds the tutorial argument checked below.
        val homeFragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        Navigator(homeFragment).navigateTo(Route.Status)
        assertThat(Screen.until { Screen.shows("Battery ok") }).isTrue()
        assertThat(Screen.texts()).containsAtLeast("Headband status", "Battery ok", "Your headband can record for more than 12 hours.",
            "Memory ok", "Your headband can save more than 24 nights.").inOrder()
        // Index 2 of compoundDrawables is the right-hand drawable, so the title must carry an icon
        // on that side.
        assertThat((Screen.find("Headband status") as TextView).compoundDrawables[2]).isNotNull()

        // Each card must open the tutorial screen with its Tutorial under the TUTORIAL argument;
        // back must land on Status again before the next card is tapped.
        for ((card, tutorial) in listOf("Battery ok" to Tutorial.Battery, "Memory ok" to Tutorial.Memory)) {
            Screen.tap(card)
            assertThat(Screen.until { destination() == R.id.screenTutorial }).isTrue()
            assertThat(homeFragment.findNavController().currentBackStackEntry!!.arguments!!.get("TUTORIAL")).isEqualTo(tutorial)
            activity.onBackPressedDispatcher.onBackPressed()
            assertThat(Screen.until { destination() == R.id.screenStatus }).isTrue()
        }
        Screen.tap("@buttonBack")
        assertThat(Screen.until { destination() == R.id.screenHome }).isTrue()
    }
}

/** Sessions has a backend of its own (per class), where no other test uploads a night first. */
class SessionsTest : HomeTestCase() {

    @Test
    fun `sessions list the nights, sync on a pull and open an uploaded one or tell it was not sent`() {
        signIn()
        launch()
        home()
        Screen.tap("Sessions")
        // With nothing queued or uploaded, the list is empty and shows its placeholder.
        assertThat(Screen.until { Screen.shows("No night recorded yet") }).isTrue()

        night(List(20) { 2 })
        // The second night starts one day earlier, and its id is marked as partially uploaded on
        // this class's backend. Both nights are in the upload queue.
        backend.partiallyUploaded += night(List(20) { 3 }, start - 86_400)
        // Queued nights are listed from the database; the pull uploads them and lists the backend's.
        assertThat(Screen.until { rows().map { it.status() } == listOf("Unknown status", "Unknown status") }).isTrue()
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(Screen.find("@swipeRefresh")) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The pull above reads SwipeRefreshLayout's private mListener by reflection and calls
        // onRefresh directly, so no swipe is needed. It depends on that field name in the library.
        // Afterwards one row reads Data sent and the other Data not sent; a set is compared
        // because the row order is not checked.
        assertThat(Screen.until { rows().map { it.status() }.toSet() == setOf("Data sent", "Data not sent") }).isTrue()

        // A night that was not sent opens an explanation dialog instead of its insight; Got it
        // closes the dialog and leaves the list in place.
        rows().first { it.status() == "Data not sent" }.performClick()
        assertThat(Screen.until { Screen.shows("In order to transfer the data of this night") }).isTrue()
        Screen.tap("Got it")
        assertThat(Screen.until { !Screen.shows("In order to transfer") }).isTrue()
        // Only the sent night opens its insight screen.
        rows().first { it.status() == "Data sent" }.performClick()
        assertThat(Screen.until { destination() == R.id.screenNightInsight }).isTrue()
    }

    @Test
    fun `the list holds the database's nights, where a short one opens nothing and a partly uploaded one the dialog`() {
        signIn()
        val now = ZonedDateTime.now()
        // Two partially uploaded records end now, one lasting 179 s and one lasting 180 s. Only
        // the first is flagged shortRecording, so the threshold lies between 179 and 180 s.
        val (short, partial) = listOf(179L, 180L).map { Record(UUID.randomUUID(), Record.Status.PartiallyUploaded, now.minusSeconds(it)..now, null) }
        runBlocking { get<RecordDatabase>(RecordDatabase::class.java).recordDao().insertOrUpdate(listOf(short, partial).map { it.toRecordEntity() }) }
        // The view model is built directly, without any screen, and fills items from the database
        // later, hence the wait for two items.
        val model = SessionsViewModel()
        assertThat(Screen.until { model.items.value!!.size == 2 }).isTrue()
        val items = model.items.value!!
        assertThat(items.map { it.record.id to it.shortRecording }).containsExactly(short.id to true, partial.id to false)
        // Selecting the short record leaves showDataNotSentDialog null; selecting the 180 s one
        // sets it to true.
        model.select(items.indexOfFirst { it.shortRecording })
        assertThat(model.showDataNotSentDialog.value).isNull()
        model.select(items.indexOfFirst { !it.shortRecording })
        assertThat(model.showDataNotSentDialog.value).isTrue()
    }
}

/**
 * Base for the Home tests: a Bluetooth grant before each test, a default night start, and helpers
 * to queue nights and read the Sessions list.
 */
abstract class HomeTestCase : AppTestCase() {

    // Granted on the permission screen, so Home stays.
    @Before
    fun allowBluetooth() = grantBluetooth()

    /**
     * Now minus one day, in whole epoch seconds, cut down to the minute; for example 1_000_000_059
     * becomes 1_000_000_020. JUnit builds a new instance per test, so every night() call in a test
     * that gives no start of its own uses this same value.
     */
    protected val start = Instant.now().minusSeconds(86_400).epochSecond.toInt() / 60 * 60

    /** Puts a night of [stages] (30 s each) from [start] in the app's upload queue. */
    protected fun night(stages: List<Int>, start: Int = this.start): UUID {
        // The id becomes the report's record uuid and is returned, so a test can mark that night
        // on the backend.
        val id = UUID.randomUUID()
        // The report spans stages.size × 30 s from start, so 40 stages end at start + 1200. Every
        // stage gets 15 on the respigram and 4 on the positiongram, next to the given stages.
        val report = report_pharma.newBuilder().setRecordUuid("$id").setTimezone("UTC")
            .setRecordStartTime(start).setRecordStopTime(start + stages.size * 30).addAllDreemnogram(stages)
            .addAllRespigram(stages.map { 15 }).addAllPositiongram(stages.map { 4 }).build()
        // The serialized bytes go through AddRecordToUpload, the queue that UploadRecords and the
        // Sessions pull send from.
        runBlocking { get<AddRecordToUpload>(AddRecordToUpload::class.java).execute(report.toByteArray()) }
        return id
    }

    /**
     * Returns whether Sessions showed up in time; callers ignore the result and rely on the
     * assertions that follow.
     */
    protected fun home() = Screen.until { Screen.shows("Sessions") }

    /**
     * Only the rows the RecyclerView has laid out are its children, so this gives the visible
     * rows, not the adapter's full count.
     */
    protected fun rows() = (Screen.find("@list") as RecyclerView).children.toList()

    /**
     * Reads the status text of one Sessions row.
     */
    protected fun View.status() = findViewById<TextView>(R.id.textStatus).text.toString()

}
