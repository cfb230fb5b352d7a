/*
 * Turns one record upload into a map of multipart parts keyed by form field name, each built with
 * the multipart/form-data media type. Identifiers are sent as lowercase UUID strings and the time
 * range as plain numbers, while the file part streams the record from disk.
 */
package com.talvelix.reporting.data.api.requests

import java.io.File
import java.util.Locale
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

data class RecordRequest(
    val userId: UUID,
    val deviceId: UUID,
    val reportId: UUID,
    val start: Long,
    val end: Long,
    val recordFile: File
) {
    fun toRequestBody(): HashMap<String, RequestBody> =
        HashMap<String, RequestBody>().apply {
            val contentType = "multipart/form-data".toMediaType()
            put("user", userId.toString().lowercase(Locale.ROOT).toRequestBody(contentType))
            put("device", deviceId.toString().lowercase(Locale.ROOT).toRequestBody(contentType))
            // The report id goes out twice: as the "record" field and as the file part's filename.
            put("record", reportId.toString().lowercase(Locale.ROOT).toRequestBody(contentType))
            put("start", start.toString().toRequestBody(contentType))
            put("end", end.toString().toRequestBody(contentType))
            // The part name carries a filename so the record is sent as a file part.
            put(
                "report\"; filename=\"${reportId.toString().lowercase(Locale.ROOT)}",
                recordFile.asRequestBody(contentType)
            )
        }
}
