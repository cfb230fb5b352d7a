package com.talvelix.logs.data.repositories

import com.talvelix.logs.data.api.LogApi
import com.talvelix.logs.data.local.LogLocal
import com.talvelix.logs.domain.entities.LogEntry
import com.talvelix.logs.domain.repositories.LogRepository
import java.io.File
import java.util.UUID

/**
 * Implementation of [LogRepository] interface.
 *
 * This class is responsible for handling the data operations related to logs.
 * It delegates the actual data storage and retrieval to specific data sources like [LogApi] and [LogLocal].
 *
 * @property api The API for interacting with logs.
 * @property local The local data source for storing logs.
 */
class LogRepositoryImpl(private val api: LogApi, private val local: LogLocal) : LogRepository {

    /**
     * Saves a list of log entries to local storage.
     *
     * @param logs The list of log entries to be saved.
     * @param userId The ID of the user associated with the log entries.
     */
    override suspend fun saveLogs(logs: List<LogEntry>, userId: UUID) {
        // Only stores locally; nothing reaches the server until uploadLogs runs.
        local.saveLogs(logs, userId)
    }

    /**
     * Uploads the stored log entries to a remote server.
     *
     * This method fetches a compressed log file from the local storage and sends it to a remote API.
     * @param userId The ID of the user associated with the log upload.
     *
     */
    override suspend fun uploadLogs(userId: UUID) {
        // The upload runs inside the callback, so the file is sent only from within
        // createZipLogFile.
        local.createZipLogFile("logs", userId) { logFile: File ->
            api.uploadLogFile(logFile, userId)
            // True is produced only after uploadLogFile returns; if the upload throws, the
            // exception propagates before this value is reached.
            true
        }
    }
}
