/*
 * Loads all of one user's records in at most two paged requests, and uploads raw record bytes as a
 * multipart form. getRecords asks for a first page of up to 100 records. If the server's count is
 * larger, it makes one more request for the rest. Each page is mapped, filtered and sorted newest
 * first on its own before it is appended. postRawRecord reports whether the server answered with
 * 201 Created.
 */
package com.talvelix.record.data.api

import android.util.Log
import com.talvelix.core.network.Response
import com.talvelix.core.network.responses.PagerResponse
import com.talvelix.record.data.api.responses.RecordResponse
import com.talvelix.record.data.api.responses.toRecord
import com.talvelix.record.domain.entities.Record
import java.net.HttpURLConnection.HTTP_CONFLICT
import java.net.HttpURLConnection.HTTP_CREATED
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_OK
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * userId is fixed for the instance and sent as the user query parameter on every records request.
 */
internal class RecordApi(
    private val service: RecordService,
    private val userId: UUID,
) {

    suspend fun getRecords(): List<Record> {
        return mutableListOf<Record>().apply {
            Log.i(TAG, "step 1: getRecords()")
            var response = recordsRequest()

            // A null first body skips both pages, so the result is an empty list.
            if (response != null) {
                response.results
                    .mapNotNull { it.toRecord() }
                    .sortedByDescending { it.dateRange.start }
                    .let(::addAll)

                // The offset is the number of records fetched, counted before entries that toRecord()
                // maps to null are dropped.
                val localSize = response.results.size
                val remoteSize = response.count

                // Fetch the records not covered by the first page
                if (remoteSize > localSize) {
                    // For example, a count of 250 with 100 fetched gives limit 150 and offset 100.
                    Log.i(TAG, "step 2: getRecords(limit=${remoteSize - localSize}, offset=$localSize)")
                    // The second page is sorted on its own and appended after the first. The
                    // combined list is therefore newest first within each page, not across both
                    // pages.
                    response = recordsRequest(limit = remoteSize - localSize, offset = localSize)
                    response?.results
                        ?.mapNotNull { it.toRecord() }
                        ?.sortedByDescending { it.dateRange.start }
                        ?.let(::addAll)
                }
            }
            Log.i(TAG, "step 3: getRecords().size: $size")
        }
    }

    suspend fun postRawRecord(bytes: ByteArray): Boolean {
        // accept is given 201 and 409, but only 201 returns true, so a 409 conflict yields false.
        return service.postMetadata(
            (bytes.toRequestBody("multipart/form-data".toMediaType())).let {
                MultipartBody.Part.createFormData("report", "report_pharma.data", it)
            }
        ).accept(HTTP_CREATED, HTTP_CONFLICT).code == HTTP_CREATED
    }

    /**
     * The defaults of limit 100 and offset 0 request the first page that getRecords starts with.
     */
    private suspend fun recordsRequest(limit: Int = 100, offset: Int = 0) = service
        .getRecords(userId, limit, offset)
        .accept(HTTP_OK, HTTP_NOT_FOUND)
        .body

    companion object {
        private const val TAG = "RecordApi"
    }
}
