/*
 * Covers headband calls after sign-in. Saving a headband returns it with an id and nickname it did
 * not carry. GetHeadband then finds it by address, the allotment lists exactly its id, and
 * FetchServerPassword returns the backend's password for the address.
 */
package com.talvelix.headband

import com.google.common.truth.Truth.assertThat
import com.talvelix.BackendTest
import com.talvelix.headband.data.api.HeadbandApi
import com.talvelix.headband.domain.entities.Headband
import com.talvelix.headband.domain.usecases.FetchServerPassword
import com.talvelix.headband.domain.usecases.GetHeadband
import com.talvelix.headband.domain.usecases.SaveHeadband
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.test.get

class HeadbandTest : BackendTest() {
    private val address = "00:1B:44:11:3A:B7"

    @Test
    fun `a headband is saved with its backend id and found again`() = runBlocking<Unit> {
        signIn()
        // The same address fills the first two arguments; GetHeadband later looks the headband up
        // by that address.
        val saved = get<SaveHeadband>().execute(Headband(address, address, "SN-1", "H2_rev1", "2.4.0", true)).getOrNull()!!
        // Neither the id nor the nickname is in the Headband that was sent, so both must come from
        // the save's answer.
        assertThat(saved.id).isEqualTo(UUID.fromString("d3c5e0a2-6b1f-4c8e-9f27-7a4b2e91c0d5"))
        assertThat(saved.nickname).isEqualTo("Bedside band")
        assertThat(get<GetHeadband>().execute(address).getOrNull()).isEqualTo(saved)
        assertThat(get<HeadbandApi>().getAllotment()).containsExactly(saved.id)
    }

    @Test
    fun `the server password is fetched`() = runBlocking {
        signIn()
        val password = get<FetchServerPassword>().execute(FetchServerPassword.Params(address)).getOrNull()
        assertThat(password).isNotEmpty()
        // The use case must return the same password the backend holds for this address.
        assertThat(password).isEqualTo(backend.serverPassword(address))
    }
}
