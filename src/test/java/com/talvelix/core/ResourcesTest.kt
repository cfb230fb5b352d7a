/*
 * Under Robolectric with a plain Application, checks that resources resolve across modules: a core
 * string formatted with a status code, plus an attribute and the app name from the
 * com.talvelix.alfin R class.
 */
package com.talvelix.core

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.common.truth.Truth.assertThat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `a core string and a given app id resolve`() {
        // The 404 fills the string's format argument and appears in parentheses in the expected
        // text.
        assertThat(context.getString(R.string.error_net_005_message, 404))
            .isEqualTo("The server answered with an unexpected status (404).")
        // Only the attribute's entry name is checked, not its value.
        assertThat(context.resources.getResourceEntryName(com.talvelix.alfin.R.attr.colorAccent))
            .isEqualTo("colorAccent")
        assertThat(context.getString(com.talvelix.alfin.R.string.app_name)).isEqualTo("Alfin")
    }
}
