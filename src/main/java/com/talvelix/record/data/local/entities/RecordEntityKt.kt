/*
 * Maps Record to its row and back. The date range becomes two columns and the status becomes its
 * enum name. Info is flattened into nullable columns and rebuilt only for completed records.
 */
@file:JvmName("RecordEntityKt")

package com.talvelix.record.data.local.entities

import com.talvelix.record.domain.entities.Record

/**
 * When info is null, all four summary columns are stored as null.
 */
fun Record.toRecordEntity() = RecordEntity(
    id = id,
    status = status.name,
    startDate = dateRange.start,
    stopDate = dateRange.endInclusive,
    sleepDuration = info?.sleepDuration,
    respiratoryRateInBpm = info?.respiratoryRateInBpm,
    numberOfShifts = info?.numberOfShifts,
    hasBadSignal = info?.hasBadSignal
)

/**
 * Info is rebuilt only when status is "ProcessingCompleted", and then null sleepDuration or
 * hasBadSignal throws. For every other status, the stored info is dropped.
 */
fun RecordEntity.toRecord() = Record(
    id = id,
    status = Record.Status.valueOf(status),
    dateRange = startDate.rangeTo(stopDate),
    info = if (status == "ProcessingCompleted") Record.Info(
        sleepDuration = sleepDuration!!,
        respiratoryRateInBpm = respiratoryRateInBpm,
        numberOfShifts = numberOfShifts,
        hasBadSignal = hasBadSignal!!
    ) else null
)
