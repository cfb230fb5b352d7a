/*
 * Fetches a record's latest hypnogram from HypnogramService and converts the response body into a
 * Hypnogram tied to the given start time.
 */
package com.talvelix.record.data.api

import com.talvelix.record.data.api.responses.toHypnogram
import com.talvelix.record.domain.entities.Hypnogram
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_OK
import java.time.LocalTime
import java.util.UUID

internal class HypnogramApi(private val service: HypnogramService) {

    /**
     * A null body gives null; otherwise toHypnogram gets the record id and start time.
     */
    suspend fun getHypnogram(recordId: UUID, startTime: LocalTime): Hypnogram? =
        service
            .getHypnogram(recordId)
            .accept(HTTP_OK, HTTP_NOT_FOUND)
            .body
            ?.toHypnogram(recordId, startTime)
}
