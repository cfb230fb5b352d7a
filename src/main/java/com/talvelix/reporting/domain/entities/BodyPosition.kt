/*
 * Enumerates the five body positions an epoch can report.
 */
package com.talvelix.reporting.domain.entities

enum class BodyPosition {
    Standing,
    Left,
    Right,
    Back,
    Front
}
