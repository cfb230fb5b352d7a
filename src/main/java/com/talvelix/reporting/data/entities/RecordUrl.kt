/*
 * Pairs a record id with its url; the conversion throws NullPointerException when downloadUrl is
 * null.
 */
package com.talvelix.reporting.data.entities

import com.talvelix.reporting.data.api.responses.RecordResponse
import java.util.UUID

data class RecordUrl(val id: UUID, val downloadUrl: String)

fun RecordResponse.toRecordUrl(): RecordUrl = RecordUrl(id, downloadUrl!!)
