/*
 * Lists the network failures that Call and Response raise, each with a code in the "NET" group and
 * a message resource.
 */
package com.talvelix.core.network

import com.talvelix.core.R
import com.talvelix.core.error.Error
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.toStringRes

sealed class NetworkError(
  override val code: Int,
  override val messageRes: StringRes
) : Error {
  override val cause: Throwable? = null

  /**
   * Taken from the runtime subclass, so it is "BadAuthentication" for that object and
   * "HttpCodeNotAccepted" for the data class.
   */
  override val name: String = javaClass.simpleName

  override val groupId: String = "NET"

  override val titleRes: StringRes = R.string.error_title.toStringRes()

  object BadAuthentication : NetworkError(
    code = 4,
    messageRes = R.string.error_net_004_message.toStringRes()
  )

  /**
   * The rejected status is passed into the message resource, and data-class equality compares it.
   */
  data class HttpCodeNotAccepted(val httpCode: Int) : NetworkError(
    code = 5,
    messageRes = R.string.error_net_005_message.toStringRes(httpCode)
  )

  object NotReachable : NetworkError(
    code = 1,
    messageRes = R.string.error_net_001_message.toStringRes()
  )

  object ServerInternalError : NetworkError(
    code = 3,
    messageRes = R.string.error_net_003_message.toStringRes()
  )

  object ServerNotReachable : NetworkError(
    code = 2,
    messageRes = R.string.error_net_002_message.toStringRes()
  )
}
