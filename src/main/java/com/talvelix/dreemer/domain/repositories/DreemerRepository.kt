package com.talvelix.dreemer.domain.repositories

import com.talvelix.dreemer.domain.entities.Dreemer
import com.talvelix.dreemer.domain.entities.UserInfo
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * Source of the dreemer profile for the use cases. getDreemer returns one value and takes a
 * forceRefresh flag, while observeDreemer returns a stream.
 */
interface DreemerRepository {

    /**
     * Clear repository data
     *
     */
    suspend fun clear()

    /**
     * Get dreemer
     *
     * @return dreemer
     */
    suspend fun getDreemer(forceRefresh: Boolean): Dreemer

    /**
     * Observe dreemer
     *
     * @return dreemer flow
     */
    suspend fun observeDreemer(): Flow<Dreemer>

    /**
     * Update user info
     *
     * @param userInfo user information to update
     */
    suspend fun updateUserInfo(userInfo: UserInfo)

    /**
     * Update profile picture
     *
     * @param pictureFile profile picture file
     */
    suspend fun updateProfilePicture(pictureFile: File?)
}
