/*
 * Aggregates a set of sleep records into one summary report. Records are collected in the Builder,
 * and build sorts them by start time before deriving every field from that order: totals by
 * summing, heart rate and respiration by averaging, a combined sleep score, a bad-signal flag, and
 * one epoch timeline with gaps padded. The built Report answers per-stage duration and share
 * queries by counting its 30-second epochs.
 */
package com.talvelix.reporting.domain.entities

import java.time.Duration
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import kotlin.math.roundToInt
import kotlin.ranges.ClosedRange

@Suppress("MemberVisibilityCanBePrivate")
data class Report (
    val id: UUID,
    val recordIds: List<UUID>,
    val dateRange: ClosedRange<ZonedDateTime>,
    val recordDateRange: ClosedRange<ZonedDateTime>,
    val sleepScore: Float?,
    val sleepDuration: Duration,
    val sleepOnsetDuration: Duration,
    val meanHeartRate: Int?,
    val meanRespiration: Int?,
    val hasAccelerometer: Boolean,
    val hasPulseSensor: Boolean,
    val movements: Int,
    val stimulations: Int,
    val hadBadSignal: Boolean,
    val epochs: List<Epoch>
) {
    /**
     * Mutable accumulator; id, start date, end date and at least one record must be supplied
     * before build, because reading an unset lateinit field or calling records.first() on an empty
     * list throws.
     */
    class Builder {
        private lateinit var id: UUID
        private lateinit var startDate: ZonedDateTime
        private lateinit var endDate: ZonedDateTime
        private val records = ArrayList<Record>()

        fun setId(id: UUID): Builder {
            this.id = id
            return this
        }

        fun setStartDate(date: ZonedDateTime): Builder {
            this.startDate = date
            return this
        }

        fun setEndDate(date: ZonedDateTime): Builder {
            this.endDate = date
            return this
        }

        fun add(record: Record): Builder {
            this.records.add(record)
            return this
        }

        fun addAll(records: List<Record>): Builder {
            this.records.addAll(records)
            return this
        }

        /**
         * The in-place sort makes first and last the earliest and latest records, which the record
         * date range, the sensor flags and the gap padding in buildEpochs rely on.
         */
        fun build(): Report {
            if (records.count() > 1) {
                records.sortBy { it.recordDateRange.start }
            }
            val recordIds = records.map { it.id }
            val dateRange = startDate..endDate
            val recordDateRange = records.first().recordDateRange.start..records.last().recordDateRange.endInclusive
            val sleepScore = buildSleepScore()
            // Plain sums across records, so overlapping records are counted twice.
            val sleepDuration = records.fold(Duration.ZERO) { acc, record -> acc + record.sleepDuration }
            val sleepOnsetDuration = records.fold(Duration.ZERO) { acc, record -> acc + record.sleepOnsetDuration }
            // Sensor flags come only from the earliest record; the false fallback is never reached
            // because first() above already throws on an empty list.
            val hasAccelerometer = records.firstOrNull()?.hasAccelerometer ?: false
            val hasPulseSensor = records.firstOrNull()?.hasPulseSensor ?: false
            val movements = records.fold(0) { acc, record -> acc + record.movements }
            val stimulations = records.fold(0) { acc, record -> acc + record.stimulations }
            // Heart rates below 25 bpm are treated as invalid readings
            val meanHeartRate = averageOrNull(records.mapNotNull { it.meanHeartRate?.takeIf { rate -> rate >= 25 } })
            val meanRespiration = averageOrNull(records.mapNotNull { it.meanRespiration })
            // True when the best record score is below 0.3, or otherwise when the highest sleep
            // score confidence is exactly zero.
            val hadBadSignal = if (records.fold(records.first().recordScore) { acc, r -> max(acc, r.recordScore) } < 0.3F) true else records.fold(records.first().sleepScoreConfidence) { acc, r -> max(acc, (r.sleepScoreConfidence)) } == .0F
            val epochs = buildEpochs()

            return Report(
                    id,
                    recordIds,
                    dateRange,
                    recordDateRange,
                    sleepScore,
                    sleepDuration,
                    sleepOnsetDuration,
                    meanHeartRate,
                    meanRespiration,
                    hasAccelerometer,
                    hasPulseSensor,
                    movements,
                    stimulations,
                    hadBadSignal,
                    epochs
            )
        }

        /**
         * Positive scores are combined so that each adds its share of what remains below 1: for
         * 0.6 and 0.5, 0.6 + 0.4 × 0.5 = 0.8, giving 80. The result is capped at 100 and is null
         * when no score is positive.
         */
        private fun buildSleepScore(): Float? {
            val scores = records.mapNotNull { if (it.sleepScore > .0F) it.sleepScore else null }
            val sortedScores = scores.sortedDescending()
            if (sortedScores.isEmpty()) return null
            return min(100.0F, round(sortedScores.reduce { acc, fl -> acc + (1 - acc) * fl } * 100.0F))
        }

        /**
         * Record epochs are appended in start order, with whole 30-second None epochs filling each
         * gap: a 95-second gap yields epochs at 0, 30 and 60 s, and the last 5 s is dropped.
         * Overlaps are not trimmed.
         */
        private fun buildEpochs(): List<Epoch> {
            val epochs = arrayListOf<Epoch>()
            for ((i, record) in records.withIndex()) {
                // Fill gaps between consecutive records with 30-second epochs without a stage
                if (i-1 >= 0 && records[i-1].recordDateRange.endInclusive < record.recordDateRange.start) {
                    val offDuration = Duration.between(records[i-1].recordDateRange.endInclusive, record.recordDateRange.start)
                    val offEpochs = mutableListOf<Epoch>()
                    for (j in 0 until (offDuration.seconds / 30).toInt()) {
                        offEpochs.add(Epoch(records[i-1].recordDateRange.endInclusive.plusSeconds(j * 30L).toLocalTime(), SleepStage.None, null, null, null))
                    }
                    epochs.addAll(offEpochs)
                }
                epochs.addAll(record.epochs)
            }
            return epochs
        }

        /**
         * Rounds half up, so [60, 61] averages 60.5 and gives 61.
         */
        private fun averageOrNull(list: List<Int>): Int? {
            return if (list.isEmpty()) null
            else list.average().roundToInt()
        }
    }

    /**
     * Each matching epoch counts as 30 seconds, so four epochs give 120 seconds.
     */
    fun getDurationOf(sleepStage: SleepStage): Duration {
        return epochs
            .filter { it.sleepStage == sleepStage }
            .count()
            .toLong()
            .let { Duration.ofSeconds(it * 30L) }
    }

    /**
     * Returns a fraction from 0 to 1, not a percentage; with no epochs it yields NaN.
     */
    fun getPercentageOf(sleepStage: SleepStage): Float {
        return epochs.count { it.sleepStage == sleepStage }.toFloat() / epochs.size.toFloat()
    }

}
