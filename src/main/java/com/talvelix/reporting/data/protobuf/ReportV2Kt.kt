@file:JvmName("ReportV2Kt")

package com.talvelix.reporting.data.protobuf

import com.talvelix.reporting.data.protobuf.ReportV2Protobuf.report_beta as ReportV2
import com.talvelix.reporting.domain.entities.BodyPosition
import com.talvelix.reporting.domain.entities.Epoch
import com.talvelix.reporting.domain.entities.Record
import com.talvelix.reporting.domain.entities.RecordType
import com.talvelix.reporting.domain.entities.SleepStage
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.math.roundToInt

/**
 * Sanity check on the report's record times and duration.
 *
 * @return whether the report is valid
 */
fun ReportV2.isValid(): Boolean {
    // Times are epoch seconds. A stop time equal to the current second is rejected.
    val isTimeValid = recordStartTime >= MIN_RECORD_START && recordStopTime < Instant.now().epochSecond
    // Both ends are inclusive, so a duration of 0 or of exactly 86400 is accepted.
    val isDurationValid = recordDuration in (DURATION_RANGE.first..DURATION_RANGE.last)

    return isTimeValid && isDurationValid
}

/**
 * Converts a protobuf report into an internal record.
 *
 * @param id the record [UUID]
 * @return the converted record
 */
fun ReportV2.toRecord(id: String = recordUuid): Record {
    // Throws if id is not a UUID, if recordType is neither 1 nor 3, or if timezone is not a valid
    // zone ID. Each epoch starts 30 s after the previous one, from the record start. Metrigrams
    // are read at i / downSamplingFactor, so with a factor of 4, epochs 0 to 3 share entry 0.
    // Missing entries give null.
    return Record(
        id = UUID.fromString(id),
        type = recordType.recordType!!,
        recordDateRange = recordStartTime.toLong().zoneDateTime(timezone)..recordStopTime.toLong()
            .zoneDateTime(timezone),
        recordScore = recordScore,
        sleepDateRange = sleepStartTime.toLong().zoneDateTime(timezone)..sleepStopTime.toLong()
            .zoneDateTime(timezone),
        sleepDuration = Duration.ofSeconds(sleepDuration.toLong()),
        sleepScore = sleepScore,
        sleepScoreConfidence = sleepScoreConfidence,
        sleepOnsetDuration = Duration.ofSeconds(sleepOnsetDuration.toLong()),
        sleepOnsetScore = sleepOnsetScore,
        sleepOnsetScoreConfidence = sleepOnsetConfidence,
        hasAccelerometer = hasAccelerometer,
        hasPulseSensor = hasPulseSensor,
        movements = nbTurning,
        stimulations = nbStim,
        meanHeartRate = if (hasMeanHeartRate()) meanHeartRate.roundToInt() else null,
        meanRespiration = if (hasMeanRespirationAsleep()) meanRespirationAsleep.roundToInt() else null,
        epochs = List(dreemnogramCount) { i ->
            Epoch(
                date = recordStartTime.toLong().zoneDateTime(timezone).plusSeconds(i * 30L).toLocalTime(),
                sleepStage = SleepStage.valueOf(dreemnogramList[i]),
                heartRate = heartgramList.getOrNull(i / downSamplingFactor),
                respiration = respigramList.getOrNull(i / downSamplingFactor),
                position = positiongramList.getOrNull(i / downSamplingFactor)?.bodyPosition
            )
        }
    )
}

/**
 * Converts the [Long] timestamp to a [ZonedDateTime] object.
 *
 * @param timeZone the time zone ID
 * @return the converted [ZonedDateTime]
 */
private fun Long.zoneDateTime(timeZone: String): ZonedDateTime {
    // ZoneId.of throws for an unknown or malformed zone ID.
    return ZonedDateTime.ofInstant(Instant.ofEpochSecond(this), ZoneId.of(timeZone))
}

/**
 * Converts the [Int] to the appropriate [RecordType] object.
 *
 * @return the converted [RecordType]
 */
private val Int.recordType: RecordType?
    get() = when (this) {
        // Every other code, including 2, yields null, which makes toRecord throw.
        1 -> RecordType.Night
        3 -> RecordType.Nap
        else -> null
    }

/**
 * Converts the [Int] to the appropriate [BodyPosition] object.
 *
 * @return the converted [BodyPosition], null if unknown
 */
private val Int.bodyPosition: BodyPosition?
    get() = when (this) {
        // 0 or any unlisted code gives an epoch with no body position.
        1 -> BodyPosition.Standing
        2 -> BodyPosition.Left
        3 -> BodyPosition.Right
        4 -> BodyPosition.Back
        5 -> BodyPosition.Front
        else -> null
    }

/** Used to check the report validity. */
const val MIN_RECORD_START = 1388567349
/**
 * Seconds, so at most one day (24 × 3600 = 86400).
 */
val DURATION_RANGE = 0..86400

/**
 * Indicates whether the PPG or FPPG confidence shows a pulse sensor was available.
 *
 * @return whether a pulse sensor was available
 */
private val ReportV2.hasPulseSensor: Boolean
    get() = (hasFppgConfidence() && fppgConfidence >= 0.5) || (hasPpgConfidence() && ppgConfidence > 0)

/**
 * Indicates whether the ACC or FACC confidence shows an accelerometer was available.
 *
 * @return whether an accelerometer was available
 */
private val ReportV2.hasAccelerometer: Boolean
    get() = (hasFaccConfidence() && faccConfidence >= 0.5) || (hasAccConfidence() && accConfidence > 0)

/**
 * Downsampling factor of the metrigram compared to the dreemnogram.
 *
 * @return the metrigram downsampling factor
 */
private val ReportV2.downSamplingFactor: Int
    get() = if (hasMetrigramDownsampling()) metrigramDownsampling else 1
