package com.talvelix.alfin.ui.home.settings

import com.talvelix.dreemer.domain.entities.Dreemer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the e-mail of each Dreemer, skipping those without one
internal class EmailFlow(private val upstream: Flow<Dreemer>) : Flow<String> {

  /**
   * Each collection subscribes to upstream again, passing on only non-null emails.
   */
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(EmailCollector(collector))
  }
}
