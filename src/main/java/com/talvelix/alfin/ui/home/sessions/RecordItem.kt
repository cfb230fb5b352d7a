/*
 * Session list row: a record plus its status-display and short-recording flags.
 */
package com.talvelix.alfin.ui.home.sessions

import com.talvelix.record.domain.entities.Record

data class RecordItem(
    val record: Record,
    val showStatus: Boolean,
    val shortRecording: Boolean
)
