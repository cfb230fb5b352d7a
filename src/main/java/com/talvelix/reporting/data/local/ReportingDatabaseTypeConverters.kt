/*
 * Room calls these paired functions to turn entity fields into column values and back, and each
 * pair is the inverse of the other.
 */
package com.talvelix.reporting.data.local

import androidx.room.TypeConverter
import com.talvelix.core.room.converters.JavaTimeConverter
import com.talvelix.core.room.converters.TypedArrayConverter
import java.time.Duration
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Ids are stored as text (reports are looked up by their id string), dates, durations and entry
 * arrays through the converters of core.
 */
internal class ReportingDatabaseTypeConverters {
    /**
     * One instance of each core converter is held per converter object, and all date, duration and
     * array functions delegate to it.
     */
    private val javaTime = JavaTimeConverter()
    private val typedArray = TypedArrayConverter()

    @TypeConverter
    fun uuidToString(uuid: UUID?) = uuid?.toString()

    /**
     * A null column stays null, while a non-null string that is not a UUID makes UUID.fromString
     * throw IllegalArgumentException.
     */
    @TypeConverter
    fun stringToUuid(value: String?) = value?.let(UUID::fromString)

    @TypeConverter
    fun zonedDateTimeToString(dateTime: ZonedDateTime?) = javaTime.zonedDateTimeToString(dateTime)

    @TypeConverter
    fun stringToZonedDateTime(value: String?) = javaTime.stringToZonedDateTime(value)

    @TypeConverter
    fun durationToLong(duration: Duration?) = javaTime.durationToLong(duration)

    @TypeConverter
    fun longToDuration(value: Long?) = javaTime.longToDuration(value)

    /**
     * Unlike the other pairs, the array pair declares non-null parameters and results.
     */
    @TypeConverter
    fun intArrayToString(intArray: IntArray) = typedArray.intArrayToString(intArray)

    @TypeConverter
    fun stringToIntArray(value: String) = typedArray.stringToIntArray(value)
}
