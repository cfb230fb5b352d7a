/*
 * Tests converting version 2 protobuf reports into Records, and Report.Builder merging Records.
 * Each conversion test starts from the same 120-second report and changes one field to see whether
 * it is converted, downsampled or rejected. The last test builds two Night records with fixed
 * times, so that the gap and the order of records follow from those times alone.
 */
package com.talvelix.reporting

import com.google.common.truth.Truth.assertThat
import com.talvelix.reporting.data.protobuf.ReportV2Protobuf
import com.talvelix.reporting.data.protobuf.isValid
import com.talvelix.reporting.data.protobuf.toRecord
import com.talvelix.reporting.domain.entities.BodyPosition
import com.talvelix.reporting.domain.entities.Epoch
import com.talvelix.reporting.domain.entities.Record
import com.talvelix.reporting.domain.entities.RecordType
import com.talvelix.reporting.domain.entities.Report
import com.talvelix.reporting.domain.entities.SleepStage
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID
import org.junit.Test

class ReportConversionsTest {
    /**
     * A day back, so start plus 120 s also ends in the past. The validity test needs this so that
     * the unchanged report counts as valid.
     */
    private val start = Instant.now().minus(Duration.ofDays(1)).epochSecond.toInt()

    /**
     * Type 3 converts to RecordType.Nap. Stop, start and duration agree, so each test breaks at
     * most one of them.
     */
    private fun report() = ReportV2Protobuf.report_beta.newBuilder().setRecordUuid("${UUID.randomUUID()}").setRecordType(3)
        .setTimezone("UTC").setRecordStartTime(start).setRecordStopTime(start + 120).setRecordDuration(120)

    @Test
    fun `a v2 report becomes a record with its grams downsampled`() {
        // With downsampling 2, each heartgram value covers two epochs: 50, 50, 60, 60. The single
        // positiongram value covers the first two epochs, and the rest get null. Stage 9 becomes
        // None, mean 55.4 becomes 55, and confidence 0.5 counts as a pulse sensor while 0.4 gives
        // no accelerometer.
        val record = report().addAllDreemnogram(listOf(0, 1, 2, 9)).setMetrigramDownsampling(2)
            .addAllHeartgram(listOf(50, 60)).addAllPositiongram(listOf(2)).setMeanHeartRate(55.4f)
            .setFppgConfidence(0.5f).setFaccConfidence(0.4f).build().toRecord()
        assertThat(record.type).isEqualTo(RecordType.Nap)
        assertThat(record.epochs.map { it.sleepStage }).containsExactly(SleepStage.Wake, SleepStage.N1, SleepStage.N2, SleepStage.None).inOrder()
        assertThat(record.epochs.map { it.heartRate }).containsExactly(50, 50, 60, 60).inOrder()
        assertThat(record.epochs.map { it.position }).containsExactly(BodyPosition.Left, BodyPosition.Left, null, null).inOrder()
        assertThat(record.epochs[3].respiration).isNull()
        assertThat(record.meanHeartRate).isEqualTo(55)
        assertThat(record.meanRespiration).isNull()
        assertThat(record.hasPulseSensor).isTrue()
        assertThat(record.hasAccelerometer).isFalse()
    }

    @Test
    fun `only a past report of at most a day and a known type is taken`() {
        assertThat(report().build().isValid()).isTrue()
        assertThat(report().setRecordStartTime(1_000_000).build().isValid()).isFalse()
        // The stop time falls a minute in the future.
        assertThat(report().setRecordStopTime(Instant.now().epochSecond.toInt() + 60).build().isValid()).isFalse()
        // One second over a day.
        assertThat(report().setRecordDuration(86_401).build().isValid()).isFalse()
        // Type 2 makes toRecord throw, not return a Record.
        assertThat(runCatching { report().setRecordType(2).build().toRecord() }.isFailure).isTrue()
    }

    /**
     * Gives minutes × 2 epochs at 30-second steps, all N2.
     */
    private fun record(start: ZonedDateTime, minutes: Long, score: Float, heartRate: Int, movements: Int) = Record(
        UUID.randomUUID(), RecordType.Night, start..start.plusMinutes(minutes), score, start..start.plusMinutes(minutes),
        Duration.ofMinutes(minutes), 0.5f, 0.5f, Duration.ZERO, 0f, 0f, true, true, movements, 0, heartRate, null,
        List(minutes.toInt() * 2) { Epoch(start.plusSeconds(it * 30L).toLocalTime(), SleepStage.N2, null, null, null) }
    )

    @Test
    fun `a report joins its records in time order, fills the gaps between them and combines their sleep scores`() {
        val night = ZonedDateTime.of(2024, 3, 1, 23, 0, 0, 0, ZoneId.of("UTC"))
        // Starts at 23:03:35, 95 s after the early record ends at 23:02, so epochs 23:02:00,
        // 23:02:30 and 23:03:00 are filled with None.
        val late = record(night.plusMinutes(2).plusSeconds(95), 1, 0.2f, 60, 3)
        val early = record(night, 2, 0.25f, 20, 4)
        // The late record is added first, but recordIds come out sorted by start.
        val report = Report.Builder().setId(UUID.randomUUID()).setStartDate(night).setEndDate(night.plusDays(1)).add(late).add(early).build()
        assertThat(report.recordIds).containsExactly(early.id, late.id).inOrder()
        assertThat(report.epochs.map { it.sleepStage }).containsExactlyElementsIn(
            List(4) { SleepStage.N2 } + List(3) { SleepStage.None } + List(2) { SleepStage.N2 }).inOrder()
        // The two records' movements add up: 3 + 4.
        assertThat(report.movements).isEqualTo(7)
        assertThat(report.meanHeartRate).isEqualTo(60)
        assertThat(report.hadBadSignal).isTrue()
        assertThat(report.sleepScore).isEqualTo(75f)
    }
}
