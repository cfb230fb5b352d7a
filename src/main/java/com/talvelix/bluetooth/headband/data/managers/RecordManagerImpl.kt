/*
 * Runs headband recording over the delegated Bluetooth client: night recordings, live EEG
 * streaming and downloading finished records for upload. Each `Paired` pairing status refreshes
 * `status` and starts a record check. Stopping a night record also downloads new records and
 * reports their ids through `newRecords`. `startEegRecord` and `stopEegRecord` share
 * `eegRecordJob`, which owns the three polling loops. Every public call fails with
 * `DeviceNotConnected` when no client is present and wraps other exceptions as `Unknown`.
 */
package com.talvelix.bluetooth.headband.data.managers

import com.talvelix.bluetooth.BluetoothError
import com.talvelix.bluetooth.Priority
import com.talvelix.bluetooth.headband.data.managers.list.EegValues
import com.talvelix.bluetooth.headband.data.requests.Record
import com.talvelix.bluetooth.headband.domain.entities.NightConfig
import com.talvelix.bluetooth.headband.domain.entities.PairingStatus
import com.talvelix.bluetooth.headband.domain.entities.RecordStatus
import com.talvelix.bluetooth.headband.domain.managers.RecordManager
import com.talvelix.core.GenericError
import com.talvelix.core.Result
import com.talvelix.core.error.ErrorException
import com.talvelix.core.log.Log
import com.talvelix.reporting.domain.usecases.AddRecordToUpload
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal val NULL_ID = UUID.fromString("00000000-0000-0000-0000-000000000000")

