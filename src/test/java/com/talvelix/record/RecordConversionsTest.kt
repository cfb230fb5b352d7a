/*
 * Checks the conversion from RecordResponse to Record, and from label lists to a hypnogram,
 * without a backend. By the assertions, status 1 gives PartiallyUploaded, 2 gives a record without
 * info, 4 gives null, and 3 gives null without a report but a full record with one.
 */
package com.talvelix.record

import com.google.common.truth.Truth.assertThat
import com.talvelix.record.data.api.responses.RecordResponse
import com.talvelix.record.data.api.responses.toHypnogram
import com.talvelix.record.data.api.responses.toRecord
import com.talvelix.record.domain.entities.Record
import com.talvelix.record.domain.entities.SleepStage
import java.time.Duration
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.UUID
import org.junit.Test

class RecordConversionsTest {
    private val start = ZonedDateTime.parse("2024-03-01T23:00+01:00[Europe/Paris]")
    private val light = RecordResponse.LightReport(start, start.plusHours(8))

    /**
     * Builds a response with random ids and the given status. It adds a report only when endPoints
     * is given, and always uses the same eight-hour light report.
     */
    private fun response(status: Int, endPoints: RecordResponse.Report.EndPoints? = null) =
        RecordResponse(UUID.randomUUID(), UUID.randomUUID(), status, endPoints?.let(RecordResponse::Report), light)

    @Test
    fun `the completion status decides what a listed record holds`() {
        assertThat(response(1).toRecord()!!.status).isEqualTo(Record.Status.PartiallyUploaded)
        assertThat(response(2).toRecord()!!.info).isNull()
        assertThat(response(4).toRecord()).isNull()
        assertThat(response(3).toRecord()).isNull()
        // Worked numbers: the 412.6f value becomes 413 minutes in info, and the seven-hour
        // duration sets the record's end.
        val processed = response(3, RecordResponse.Report.EndPoints(start, null, Duration.ofHours(7), 412.6f, 14f, 3, 0.69f)).toRecord()!!
        // The end is start plus seven hours, not the light report's eight.
        assertThat(processed.dateRange.endInclusive).isEqualTo(start.plusHours(7))
        assertThat(processed.info).isEqualTo(Record.Info(Duration.ofMinutes(413), 14f, 3, true))
    }

    @Test
    fun `hypnogram labels map to stages, 30 s apart`() {
        // Epochs run 30 s apart from 23:59:30: 23:59:30, 00:00:00, 00:00:30, 00:01:00, and the
        // unknown label ? maps to None.
        val hypnogram = listOf("WAKE", "REM", "OFFHEAD", "?").toHypnogram(UUID.randomUUID(), LocalTime.of(23, 59, 30))
        assertThat(hypnogram.epochs.map { it.sleepStage }).containsExactly(SleepStage.Wake, SleepStage.Rem, SleepStage.Off, SleepStage.None).inOrder()
        assertThat(hypnogram.epochs[2].date).isEqualTo(LocalTime.of(0, 0, 30))
    }
}
