/*
 * Signs in and fetches the profile with forceRefresh, then checks its email, first name and
 * birthday. Finally it expects GetDreemer's flow to emit that same profile.
 */
package com.talvelix.dreemer

import com.google.common.truth.Truth.assertThat
import com.talvelix.BackendTest
import com.talvelix.dreemer.domain.repositories.DreemerRepository
import com.talvelix.dreemer.domain.usecases.GetDreemer
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.test.get

class ProfileTest : BackendTest() {
    @Test
    fun `the profile is fetched and cached`() = runBlocking {
        signIn()
        val dreemer = get<DreemerRepository>().getDreemer(forceRefresh = true)
        assertThat(dreemer.email).isEqualTo(EMAIL)
        assertThat(dreemer.userInfo!!.firstName).isEqualTo("Sam")
        assertThat(dreemer.userInfo!!.birthday).isEqualTo(LocalDate.of(1988, 4, 12))
        // first() takes the flow's first emission, which equals the fetched profile only if the
        // repository kept it.
        assertThat(get<GetDreemer>().asFlow(Unit).first()).isEqualTo(dreemer)
    }
}
