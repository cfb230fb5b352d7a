/*
 * Builds a protobuf report for a night that started a day ago, queues it and uploads it. It then
 * lists records with forceRefresh and checks the one that comes back. uploadAndList signs in
 * itself and is shared by both tests, so each test runs the whole upload and listing.
 */
package com.talvelix.record

import com.google.common.truth.Truth.assertThat
import com.talvelix.BackendTest
import com.talvelix.record.data.protobuf.ReportPharmaProtobuf
import com.talvelix.record.domain.entities.Record
import com.talvelix.record.domain.entities.SleepStage
import com.talvelix.record.domain.usecases.AddRecordToUpload
import com.talvelix.record.domain.usecases.GetHypnogram
import com.talvelix.record.domain.usecases.GetRecords
import com.talvelix.record.domain.usecases.UploadRecords
import java.time.Duration
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.test.get

class RecordsTest : BackendTest() {
    /**
     * JUnit makes a new instance for each test method, so each test uploads under its own random
     * id.
     */
    private val id = UUID.randomUUID()

    /** A night of six epochs, uploaded and then listed from the backend. */
    private fun uploadAndList(): Record = runBlocking {
        signIn()
        // Epoch seconds as Int; the stop time is 180 s later, read back below as a three-minute
        // duration.
        val start = Instant.now().minus(Duration.ofDays(1)).epochSecond.toInt()
        val report = ReportPharmaProtobuf.report_pharma.newBuilder().setRecordUuid("$id").setTimezone("Europe/Paris")
            .setRecordStartTime(start).setRecordStopTime(start + 180)
            .addAllDreemnogram(listOf(0, 1, 2, 3, 4, -1)).addAllRespigram(listOf(14, 15, 16)).addAllPositiongram(listOf(4, 4, 2))
            .build().toByteArray()
        assertThat(get<AddRecordToUpload>().execute(report).isSuccess).isTrue()
        get<UploadRecords>().execute(Unit)
        // single() requires the listing to hold exactly one record.
        get<GetRecords>().execute(GetRecords.Params(forceRefresh = true)).getOrNull()!!.single()
    }

    @Test
    fun `an uploaded record is listed as processed`() {
        val record = uploadAndList()
        assertThat(record.id).isEqualTo(id)
        assertThat(record.status).isEqualTo(Record.Status.ProcessingCompleted)
        assertThat(record.duration).isEqualTo(Duration.ofMinutes(3))
        // Two minutes matches the four epochs coded 1 to 4 at 30 s each, and 15f is the mean of
        // 14, 15 and 16.
        assertThat(record.info).isEqualTo(Record.Info(Duration.ofMinutes(2), 15f, 1, false))
    }

    @Test
    fun `the hypnogram of a record is read from the backend`() = runBlocking {
        val record = uploadAndList()
        val hypnogram = get<GetHypnogram>().execute(record).getOrNull()!!
        // Codes 0, 1, 2, 3, 4 and -1 come back as Wake, N1, N2, N3, Rem and Off, in upload order.
        assertThat(hypnogram.epochs.map { it.sleepStage }).containsExactly(
            SleepStage.Wake, SleepStage.N1, SleepStage.N2, SleepStage.N3, SleepStage.Rem, SleepStage.Off).inOrder()
        // The second epoch is 30 s after the record's start time.
        assertThat(hypnogram.epochs[1].date).isEqualTo(record.dateRange.start.toLocalTime().plusSeconds(30))
    }
}
