/*
 * Sleep stages keyed by integer code; valueOf returns the matching stage, or None for unknown
 * codes.
 */
package com.talvelix.reporting.domain.entities

enum class SleepStage (val value: Int) {
    None(-2),
    Wake(0),
    N1(1),
    N2(2),
    N3(3),
    Rem(4),
    Off(-1);

    companion object {
        fun valueOf(value: Int): SleepStage {
            return entries.firstOrNull { it.value == value } ?: None
        }
    }
}
