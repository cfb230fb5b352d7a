// Stand-in for the sleep headband, not the app's code: the reports it writes when a night record
// stops, in the protobuf messages of src/main/proto (report_pharma, and report_beta for the v2
// report of a headband without pharma reports). The night they tell, one entry per 30 s epoch:
// awake for the first ten minutes, then light (N2) and deep (N3) sleep by turns of ten minutes,
// breathing 14 to 16 times a minute, on the back and on the left side by turns of twenty minutes.
package com.talvelix.stubs.headband

import com.talvelix.record.data.protobuf.ReportPharmaProtobuf.report_pharma
import com.talvelix.reporting.data.protobuf.ReportV2Protobuf.report_beta
import java.time.Instant
import java.time.ZoneId
import java.util.UUID

internal object HeadbandReports {
    private const val ONSET = 20

    private fun stages(epochs: Int) = List(epochs) { if (it < ONSET) 0 else 2 + it / ONSET % 2 }
    private fun respiration(epochs: Int) = List(epochs) { 14 + it % 3 }
    private fun positions(epochs: Int) = List(epochs) { if (it / 40 % 2 == 0) 4 else 2 }

    fun pharma(id: UUID, start: Instant, stop: Instant, zone: ZoneId): ByteArray {
        val epochs = ((stop.epochSecond - start.epochSecond) / 30).toInt()
        return report_pharma.newBuilder()
            .setRecordUuid(id.toString())
            .setTimezone(zone.id)
            .setRecordStartTime(start.epochSecond.toInt())
            .setRecordStopTime(stop.epochSecond.toInt())
            .addAllDreemnogram(stages(epochs))
            .addAllRespigram(respiration(epochs))
            .addAllPositiongram(positions(epochs))
            .build().toByteArray()
    }

    fun v2(id: UUID, start: Instant, stop: Instant, zone: ZoneId, heartRate: Float): ByteArray {
        val duration = (stop.epochSecond - start.epochSecond).toInt()
        val epochs = duration / 30
        val onset = minOf(epochs, ONSET)
        return report_beta.newBuilder()
            .setRecordUuid(id.toString())
            .setRecordType(1)
            .setTimezone(zone.id)
            .setRecordStartTime(start.epochSecond.toInt())
            .setRecordStopTime(stop.epochSecond.toInt())
            .setRecordDuration(duration)
            .setSleepStartTime(start.epochSecond.toInt() + onset * 30)
            .setSleepStopTime(stop.epochSecond.toInt())
            .setSleepDuration((epochs - onset) * 30)
            .setSleepOnsetDuration(onset * 30)
            .setMeanHeartRate(heartRate)
            .addAllDreemnogram(stages(epochs))
            .addAllRespigram(respiration(epochs))
            .addAllPositiongram(positions(epochs))
            .build().toByteArray()
    }
}
