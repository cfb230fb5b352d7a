/*
 * Saves one log entry for the user into a file dated two minutes back, then uploads the logs. It
 * checks that the backend received exactly one file for that user and that the file holds the
 * message.
 */
package com.talvelix.logs

import com.google.common.truth.Truth.assertThat
import com.talvelix.BackendTest
import com.talvelix.logs.data.local.LogLocal
import com.talvelix.logs.domain.entities.LogEntry
import com.talvelix.logs.domain.repositories.LogRepository
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.test.get

class LogsUploadTest : BackendTest() {
    @Test
    fun `saved logs are uploaded`() = runBlocking {
        signIn()
        val entry = LogEntry(LogEntry.Level.Info, LogEntry.Type.Debug, ZonedDateTime.now(), "night started", emptyMap())
        // a file of an earlier minute: the current one is still written to and waits
        get<LogLocal>().saveLogs(listOf(entry), USER_ID, LocalDateTime.now().minusMinutes(2))
        get<LogRepository>().uploadLogs(USER_ID)
        // single() fails unless exactly one upload reached the backend.
        val (user, file) = backend.logs.single()
        assertThat(user).isEqualTo(USER_ID)
        // The uploaded file is gzip-compressed, so it is unpacked before looking for the message
        // as JSON.
        assertThat(GZIPInputStream(file.inputStream()).reader().readText()).contains("\"message\":\"night started\"")
    }
}
