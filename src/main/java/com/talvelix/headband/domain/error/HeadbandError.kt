/*
 * Headband feature errors: each entry has a message, a default title, group HB and no cause.
 */
package com.talvelix.headband.domain.error

import com.talvelix.core.error.Error
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.toStringRes
import com.talvelix.headband.R

enum class HeadbandError(
    override val messageRes: StringRes,
    override val titleRes: StringRes = R.string.error_title.toStringRes()
) : Error {
    UnknownHeadband(R.string.error_hb_001_message.toStringRes());

    override val groupId: String = "HB"
    /**
     * Derived from position, so UnknownHeadband gets 1.
     */
    override val code: Int = ordinal + 1
    override val cause: Throwable? = null
}
