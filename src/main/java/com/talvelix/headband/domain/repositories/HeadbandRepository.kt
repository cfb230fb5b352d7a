/*
 * Declares the headband data operations the use cases call: one-shot reads, flows for observing,
 * server lookups by MAC address, and create, update, delete and clear.
 */
package com.talvelix.headband.domain.repositories

import com.talvelix.core.error.ErrorException
import com.talvelix.headband.domain.entities.Headband
import kotlinx.coroutines.flow.Flow

interface HeadbandRepository {

    suspend fun getHeadbands(): List<Headband>

    suspend fun observeHeadbands(): Flow<List<Headband>>

    /**
     * Unlike getHeadband, this lookup is declared to throw ErrorException rather than return null.
     */
    @Throws(ErrorException::class)
    suspend fun fetchHeadband(macAddress: String): Headband

    suspend fun observeHeadband(macAddress: String): Flow<Headband>

    suspend fun fetchServerPassword(macAddress: String): String

    suspend fun getHeadband(macAddress: String): Headband?

    suspend fun createHeadband(headband: Headband)

    suspend fun updateHeadband(headband: Headband)

    suspend fun deleteHeadband(macAddress: String)

    suspend fun clear()

}
