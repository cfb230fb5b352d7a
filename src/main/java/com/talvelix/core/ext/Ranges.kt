/*
 * Gives the Duration from a temporal range's start to its endInclusive.
 */
package com.talvelix.core.ext

import java.time.Duration
import java.time.temporal.Temporal

val <T> ClosedRange<T>.duration: Duration where T : Temporal, T : Comparable<Temporal>
    get() = Duration.between(start, endInclusive)
