/*
 * Declares a 30-second epoch interval constant, which Java callers reach through the EpochKt
 * class.
 */
@file:JvmName("EpochKt")

package com.talvelix.reporting.domain.entities

const val EPOCH_TIME_INTERVAL_IN_SEC = 30L
