package com.talvelix.alfin

import com.google.common.truth.Truth.assertThat
import com.talvelix.host.Screen
import org.junit.Test

class AppStartTest : AppTestCase() {

    @Test
    fun `the splash shows, then Intro when signed out`() {
        launch(settle = 300)
        assertThat(Screen.shows("Log in")).isFalse()
        Screen.settle(1200)
        assertThat(Screen.shows("Log in")).isTrue()
    }
}
