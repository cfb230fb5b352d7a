/*
 * Routes headband reads, observation, updates and deletes to local storage, and one-off server
 * lookups to the API. Only creation uses both: for a headband with a real id it makes sure a
 * server allotment exists, then saves the headband locally.
 */
package com.talvelix.headband.data.repositories

import com.talvelix.core.GenericError
import com.talvelix.core.Result
import com.talvelix.core.error.ErrorException
import com.talvelix.headband.data.api.HeadbandApi
import com.talvelix.headband.data.local.HeadbandLocal
import com.talvelix.headband.domain.entities.Headband
import com.talvelix.headband.domain.entities.UNKNOWN_HEADBAND_ID
import com.talvelix.headband.domain.error.HeadbandError
import com.talvelix.headband.domain.repositories.HeadbandRepository
import kotlinx.coroutines.flow.Flow

class HeadbandRepositoryImpl(
    private val local: HeadbandLocal,
    private val api: HeadbandApi
) : HeadbandRepository {

    override suspend fun getHeadbands(): List<Headband> = local.getHeadbands()

    override suspend fun getHeadband(macAddress: String): Headband? = local.getHeadband(macAddress)

    override suspend fun observeHeadbands(): Flow<List<Headband>> = local.observeHeadbands()

    override suspend fun observeHeadband(macAddress: String): Flow<Headband> =
        local.observeHeadband(macAddress)

    override suspend fun createHeadband(headband: Headband) {
        // Headbands still holding UNKNOWN_HEADBAND_ID skip the server step and go straight to the
        // local save.
        if (headband.id != UNKNOWN_HEADBAND_ID) {
            // Allotment failures are captured and ignored; the headband is saved locally regardless.
            val result: Result<Unit> = try {
                // The full allotment list is fetched and an allotment is created only when this id
                // is absent, so creating the same headband twice requests no second allotment.
                val allotments = api.getAllotment()
                if (!allotments.contains(headband.id)) {
                    api.createAllotment(headband.id)
                }
                Result.Success(Unit)
            } catch (e: ErrorException) {
                Result.Failure(e)
            } catch (e: Exception) {
                Result.Failure(ErrorException(GenericError.Unknown(e)))
            }
        }
        local.saveHeadband(headband)
    }

    override suspend fun updateHeadband(headband: Headband) {
        // Update writes through the same save as create but never contacts the server.
        local.saveHeadband(headband)
    }

    override suspend fun deleteHeadband(macAddress: String) {
        local.deleteHeadband(macAddress)
    }

    override suspend fun fetchHeadband(macAddress: String): Headband {
        // A missing server record becomes a HeadbandError.UnknownHeadband exception, whereas
        // getHeadband returns null for a missing local one.
        return api.findByMacAddress(macAddress) ?: throw ErrorException(HeadbandError.UnknownHeadband)
    }

    override suspend fun fetchServerPassword(macAddress: String): String =
        api.fetchServerPassword(macAddress)

    override suspend fun clear() {
        local.clear()
    }
}
