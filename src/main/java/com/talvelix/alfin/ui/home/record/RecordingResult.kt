/*
 * Recording outcome: success flag plus title and message for the status sheet.
 */
package com.talvelix.alfin.ui.home.record

import com.talvelix.core.res.StringRes

data class RecordingResult(
    val isSuccess: Boolean,
    val titleRes: StringRes,
    val messageRes: StringRes
)
