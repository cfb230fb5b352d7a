/*
 * Defines each authentication failure as a fixed error value in group AUTH, pairing a message
 * resource with a title that falls back to the shared error title.
 */
package com.talvelix.auth.domain.error

import com.talvelix.auth.R
import com.talvelix.core.error.Error
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.toStringRes

enum class AuthError(
    override val messageRes: StringRes,
    override val titleRes: StringRes = R.string.error_title.toStringRes(),
) : Error {

    EmailAlreadyExists(R.string.error_auth_001_message.toStringRes()),
    InvalidEmailPassword(R.string.error_auth_002_message.toStringRes()),
    InvalidCredential(R.string.error_auth_003_message.toStringRes()),
    MultiAttemptsFailure(R.string.error_auth_004_message.toStringRes(), R.string.error_auth_004_title.toStringRes());

    override val groupId: String
        get() = "AUTH"

    /**
     * Derived from declaration order, so EmailAlreadyExists is 1 and MultiAttemptsFailure is 4;
     * inserting or reordering entries shifts every later code.
     */
    override val code: Int
        get() = ordinal + 1

    override val cause: Throwable?
        get() = null
}
