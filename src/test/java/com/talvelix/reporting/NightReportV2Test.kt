/*
 * Uploads a v2 protobuf report and expects UploadRecords to return its id. It then clears the
 * local records, so the night report must be rebuilt from what the sync lists and downloads.
 * GetAllNightReports, reading from three days back, must then give one night holding that id and
 * its four stages.
 */
package com.talvelix.reporting

import com.google.common.truth.Truth.assertThat
import com.talvelix.BackendTest
import com.talvelix.reporting.data.protobuf.ReportV2Protobuf
import com.talvelix.reporting.domain.entities.SleepStage
import com.talvelix.reporting.domain.repositories.RecordRepository
import com.talvelix.reporting.domain.usecases.AddRecordToUpload
import com.talvelix.reporting.domain.usecases.GetAllNightReports
import com.talvelix.reporting.domain.usecases.UploadRecords
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.test.get

class NightReportV2Test : BackendTest() {
    @Test
    fun `a v2 report is uploaded and comes back as a night report`() = runBlocking {
        signIn()
        val id = UUID.randomUUID()
        // The record starts a day ago and lasts 120 s, so it falls inside the three-day window
        // read below.
        val start = Instant.now().minus(Duration.ofDays(1)).epochSecond.toInt()
        val report = ReportV2Protobuf.report_beta.newBuilder().setRecordUuid("$id").setRecordType(1).setTimezone("Europe/Paris")
            .setRecordStartTime(start).setRecordStopTime(start + 120).setRecordDuration(120)
            .addAllDreemnogram(listOf(0, 2, 3, 4)).build().toByteArray()
        // The second Params value is a new random UUID, separate from the record id.
        assertThat(get<AddRecordToUpload>().execute(AddRecordToUpload.Params(report, UUID.randomUUID())).isSuccess).isTrue()
        assertThat(get<UploadRecords>().execute(Unit).getOrNull()).containsExactly(id)

        // without the local copy, the sync lists and downloads it
        get<RecordRepository>().clear()
        val since = ZonedDateTime.now(ZoneId.of("Europe/Paris")).minusDays(3)
        // single() fails unless exactly one night is found from three days back.
        val night = get<GetAllNightReports>().execute(GetAllNightReports.Params(true, since)).getOrNull()!!.single()
        assertThat(night.recordIds).containsExactly(id)
        // Codes 0, 2, 3 and 4 come back as Wake, N2, N3 and Rem, in order.
        assertThat(night.epochs.map { it.sleepStage }).containsExactly(SleepStage.Wake, SleepStage.N2, SleepStage.N3, SleepStage.Rem).inOrder()
    }
}
