/*
 * Parity checks and linear interpolation, where f = 0 gives this and f = 1 gives other, with f not
 * clamped.
 */
package com.talvelix.core.ext

fun Int.isEven(): Boolean = this % 2 == 0

fun Int.isOdd(): Boolean = !isEven()

/**
 * Computes in Double and truncates toward zero, e.g. 0L.lerp(3L, 0.5f) is 1.5, which becomes 1.
 */
fun Long.lerp(
    other: Long,
    f: Float
) = toDouble().lerp(other.toDouble(), f).toLong()


fun Double.lerp(
    other: Double,
    f: Float
) = this + f * (other - this)

fun Float.lerp(
    other: Float,
    f: Float
) = this + f * (other - this)
