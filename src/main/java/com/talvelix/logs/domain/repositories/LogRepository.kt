package com.talvelix.logs.domain.repositories

import com.talvelix.logs.domain.entities.LogEntry
import java.io.IOException
import java.util.UUID

/**
 * Both calls may throw IOException. LogsService catches and logs it, so unsaved entries stay
 * pending.
 */
interface LogRepository {

    /**
     * Save the LogsEntries for the particular User
     */
    @Throws(IOException::class)
    suspend fun saveLogs(logs: List<LogEntry>, userId: UUID)

    /**
     * Upload the LogsEntries
     */
    @Throws(IOException::class)
    suspend fun uploadLogs(userId: UUID)
}
