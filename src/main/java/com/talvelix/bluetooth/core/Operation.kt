package com.talvelix.bluetooth.core

import com.talvelix.bluetooth.Request
import com.talvelix.core.error.ErrorException
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow

internal abstract class Operation {

  enum class Status {
    Pending,
    Processing,
    Completed
  }

  abstract val request: Request

  val id: UUID = UUID.randomUUID()

  /**
   * Every operation starts Pending.
   */
  val status: MutableStateFlow<Status> = MutableStateFlow(Status.Pending)

  /**
   * The error raised while serving the operation or null
   */
  var error: ErrorException? = null

  /**
   * Equality uses only the random id, so two operations built from the same request are never
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    return (other as? Operation)?.id == id
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  /**
   * Process the [bytes] according to the type of the operation
   */
  abstract fun process(bytes: ByteArray)
}
