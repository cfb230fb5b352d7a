/*
 * Works on the local stores only. It saves three one-hour records around midnight of 10 March UTC
 * and builds night reports twice. It checks that records are grouped into noon-to-noon nights,
 * listed newest first, and not duplicated by the second build. Deleting up to noon on 10 March
 * then leaves only the record after it.
 */
package com.talvelix.reporting

import com.google.common.truth.Truth.assertThat
import com.talvelix.BackendTest
import com.talvelix.reporting.data.local.RecordLocal
import com.talvelix.reporting.data.local.ReportLocal
import com.talvelix.reporting.domain.entities.Epoch
import com.talvelix.reporting.domain.entities.Record
import com.talvelix.reporting.domain.entities.RecordType
import com.talvelix.reporting.domain.entities.SleepStage
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.test.get

class NightReportsTest : BackendTest() {
    private val day = ZonedDateTime.of(2024, 3, 10, 0, 0, 0, 0, ZoneId.of("UTC"))

    /**
     * A one-hour record from start with a single N3 epoch; the other values are fixed and not
     * checked.
     */
    private fun record(start: ZonedDateTime) = Record(
        UUID.randomUUID(), RecordType.Night, start..start.plusHours(1), 0.8f, start..start.plusHours(1), Duration.ofHours(1),
        0.8f, 0.9f, Duration.ZERO, 0f, 0f, true, false, 0, 0, null, null,
        listOf(Epoch(start.toLocalTime(), SleepStage.N3, 58, null, null))
    )

    @Test
    fun `records are grouped into noon to noon nights, once each`() = runBlocking<Unit> {
        val records = get<RecordLocal>()
        val reports = get<ReportLocal>()
        // 22:00 on 9 March and 03:00 on 10 March fall in the night from noon 9 March; 22:00 on 10
        // March falls in the night from noon 10 March.
        val (evening, night, nextEvening) = listOf(day.minusHours(2), day.plusHours(3), day.plusHours(22)).map(::record)
        listOf(evening, night, nextEvening).forEach { records.saveRecord(it) }
        reports.createNightReports()
        // The second build must not add nights or ids again, which the exact lists below check.
        reports.createNightReports()
        val nights = reports.getNightReports(day.minusDays(1))
        // Newest night first: noon 10 March, then noon 9 March, the 9 March night being included
        // because the query starts from 9 March.
        assertThat(nights.map { it.dateRange.start }).containsExactly(day.plusHours(12), day.minusHours(12)).inOrder()
        assertThat(nights.map { it.recordIds }).containsExactly(listOf(nextEvening.id), listOf(evening.id, night.id)).inOrder()
        // Looking the older night up by its id as a string gives its record ids in time order.
        assertThat(reports.getNightReport("${nights[1].id}").recordIds).containsExactly(evening.id, night.id).inOrder()
        // A saved record reads back equal, its epochs included.
        assertThat(records.getRecord(night.id)).isEqualTo(night)

        records.deleteAllRecords(day.plusHours(12))
        assertThat(records.getRecords()).containsExactly(nextEvening)
    }
}
