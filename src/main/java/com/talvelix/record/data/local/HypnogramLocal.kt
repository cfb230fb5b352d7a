/*
 * Converts hypnograms between the domain type and the stored entity around one DAO, looking one up
 * by record id and writing it back through insert-or-update.
 */
package com.talvelix.record.data.local

import com.talvelix.record.data.local.dao.HypnogramDao
import com.talvelix.record.data.local.entities.toHypnogram
import com.talvelix.record.data.local.entities.toHypnogramEntity
import com.talvelix.record.domain.entities.Hypnogram
import java.util.UUID

internal class HypnogramLocal(private val dao: HypnogramDao) {
    /**
     * Yields null when no row matches that record id; otherwise maps the entity back to the domain
     * type.
     */
    suspend fun getHypnogram(recordId: UUID): Hypnogram? = dao.findOneByRecordId(recordId)?.let { it.toHypnogram() }

    suspend fun saveHypnogram(hypnogram: Hypnogram) {
        dao.insertOrUpdate(hypnogram.toHypnogramEntity())
    }
}
