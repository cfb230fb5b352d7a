/*
 * Reads a record's hypnogram from local storage first. If nothing is stored, it fetches the
 * hypnogram from the API and saves any non-null result, so later calls are served locally.
 */
package com.talvelix.record.data

import com.talvelix.record.data.api.HypnogramApi
import com.talvelix.record.data.local.HypnogramLocal
import com.talvelix.record.domain.entities.Hypnogram
import com.talvelix.record.domain.entities.Record
import com.talvelix.record.domain.repositories.HypnogramRepository

@Suppress("UNUSED")
internal class HypnogramRepositoryImpl(
    private val api: HypnogramApi,
    private val local: HypnogramLocal
) : HypnogramRepository {

    override suspend fun getHypnogram(record: Record): Hypnogram? {
        // The API is queried by record id plus the record range's start passed through
        // toLocalTime; a null API result is returned without saving anything.
        return local.getHypnogram(recordId = record.id) ?: api.getHypnogram(
            recordId = record.id,
            startTime = record.dateRange.start.toLocalTime()
        )?.also { local.saveHypnogram(it) }
    }
}
