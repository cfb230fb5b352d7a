/*
 * Sends a zip of logs for a user as one multipart POST through LogService.
 */
package com.talvelix.logs.data.api

import com.talvelix.logs.data.api.requests.LogsRequest
import java.io.File
import java.util.UUID

class LogApi(private val service: LogService) {

  suspend fun uploadLogFile(
    zipFile: File,
    userId: UUID
  ) {
    service.upload(LogsRequest(zipFile, userId).toRequestBody()).accept(201)
  }
}
