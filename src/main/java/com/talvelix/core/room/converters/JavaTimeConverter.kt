/*
 * Room type converters that store java.time values as ISO-8601 text and durations as whole
 * seconds; each pair round-trips, and null in gives null out.
 */
package com.talvelix.core.room.converters

import androidx.room.TypeConverter
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class JavaTimeConverter {

	/**
	 * toString keeps the offset and any region zone id, which ZonedDateTime.parse accepts back.
	 */
	@TypeConverter
	fun zonedDateTimeToString(dateTime: ZonedDateTime?) = dateTime?.toString()

	@TypeConverter
	fun stringToZonedDateTime(value: String?) = value?.let(ZonedDateTime::parse)

	@TypeConverter
	fun durationToLong(duration: Duration?) = duration?.seconds

	@TypeConverter
	fun longToDuration(value: Long?) = value?.let(Duration::ofSeconds)

	@TypeConverter
	fun localDateToString(localDate: LocalDate?) = localDate?.format(DateTimeFormatter.ISO_LOCAL_DATE)

	@TypeConverter
	fun stringToLocalDate(value: String?) = value?.let(LocalDate::parse)

	@TypeConverter
	fun localTimeToString(localTime: LocalTime?) = localTime?.format(DateTimeFormatter.ISO_LOCAL_TIME)

	@TypeConverter
	fun stringToLocalTime(value: String?) = value?.let(LocalTime::parse)

	@TypeConverter
	fun localDateTimeToString(localDateTime: LocalDateTime?) = localDateTime?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

	@TypeConverter
	fun stringToLocalDateTime(value: String?) = value?.let(LocalDateTime::parse)
}
