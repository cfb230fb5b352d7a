/*
 * Declares a suspending lookup from a record to a nullable hypnogram.
 */
package com.talvelix.record.domain.repositories

import com.talvelix.record.domain.entities.Hypnogram
import com.talvelix.record.domain.entities.Record

interface HypnogramRepository {
    suspend fun getHypnogram(record: Record): Hypnogram?
}
