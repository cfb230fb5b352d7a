package com.talvelix.alfin

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.common.truth.Truth.assertThat
import com.google.common.truth.Truth.assertWithMessage
import com.talvelix.alfin.ui.home.HomeTestCase
import com.talvelix.alfin.ui.home.dialogs.MemoryWarningDialog
import com.talvelix.alfin.ui.home.dialogs.NewReportsBottomSheet
import com.talvelix.alfin.ui.home.dialogs.RecordStatusBottomSheet
import com.talvelix.alfin.ui.home.sessions.dialogs.DataNotSentDialog
import com.talvelix.alfin.ui.home.tutorial.Tutorial
import com.talvelix.core.res.toStringRes
import com.talvelix.host.Screen
import com.talvelix.reporting.domain.usecases.UploadRecords
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/** Every destination of the graphs and every dialog opens; an inflation error fails the test. */
class ScreensTest : HomeTestCase() {

    @Test
    fun `each destination and dialog opens with its texts`() {
        signIn()
        val record = night(List(60) { 2 })
        runBlocking { get<UploadRecords>(UploadRecords::class.java).execute(Unit) }
        pairHeadband()
        launch()
        val nav = activity.findNavController(R.id.navHostFragment)
        // A nested graph is entered at its start, then its other destinations are reached from it;
        // pairing comes last, as it forgets the headband that the other tutorials read.
        val destinations = listOf(R.id.screenConfig to null, R.id.screenLocation to null, R.id.screenNightMode to null,
            R.id.ftu to null, R.id.screenSignIn to null, R.id.home to null, R.id.screenNightInsight to bundleOf("RECORD_ID" to "$record"),
            R.id.screenStatus to null, R.id.screenHeadbandInfo to null) + Tutorial.entries.sortedBy { it == Tutorial.Pairing }.map { R.id.screenTutorial to bundleOf("TUTORIAL" to it) }
        for ((id, arguments) in destinations) {
            nav.navigate(id, arguments)
            Screen.settle(300)
            val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
            assertThat(destination()).isEqualTo(mapOf(R.id.ftu to R.id.screenIntro, R.id.home to R.id.screenHome)[id] ?: id)
            assertThat(host.childFragmentManager.primaryNavigationFragment!!.view).isNotNull()
            assertThat(Screen.texts()).isNotEmpty()
            // Each tutorial is left as from the Record tab, so it reads no headband once pairing forgets it.
            if (id == R.id.screenTutorial) nav.popBackStack().also { Screen.settle() }
        }
        nav.popBackStack(R.id.screenHome, false)
        for (tab in listOf("Record", "Sessions", "Settings")) {
            Screen.tap(tab)
            assertThat(Screen.texts()).isNotEmpty()
        }
        // The welcome tour needs Home's navigation bar: HomeTest opens it from Home.
        val dialogs = listOf(DataNotSentDialog.newInstance("v3"), MemoryWarningDialog.newInstance("v2"),
            NewReportsBottomSheet.newInstance("v3", 2),
            RecordStatusBottomSheet.newInstance(false, R.string.error.toStringRes(), R.string.error.toStringRes()))
        for (dialog: DialogFragment in dialogs) {
            dialog.show(activity.supportFragmentManager, null)
            Screen.settle(300)
            assertWithMessage(dialog.javaClass.simpleName).that(dialog.dialog?.isShowing).isTrue()
            assertThat(Screen.texts()).isNotEmpty()
            dialog.dismiss()
            Screen.settle()
        }
    }
}
