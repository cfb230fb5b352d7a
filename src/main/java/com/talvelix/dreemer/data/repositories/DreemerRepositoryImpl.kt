/*
 * Serves the user's profile from a local store backed by a remote API. Each profile fetched or
 * returned by the API is saved into the local store, so the flow from observeDreemer, which reads
 * only the local store, reflects it. Reads prefer the local copy, while profile changes go to the
 * API first and the server's result then replaces the local copy.
 */
package com.talvelix.dreemer.data.repositories

import com.talvelix.dreemer.data.api.DreemerApi
import com.talvelix.dreemer.data.local.DreemerLocal
import com.talvelix.dreemer.domain.entities.Dreemer
import com.talvelix.dreemer.domain.entities.UserInfo
import com.talvelix.dreemer.domain.repositories.DreemerRepository
import java.io.File
import kotlinx.coroutines.flow.Flow

internal class DreemerRepositoryImpl(
    private val local: DreemerLocal,
    private val api: DreemerApi
) : DreemerRepository {
    /**
     * The cached profile is used only when it exists and forceRefresh is false; otherwise it is
     * fetched from the API and saved locally.
     */
    override suspend fun getDreemer(forceRefresh: Boolean): Dreemer =
        local.getDreemer()
            ?.takeIf { !forceRefresh }
            ?: api.getDreemer().also { local.saveDreemer(it) }

    override suspend fun updateUserInfo(userInfo: UserInfo) {
        api.updateUserInfo(userInfo)
            .let { local.saveDreemer(it) }
    }

    override suspend fun updateProfilePicture(pictureFile: File?) {
        if (pictureFile == null) {
            api.deleteProfilePicture()
        } else {
            // An existing picture is replaced, otherwise a new one is created
            val url = local.getDreemer()?.userInfo?.pictureUrl
            if (url != null) {
                api.patchProfilePicture(pictureFile)
            } else {
                api.postProfilePicture(pictureFile)
            }
        }
        // The picture calls' results are not used, so the whole profile is fetched again to store
        // the server's current pictureUrl.
        api.getDreemer()
            .let { local.saveDreemer(it) }
    }

    override suspend fun clear() = local.clear()

    override suspend fun observeDreemer(): Flow<Dreemer> = local.observeDreemer()
}
