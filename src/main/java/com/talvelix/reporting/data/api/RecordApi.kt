/*
 * Wraps the record endpoints for a single user. It lists the ids of records changed since a
 * timestamp and turns a batch of ids into RecordUrl values. downloadRecord takes one of those
 * values, fetches the file and parses it as a protobuf report. It also uploads a record.
 */
package com.talvelix.reporting.data.api

import com.talvelix.core.network.createHttpClient
import com.talvelix.reporting.data.api.requests.RecordsBatchRequest
import com.talvelix.reporting.data.api.requests.useRecordRequest
import com.talvelix.reporting.data.api.responses.RecordResponse
import com.talvelix.reporting.data.entities.RecordUrl
import com.talvelix.reporting.data.entities.toRecordUrl
import com.talvelix.reporting.data.protobuf.ReportV2Protobuf
import com.talvelix.reporting.data.protobuf.isValid
import com.talvelix.reporting.data.protobuf.toRecord
import com.talvelix.reporting.domain.entities.Record
import com.talvelix.reporting.domain.entities.RecordUpload
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.runBlocking

class RecordApi(
    private val service: RecordService,
    private val userId: UUID
) {

    private val fileService = createHttpClient("https://api.dummy.com/")
        .create(RecordFileService::class.java)

    suspend fun listAllRecordIds(since: Long): List<UUID> {
        // body!! throws NullPointerException if an accepted response has no body.
        return service.list(userId = userId, since = since)
            .accept(200).body!!
            .map { it.id }
    }

    suspend fun listRecordUrls(
        recordIds: List<UUID>
    ): List<RecordUrl> {
        return service.list(
            userId = userId,
            request = RecordsBatchRequest(recordIds)
        ).accept(200).body!!
            .map(RecordResponse::toRecordUrl)
    }

    /**
     * Returns null when the response has no body or the parsed report fails isValid. use closes
     * the stream once parsing finishes or throws.
     */
    suspend fun downloadRecord(record: RecordUrl): Record? {
        return fileService.downloadReportFile(record.downloadUrl).body?.byteStream()
            ?.let<InputStream, ReportV2Protobuf.report_beta> { reportStream ->
                reportStream.use { ReportV2Protobuf.report_beta.parseFrom(it) }
            }
            ?.takeIf(ReportV2Protobuf.report_beta::isValid)
            ?.toRecord()
    }

    // Blocks until the upload finishes; a 409 (already uploaded) is accepted but reported as false.
    suspend fun uploadRecord(
        record: RecordUpload
    ) = record.useRecordRequest(userId) {
        runBlocking {
            service
                .upload(
                    toRequestBody()
                )
                .accept(201, 409)
                .code == 201
        }
    }
}
