/*
 * Enumerates the three record types a Record can carry.
 */
package com.talvelix.reporting.domain.entities

enum class RecordType {
    Night,
    Nap,
    Relax
}
