/*
 * Wraps the headband DAO and turns its stored entities into domain Headband objects, giving
 * one-shot reads, flows built on findAll, and save and delete calls.
 */
package com.talvelix.headband.data.local

import com.talvelix.headband.data.local.dao.HeadbandDao
import com.talvelix.headband.data.local.entities.toHeadband
import com.talvelix.headband.data.local.entities.toHeadbandEntity
import com.talvelix.headband.domain.entities.Headband
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class HeadbandLocal(
    private val headbandDao: HeadbandDao,
) {
    /**
     * Takes only the first emission of findAll, so the result is a single snapshot that does not
     * follow later updates.
     */
    suspend fun getHeadbands(): List<Headband> = headbandDao.findAll().first().map { it.toHeadband() }

    suspend fun getHeadband(macAddress: String): Headband? =
        headbandDao.findOneByMacAddress(macAddress)?.toHeadband()

    suspend fun observeHeadbands(): Flow<List<Headband>> =
        headbandDao.findAll().map { it.map { it.toHeadband() } }

    /**
     * Scans the whole list on every emission; if no entry matches, that emission is dropped
     * instead of sent as null, so collectors get nothing while the headband is missing.
     */
    suspend fun observeHeadband(macAddress: String): Flow<Headband> =
        headbandDao.findAll()
            .mapNotNull { it.find { it.macAddress == macAddress }?.toHeadband() }

    suspend fun saveHeadband(headband: Headband) {
        headbandDao.insert(headband.toHeadbandEntity())
    }

    suspend fun deleteHeadband(macAddress: String) {
        headbandDao.deleteOneByMacAddress(macAddress)
    }

    suspend fun clear() {
        headbandDao.deleteAll()
    }

}
