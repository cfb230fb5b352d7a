/*
 * Writes a string and an int to the store made by createSecureDataStore and reads them back. It
 * then scans the raw preferences file to check that the token does not appear in plain text.
 */
package com.talvelix.core.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.common.truth.Truth.assertThat
import com.talvelix.core.ext.createSecureDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecureDataStoreTest {
    @Test
    fun `values round trip and the file holds no plain text`() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val store = context.createSecureDataStore("secure")
        store.edit {
            it[stringPreferencesKey("token")] = "secret-token-value"
            it[intPreferencesKey("count")] = 3
        }
        // first() takes the current snapshot once the edit has completed.
        val read = store.data.first()
        assertThat(read[stringPreferencesKey("token")]).isEqualTo("secret-token-value")
        assertThat(read[intPreferencesKey("count")]).isEqualTo(3)
        // DataStore keeps preferences under files/datastore/<name>.preferences_pb, where the name
        // is the one passed to createSecureDataStore.
        val file = File(context.filesDir, "datastore/secure.preferences_pb")
        // ISO_8859_1 maps each byte to one char, so any bytes decode without loss and an
        // unencrypted UTF-8 token would show up as a substring.
        assertThat(String(file.readBytes(), Charsets.ISO_8859_1)).doesNotContain("secret-token-value")
    }
}
