// Stand-in for the sleep headband, not the app's code: the reports it writes when a night record
// stops, in the protobuf messages of src/main/proto (report_pharma, and report_beta for the v2
// report of a headband without pharma reports). A stand-in sleeps as it lies: awake for its first
// ten minutes, then in light and deep sleep by turns.
package com.talvelix.stubs.headband

import com.talvelix.record.data.protobuf.ReportPharmaProtobuf.report_pharma
import com.talvelix.reporting.data.protobuf.ReportV2Protobuf.report_beta
import java.time.Instant
import java.time.ZoneId
import java.util.UUID

internal object HeadbandReports {
    fun pharma(id: UUID, start: Instant, stop: Instant, zone: ZoneId): ByteArray = report_pharma.newBuilder()
        .setRecordUuid(id.toString())
        .setTimezone(zone.id)
        .setRecordStartTime(start.epochSecond.toInt())
        .setRecordStopTime(stop.epochSecond.toInt())
        .build().toByteArray()

    fun v2(id: UUID, start: Instant, stop: Instant, zone: ZoneId, heartRate: Float): ByteArray {
        val duration = (stop.epochSecond - start.epochSecond).toInt()
        val epochs = duration / 30
        val onset = minOf(epochs, 20)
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
            .addAllDreemnogram(List(epochs) { if (it < onset) 0 else 2 + it / 20 % 2 })
            .build().toByteArray()
    }
}
