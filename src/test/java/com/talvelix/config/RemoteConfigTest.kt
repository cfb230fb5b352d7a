/*
 * Signs in through BackendTest, runs FetchRemoteConfig, and then expects GetConfig to return the
 * nightCard values from that fetch.
 */
package com.talvelix.config

import com.google.common.truth.Truth.assertThat
import com.talvelix.BackendTest
import com.talvelix.config.domain.entities.Config
import com.talvelix.config.domain.usecases.FetchRemoteConfig
import com.talvelix.config.domain.usecases.GetConfig
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.test.get

class RemoteConfigTest : BackendTest() {
    @Test
    fun `the remote config is fetched and read`() = runBlocking {
        signIn()
        assertThat(get<FetchRemoteConfig>().execute(Unit).isSuccess).isTrue()
        // GetConfig is read only after the fetch succeeded; the !! fails the test if no config
        // comes back.
        assertThat(get<GetConfig>().execute(Unit).getOrNull()!!.nightCard)
            .isEqualTo(Config.NightCard(isClickable = true, showRawDataUploadStatus = false))
    }
}
