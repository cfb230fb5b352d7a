/*
 * Wraps HeadbandService for one user whose id, fixed at construction, goes into the lookup and
 * allotment calls, and turns raw responses into domain values.
 */
package com.talvelix.headband.data.api

import com.talvelix.headband.data.api.requests.AllotmentRequest
import com.talvelix.headband.data.api.requests.ServerPasswordRequest
import com.talvelix.headband.data.api.responses.toHeadband
import com.talvelix.headband.domain.entities.Headband
import java.util.UUID

class HeadbandApi(
    private val service: HeadbandService,
    private val userId: UUID
) {
    suspend fun findByMacAddress(macAddress: String): Headband? {
        // The api expects underscores instead of colons in the address
        val address = macAddress.replace(":", "_")
        // A 404 is accepted along with 200, and a null body then makes the result null.
        val response = service.findByMacAddress(userId, address).accept(200, 404).body
        // Restores the caller's colons, so AA:BB is sent as AA_BB but returned as AA:BB.
        return response?.toHeadband()?.copy(macAddress = macAddress)
    }

    suspend fun getAllotment(): List<UUID> {
        return service.getAllotments(userId).accept(200).let { it.body!!.results }.map { it.headbandId }
    }

    suspend fun createAllotment(headbandId: UUID): Boolean {
        val response = service.createAllotment(AllotmentRequest(userId, headbandId))
        // Only a 201 returns true, and no accept check runs here.
        return response.code == 201
    }

    suspend fun fetchServerPassword(macAddress: String): String {
        val request = ServerPasswordRequest(macAddress)
        val response = service.getServerPassword(request)
        return response.accept(200, 201).body!!.password
    }
}
