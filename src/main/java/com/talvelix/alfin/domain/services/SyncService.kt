/*
 * Uploads locally stored records to two repositories, reports upload and download analytics
 * events, and exposes whether a sync is running. Starting the service subscribes to new-record
 * notifications, triggers a remote config fetch and runs one sync right away. Every sync runs
 * through launchSyncRecords, which stores its outcome in recordResult and toggles
 * syncingRecordsFlow. The single recordJob field lets syncRecords and the new-record handler share
 * or wait on the running sync.
 */
package com.talvelix.alfin.domain.services

import com.talvelix.alfin.analytics.Analytics
import com.talvelix.alfin.analytics.Event
import com.talvelix.bluetooth.headband.domain.managers.RecordManager
import com.talvelix.config.domain.usecases.FetchRemoteConfig
import com.talvelix.core.GenericError
import com.talvelix.core.Result
import com.talvelix.core.error.ErrorException
import com.talvelix.core.log.Log
import com.talvelix.core.service.Service
import com.talvelix.core.usecase.execute
import com.talvelix.record.domain.repositories.RecordRepository
import com.talvelix.reporting.domain.repositories.RecordRepository as LegacyRecordRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.component.inject

class SyncService : Service() {

    /**
     * These getters resolve through Koin on every access, while analytics below is resolved lazily
     * once.
     */
    private val fetchRemoteConfig: FetchRemoteConfig get() = get()
    private val recordManager: RecordManager get() = get()

    private val recordRepository: RecordRepository get() = get()
    private val legacyRecordRepository: LegacyRecordRepository get() = get()
    private val analytics: Analytics by inject()

    private var recordJob: Job? = null
    private var recordResult: Result<Unit>? = null

    val isSyncingRecords: StateFlow<Boolean>
        get() = syncingRecordsFlow
    private val syncingRecordsFlow = MutableStateFlow(false)

    override fun onStart() {
        super.onStart()
        recordManager.newRecords.onEach { uuids ->
            for (uuid in uuids) {
                analytics.capture(Event.DownloadRecord(uuid.toString()))
            }
            // Download events are captured before this check, so an empty batch logs nothing and
            // starts no sync.
            if (uuids.isEmpty()) return@onEach
            // Waiting for the previous job first keeps two uploads from running at once.
            recordJob?.join()
            recordJob = launchSyncRecords()
        }.launchIn(coroutineScope)

        fetchRemoteConfig.execute(coroutineScope.coroutineContext) {
        }
        coroutineScope.launch {
            syncRecords()
        }
    }

    suspend fun syncRecords(): Result<Unit> {
        // join() returns Unit and is never null, so the elvis branch runs only when there is no
        // job or it has completed. If a sync is still running, a second caller waits on it and
        // receives the same result.
        recordJob?.takeUnless { it.isCompleted }?.join() ?: launchSyncRecords().also {
            recordJob = it
        }.join()
        return recordResult!!
    }

    private suspend fun launchSyncRecords() = coroutineScope.launch {
        try {
            syncingRecordsFlow.value = true
            val resultNew =
                recordRepository.uploadRecords() + legacyRecordRepository.uploadRecords()
            // distinct() reports each uuid once, even if both repositories return it.
            for (uuid in resultNew.distinct()) {
                analytics.capture(Event.UploadRecord(uuid.toString()))
            }
            recordRepository.getRecords(forceRefresh = true)
            Result.Success(Unit)
        } catch (e: ErrorException) {
            Result.Failure(e)
        } catch (e: Exception) {
            Result.Failure(ErrorException(GenericError.Unknown(e)))
        }.also {
            // This block runs after both success and failure, so recordResult is set before the
            // job completes and the syncing flag always returns to false.
            recordResult = it
            recordResult?.errorOrNull()?.also { Log.e(it) }
            syncingRecordsFlow.value = false
        }
    }

}
