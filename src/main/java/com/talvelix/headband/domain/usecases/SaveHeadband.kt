package com.talvelix.headband.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.headband.domain.entities.Headband
import com.talvelix.headband.domain.entities.UNKNOWN_HEADBAND_ID
import com.talvelix.headband.domain.repositories.HeadbandRepository
import org.koin.core.component.inject

/**
 * This UseCase is used to save a new headband or update an existing one based on its mac address
 */
class SaveHeadband : CompletableUseCase<Headband, Headband>() {

  private val repository: HeadbandRepository by inject()

  override suspend fun executeOnBackground(params: Headband): Headband {
    val existingHeadband = repository.getHeadband(params.macAddress)
    val well: Headband
    // A stored headband with a known id keeps its own id and nickname; the incoming values for
    // those two fields are dropped.
    if (existingHeadband != null && existingHeadband.id != UNKNOWN_HEADBAND_ID) {
      // the local headband already has an up-to-date id
      well = params.copy(id = existingHeadband.id, nickname = existingHeadband.nickname)
    } else {
      // we fetch the headband to recover its id and potential user defined headband naming
      val fetchedHeadband: Headband? = tryFetchHeadband(params.macAddress)
      well = params.copy(
        id = fetchedHeadband?.id ?: params.id,
        nickname = fetchedHeadband?.nickname ?: params.nickname
      )
    }

    // Create when nothing is stored, or when the stored record still has the unknown id and a real
    // one was resolved. Otherwise update, even if the id is still unknown.
    if (existingHeadband == null || (existingHeadband.id == UNKNOWN_HEADBAND_ID && well.id != UNKNOWN_HEADBAND_ID))
      repository.createHeadband(well)
    else
      repository.updateHeadband(well)

    return well
  }

  /**
   * Any fetch failure yields null, so the caller falls back to the id and nickname already in
   * params.
   */
  private suspend fun tryFetchHeadband(macAddress: String): Headband? {
    return try {
      repository.fetchHeadband(macAddress)
    } catch (e: Exception) {
      null
    }
  }
}