internal class RecordManagerImpl(
  private val pairingStatus: StateFlow<PairingStatus>,
  safeBluetoothClient: SafeBluetoothClient,
) : RecordManager,
  SafeBluetoothClient by safeBluetoothClient,
  KoinComponent {

  // Runs the pairing collector and the status and record checks it launches.
  private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

  override val status = MutableStateFlow<RecordStatus>(RecordStatus.None)
  override val newRecords = MutableSharedFlow<List<UUID>>()

  init {
    // Each `Paired` value starts two independent coroutines, and other pairing statuses are
    // ignored. `StateFlow` skips equal consecutive values, so only a new `Paired` value repeats
    // the checks.
    pairingStatus.onEach {
      if (it is PairingStatus.Paired) {
        coroutineScope.launch { updateStatus() }
        coroutineScope.launch { checkNewRecords() }
      }
    }.launchIn(coroutineScope)
  }

  // Overwrites `status` with what the headband reports. The init block ignores the returned
  // `Result`, so failures there are silent.
  private suspend fun updateStatus(): Result<Unit> {
    val bluetoothClient = client ?: return Result.Failure(ErrorException(BluetoothError.DeviceNotConnected))
    return try {
      status.value = bluetoothClient.receive(Record.getRecordStatus, Priority.High)
      Result.Success(Unit)
    } catch (error: ErrorException) {
      Result.Failure(error)
    } catch (e: Exception) {
      Result.Failure(ErrorException(GenericError.Unknown(e)))
    }
  }

  // The config is sent before the start command. If either send throws, `status` keeps its
  // previous value.
  override suspend fun startNightRecord(nightConfig: NightConfig): Result<Unit> {
    val bluetoothClient = client ?: return Result.Failure(ErrorException(BluetoothError.DeviceNotConnected))
    return try {
      bluetoothClient.send(Record.setNightConfig, nightConfig, Priority.High)
      bluetoothClient.send(Record.startNightRecord, Priority.High)
      status.value = RecordStatus.NightInProgress
      Result.Success(Unit)
    } catch (error: ErrorException) {
      Result.Failure(error)
    } catch (e: Exception) {
      Result.Failure(ErrorException(GenericError.Unknown(e)))
    }
  }

  // `checkNewRecords` runs inline, so this returns only after the downloads finish. Its outcome
  // never changes this call's result.
  override suspend fun stopNightRecord(): Result<Unit> {
    val bluetoothClient = client ?: return Result.Failure(ErrorException(BluetoothError.DeviceNotConnected))
    return try {
      bluetoothClient.send(Record.stopNightRecord, Priority.High)
      status.value = RecordStatus.None
      checkNewRecords()
      Result.Success(Unit)
    } catch (error: ErrorException) {
      Result.Failure(error)
    } catch (e: Exception) {
      Result.Failure(ErrorException(GenericError.Unknown(e)))
    }
  }

  // Both downloads always run, pharma first. If pharma fails with any error other than
  // `RequestNotSupported`, `getOrNull` yields null and nothing is emitted, even when the legacy
  // download succeeded.
  private suspend fun checkNewRecords() {
    Log.d("Checking new records...")

    val pharmaRecords = downloadAllPharmaRecords()
    val legacyRecords = downloadLegacyRecord()
    // The legacy result is only used when the headband doesn't support pharma reports
    val newReports = (
      if (pharmaRecords.errorOrNull()?.error is BluetoothError.RequestNotSupported) legacyRecords else pharmaRecords
    ).getOrNull()

    // An empty list is still emitted, so collectors also hear about checks that found nothing.
    if (newReports != null) {
      Log.d("Number of new records: ${newReports.size}")
      newRecords.emit(newReports)
    }
  }

  @Suppress("UNCHECKED_CAST")
  private suspend fun downloadLegacyRecord(): Result<List<UUID>> {
    val bluetoothClient = client ?: return Result.Failure(ErrorException(BluetoothError.DeviceNotConnected))
    return try {
      // If the status is not `Paired`, the cast gives null and `!!` throws. The generic catch
      // turns that into an `Unknown` failure.
      val userId = (pairingStatus.value as? PairingStatus.Paired)!!.headband.id
      val idList: MutableList<UUID> = mutableListOf()
      val recordId = bluetoothClient.receive(Record.getReportV2Uuid, Priority.Low)
      // When there is no id or the id equals `NULL_ID`, nothing is downloaded and an empty list is
      // returned as success.
      if (recordId != null && recordId != NULL_ID) {
        val addRecordToUpload: AddRecordToUpload = this.get()
        val byteArray: ByteArray = bluetoothClient.receive(Record.getReportV2, Priority.Low)
        if (byteArray.isNotEmpty()) {
          val addBinaryReportParams = AddRecordToUpload.Params(byteArray, userId)
          // The id is kept only when the upload use case succeeds, so a failed upload yields an
          // empty list.
          if (addRecordToUpload.execute(addBinaryReportParams).isSuccess) {
            idList.add(recordId)
          }
        }
      }
      Result.Success(idList)
    } catch (error: ErrorException) {
      Result.Failure(error)
    } catch (e: Exception) {
      Result.Failure(ErrorException(GenericError.Unknown(e)))
    }
  }

  @Suppress("UNCHECKED_CAST")
  private suspend fun downloadAllPharmaRecords(): Result<List<UUID>> {
    val bluetoothClient = client ?: return Result.Failure(ErrorException(BluetoothError.DeviceNotConnected))
    return try {
      val idList: MutableList<UUID> = mutableListOf()
      val firstUUID = bluetoothClient.receive(Record.getPharmaReportUuid)
      if (firstUUID != null) {
        // The first report is kept only to detect when the headband cycles back to it.
        val firstByteArray: ByteArray = bluetoothClient.receive(Record.getPharmaReport, Priority.Low)
        if (firstByteArray.isNotEmpty()) {
          val addPharmaReportUseCase: com.talvelix.record.domain.usecases.AddRecordToUpload = this.get()

          // Reads reports until an empty one comes back or the first one is seen again
          var byteArray : ByteArray
          // The stop test runs after the upload, so a report equal to the first one is still
          // uploaded. Example: replies A, B, A upload B, then A, then stop.
          do {
            byteArray = bluetoothClient.receive(Record.getPharmaReport, Priority.Low)
            if (byteArray.isNotEmpty()) {
              // A failed upload is skipped but the loop goes on. The stored id comes from the use
              // case result, not from `firstUUID`.
              addPharmaReportUseCase.execute(byteArray).getOrNull()?.let {
                idList.add(it.id)
              }
            }
          } while (byteArray.isNotEmpty() && !byteArray.contentEquals(firstByteArray))
        }
      }
      Result.Success(idList)
    } catch (error: ErrorException) {
      Result.Failure(error)
    } catch (e: Exception) {
      Result.Failure(ErrorException(GenericError.Unknown(e)))
    }
  }

  // Parent of the EEG polling loops. `startEegRecord` replaces it and `stopEegRecord` cancels it.
  private var eegRecordJob: Job? = null

  // Only logs. An exception in one loop fails `eegRecordJob`, which cancels the other loops too.
  private val eegErrorHandler = CoroutineExceptionHandler { _, e ->
    Log.d("EEG record loop ended: $e")
  }

  // With no replay, one slot and `DROP_OLDEST`, `emit` never suspends. A slow collector just
  // misses older values.
  override val eegValues = MutableSharedFlow<List<Float>>(
    replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  override val signalQuality = MutableSharedFlow<Float>(
    replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  override val heartRate = MutableSharedFlow<Int>(
    replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  override suspend fun startEegRecord(): Result<Unit> {
    val bluetoothClient = client ?: return Result.Failure(ErrorException(BluetoothError.DeviceNotConnected))
    return try {
      bluetoothClient.send(Record.startEegRecord, Priority.High)
      status.value = RecordStatus.EegInProgress

      // Cancelling the old job first keeps a second start from leaving two sets of loops polling.
      eegRecordJob?.cancel()
      eegRecordJob = Job()
      // Each launch takes `eegRecordJob` as its parent, so this block does not wait for the loops.
      // The call returns `Success` at once, and the loops run until `eegRecordJob` is cancelled,
      // not when the caller is cancelled.
      coroutineScope {
        launch(eegRecordJob!! + eegErrorHandler) {
          val bufferedEegValues = EegValues(150)
          // The same `bufferedEegValues` instance is emitted on every pass, about every 100 ms
          // plus the receive time.
          while (isActive) {
            bufferedEegValues.addAll(bluetoothClient.receive(Record.getEegValues, Priority.High))
            eegValues.emit(bufferedEegValues)
            delay(100L)
          }
        }

        launch(eegRecordJob!! + eegErrorHandler) {
          // Signal quality is polled about every 1500 ms.
          while (isActive) {
            val signalQualityValue = bluetoothClient.receive(Record.getSignalQuality, Priority.High)
            signalQuality.emit(signalQualityValue)
            delay(1500L)
          }
        }

        launch(eegRecordJob!! + eegErrorHandler) {
          // Heart rate is polled about every 1000 ms.
          while (isActive) {
            val heartRateValue = bluetoothClient.receive(Record.getHeartRate, Priority.High)
            heartRate.emit(heartRateValue)
            delay(1000L)
          }
        }
      }

      Result.Success(Unit)
    } catch (error: ErrorException) {
      Result.Failure(error)
    } catch (e: Exception) {
      Result.Failure(ErrorException(GenericError.Unknown(e)))
    }
  }

  override suspend fun stopEegRecord(): Result<Unit> {
    val bluetoothClient = client ?: return Result.Failure(ErrorException(BluetoothError.DeviceNotConnected))
    return try {
      // The stop command goes out first. If it throws, the loops keep running and `status` stays
      // `EegInProgress`.
      bluetoothClient.send(Record.stopEegRecord, Priority.High)
      eegRecordJob?.cancelChildren()
      eegRecordJob?.cancel()
      status.value = RecordStatus.None
      Result.Success(Unit)
    } catch (error: ErrorException) {
      Result.Failure(error)
    } catch (e: Exception) {
      Result.Failure(ErrorException(GenericError.Unknown(e)))
    }
  }
}
