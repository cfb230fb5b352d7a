/*
 * Defines the headband error family. Each subtype fixes its own code and message resource, while
 * all share the "HB" group id and one title resource. Errors with no data are singleton objects.
 * InitializationFailure wraps a caught throwable. WifiFailure carries a WifiStatus.
 */
package com.talvelix.bluetooth.headband.domain.error

import com.talvelix.bluetooth.R
import com.talvelix.bluetooth.headband.domain.entities.WifiStatus
import com.talvelix.core.error.Error
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.toStringRes

sealed class HeadbandError private constructor(
    override val code: Int,
    override val messageRes: StringRes,
    override val cause: Throwable? = null
) : Error {
    /**
     * javaClass is the runtime class, so each subtype reports its own simple name, such as
     * "WifiNoInternet", not "HeadbandError".
     */
    override val name: String = javaClass.simpleName
    override val groupId = "HB"
    override val titleRes = R.string.error_title.toStringRes()

    class InitializationFailure(cause: Throwable) : HeadbandError(
        code = 3,
        messageRes = R.string.error_hb_003_message.toStringRes(),
        cause = cause
    )

    object HeadbandNotFound : HeadbandError(
        code = 2,
        messageRes = R.string.error_hb_002_message.toStringRes(),
    )

    object WifiNoInternet : HeadbandError(
        code = 4,
        messageRes = R.string.error_hb_004_message.toStringRes()
    )

    object WifiConnectionFailure : HeadbandError(
        code = 5,
        messageRes = R.string.error_hb_005_message.toStringRes()
    )

    object WifiBehindPortal : HeadbandError(
        code = 6,
        messageRes = R.string.error_hb_006_message.toStringRes()
    )

    object WifiServerNotReachable : HeadbandError(
        code = 7,
        messageRes = R.string.error_hb_007_message.toStringRes()
    )

    /**
     * One code, 8, covers every status. The status name fills the message's format argument, and a
     * new exception naming the status becomes the cause.
     */
    class WifiFailure(
        val status: WifiStatus
    ) : HeadbandError(
        code = 8,
        messageRes = R.string.error_hb_008_message.toStringRes(status.name),
        cause = Exception("Wifi status $status")
    )

}
