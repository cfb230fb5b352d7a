/*
 * Aggregation helpers over collections: an integer average and sums of Durations.
 */
package com.talvelix.core.ext

import java.time.Duration

fun <T> Collection<T>.averageBy(selector: (T) -> Int): Int {
    var sum = 0
    for (element in this) {
        sum += selector(element)
    }
    // Integer division truncates, so the values 1 and 2 average to 1. An empty collection divides
    // by zero and throws ArithmeticException, and a large Int sum wraps on overflow.
    return sum / this.size
}

fun Iterable<Duration>.sum(): Duration {
    // An empty iterable yields Duration.ZERO.
    var sum = Duration.ZERO
    for (element in this) {
        sum += element
    }
    return sum
}

inline fun <T> Iterable<T>.sumOfDuration(selector: (T) -> Duration): Duration {
    var sum = Duration.ZERO
    for (element in this) {
        sum += selector(element)
    }
    return sum
}
