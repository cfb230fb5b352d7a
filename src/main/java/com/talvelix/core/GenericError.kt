/*
 * Defines the generic error group, whose three nested subclasses share the group ID "GEN", a
 * common title resource and a name taken from their runtime class, and differ only in code and
 * message. The private constructor means only classes nested here can extend it.
 */
package com.talvelix.core

import com.talvelix.core.error.Error
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.toStringRes

abstract class GenericError private constructor(
    override val code: Int,
    override val messageRes: StringRes,
    override val cause: Throwable?,
) : Error {

    /**
     * This is read from the concrete instance, so Unknown reports "Unknown" and Internal reports
     * "Internal".
     */
    override val name: String = javaClass.simpleName
    override val groupId: String = "GEN"
    override val titleRes: StringRes = R.string.error_title.toStringRes()

    class Unknown(
        cause: Throwable? = null,
    ): GenericError(
        code = 1,
        messageRes = R.string.error_gen_001_message.toStringRes(),
        cause = cause,
    )

    class Unsupported(
        cause: Throwable? = null,
    ): GenericError(
        code = 2,
        messageRes = R.string.error_gen_002_message.toStringRes(),
        cause = cause,
    )

    class Internal(
        cause: Throwable? = null,
    ): GenericError(
        code = 3,
        messageRes = R.string.error_gen_003_message.toStringRes(),
        cause = cause,
    )
}
