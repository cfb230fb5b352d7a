/*
 * Records that start before noon are dated to the previous day.
 */
package com.talvelix.alfin.ui.core.ext

import com.talvelix.record.domain.entities.Record

import java.time.ZonedDateTime

val Record.normalizedDate: ZonedDateTime
    get() = dateRange.start
        .let { if (it.hour < 12) it.minusDays(1) else it }
