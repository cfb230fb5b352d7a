/*
 * Drives the signed-in Home screen through the running activity. One test walks the welcome tour
 * to its last page, turns it off and switches the bottom-navigation tabs, checking which fragment
 * fills the tab container. The other pauses and resumes Home and counts the tour dialogs.
 */
package com.talvelix.alfin

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.common.truth.Truth.assertThat
import com.talvelix.alfin.ui.home.record.RecordFragment
import com.talvelix.alfin.ui.home.sessions.SessionsFragment
import com.talvelix.alfin.ui.home.settings.SettingsFragment
import com.talvelix.host.Screen
import org.junit.Before
import org.junit.Test

/** The Home shell: its tabs, the welcome tour and the new-reports sheet. */
class HomeTest : AppTestCase() {

    @Before
    fun signedIn() {
        grantBluetooth()
        signIn()
    }

    /**
     * Two levels of primary navigation fragments lead from the activity's host to Home, whose
     * child manager holds the current tab in R.id.container.
     */
    private fun tab(): Fragment? = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentById(R.id.container)

    @Test
    fun `the bottom navigation switches tabs, and the welcome tour shows until it is turned off`() {
        launch()
        assertThat(Screen.shows("Welcome!")).isTrue()
        // Three Next taps reach the tour's fourth page, the one about Settings.
        repeat(3) { Screen.tap("Next") }
        assertThat(Screen.shows("Settings: manage your account")).isTrue()
        Screen.tap("Don't show me this again")
        assertThat(Screen.shows("Welcome!")).isFalse()

        assertThat(tab()).isInstanceOf(RecordFragment::class.java)
        Screen.tap("@screenSessions")
        assertThat(tab()).isInstanceOf(SessionsFragment::class.java)
        Screen.tap("@screenSettings")
        assertThat(tab()).isInstanceOf(SettingsFragment::class.java)
        Screen.tap("@screenRecord")
        assertThat(tab()).isInstanceOf(RecordFragment::class.java)

        // A second launch must land on Home again with the tour still off, so turning it off
        // outlasts the activity.
        launch()
        assertThat(destination()).isEqualTo(R.id.screenHome)
        assertThat(Screen.shows("Welcome!")).isFalse()
    }

    @Test
    fun `the welcome tour stays a single dialog when Home pauses and resumes`() {
        launch()
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        // Capping Home at STARTED and then at RESUMED pauses and resumes it in place. If the tour
        // were shown again on resume, there would be two "Welcome!" texts after settling.
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)) {
            home.parentFragmentManager.beginTransaction().setMaxLifecycle(home, state).commitNow()
        }
        Screen.settle()
        assertThat(Screen.texts().count { it == "Welcome!" }).isEqualTo(1)
    }
}
