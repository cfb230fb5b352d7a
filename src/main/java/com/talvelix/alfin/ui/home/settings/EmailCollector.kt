/*
 * Passes each Dreemer's e-mail on to the wrapped collector and skips those whose e-mail is null.
 */
package com.talvelix.alfin.ui.home.settings

import com.talvelix.dreemer.domain.entities.Dreemer
import kotlinx.coroutines.flow.FlowCollector

internal class EmailCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Each value must be a Dreemer, or the cast throws ClassCastException.
    val email: String? = (value as Dreemer).email
    if (email != null) collector.emit(email)
  }
}
