/*
 * Forwards a picture file to the repository as a completable use case; it always passes a non-null
 * File, though the repository also accepts null.
 */
package com.talvelix.dreemer.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.dreemer.domain.repositories.DreemerRepository
import java.io.File
import org.koin.core.component.inject

class UpdateProfilePicture : CompletableUseCase<Unit, File>() {

    private val repository: DreemerRepository by inject()

    override suspend fun executeOnBackground(params: File) {
        repository.updateProfilePicture(params)
    }
}
