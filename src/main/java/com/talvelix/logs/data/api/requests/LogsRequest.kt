/*
 * Builds the multipart parts for a log upload: text metadata plus the zip's bytes as binary.
 */
package com.talvelix.logs.data.api.requests

import java.io.File
import java.time.Instant
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

data class LogsRequest(
  val zipFile: File,
  val userId: UUID
) {
  /**
   * Body properties, so they are left out of equals and copy, and each instance sets them once
   * when it is constructed.
   */
  val id: UUID = UUID.randomUUID()
  val date: Instant = Instant.now()

  fun toRequestBody(): HashMap<String, RequestBody> {
    // linkedMapOf returns a LinkedHashMap, which is a HashMap subclass, so the cast succeeds and
    // the parts keep this order; the whole zip is read into memory.
    return linkedMapOf(
      "id" to id.toString().lowercase().toRequestBody("text/plain".toMediaType()),
      "application" to "android".toRequestBody("text/plain".toMediaType()),
      "date" to date.epochSecond.toString().toRequestBody("text/plain".toMediaType()),
      "user" to userId.toString().lowercase().toRequestBody("text/plain".toMediaType()),
      "size" to zipFile.length().toString().toRequestBody("text/plain".toMediaType()),
      "file" to zipFile.readBytes().toRequestBody("application/octet-stream".toMediaType())
    ) as HashMap<String, RequestBody>
  }
}
