package com.talvelix.logs.domain.services

import com.talvelix.auth.di.AUTH_SESSION_USER_ID
import com.talvelix.auth.di.getAuthSessionScopeOrNull
import com.talvelix.core.log.Log
import com.talvelix.core.service.Service
import com.talvelix.logs.domain.entities.LogEntry
import com.talvelix.logs.domain.repositories.LogRepository
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

/**
 * The LogsService class.
 */
class LogsService(private val repository: LogRepository): Service() {

    // enables debug logging
    var verbose = false

    private var job: Job? = null
    /**
     * Single thread: pendingLogs is only touched on this scope, so it needs no lock.
     */
    private val serialScope = CoroutineScope(newSingleThreadContext("logs"))
    private val pendingLogs = mutableListOf<LogEntry>()


    /*
     * >>> Service Life Cycle <<<
     */

    override fun onResume() {
        super.onResume()
        // upload logs every 30 seconds, saving pending logs after each wait
        job = serialScope.launch {
            // Each cycle uploads what the previous cycle saved, so a saved log is uploaded about
            // 30 seconds later.
            while (isActive) {
                uploadLogs()
                try {
                    delay(30L.toDuration(DurationUnit.SECONDS))
                } catch (e: CancellationException) {
                    // cancelled while waiting: still save pending logs before leaving
                }
                // After cancellation isActive is false, so this final save runs and then the loop
                // ends.
                saveLogs()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // release
        job?.cancel()
    }


    /*
     * >>> Track log <<<
     */

    /**
     * Track a log
     */
    fun trackLog(log: LogEntry) {
        if (verbose == true) {
            Log.d("trackLog() - log: $log")
        }

        // Logs tracked while the service is not running are dropped.
        if (status == Status.Running) {
            // The add runs on the serial scope so it never races with saveLogs reading or clearing
            // the list.
            serialScope.launch {
                pendingLogs.add(log)
            }
        }
    }


    /*
     * >>> Private methods <<<
     */

    /**
     * Save logs
     */
    private suspend fun saveLogs() {
        // Logs are cleared only after a successful save. With no user, or on failure, they wait
        // for the next cycle.
        try {
            // check
            if (pendingLogs.isEmpty()) {
                return
            }
            // get log user
            val userId = getUserId() ?: return

            if (verbose == true) {
                Log.d("saveLogs() - userId: $userId, size: ${pendingLogs.size}")
            }

            // add logs to repository
            repository.saveLogs(pendingLogs, userId)
            // clear pending logs
            pendingLogs.clear()

        } catch (e: Exception) {
            Log.w(e)
        }
    }

    /**
     * Upload all logs.
     */
    private suspend fun uploadLogs() {
        try {
            // get log user id
            val userId = getUserId()
            if (userId != null) {

                if (verbose == true) {
                    Log.d("uploadLogs() - userId: $userId")
                }

                // upload logs from repository
                repository.uploadLogs(userId)
            }
        } catch (e: Exception) {
            Log.w(e)
        }
    }

    /**
     * Get the current user id
     */
    private fun getUserId(): UUID? {
        val scope = getAuthSessionScopeOrNull() ?: return null
        return scope.get<UUID>(AUTH_SESSION_USER_ID, null)
    }
}
