/*
 * Converts java.time values to and from JSON for Moshi, each @ToJson method paired with a
 * @FromJson one that reads its output back. Zones, date-times, dates and times travel as ISO-style
 * strings, durations as a plain number of seconds. Bad input fails with the java.time parsing or
 * zone exceptions.
 */
package com.talvelix.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class JavaTimeAdapter {

    @ToJson
    fun zoneIdToJson(zoneId: ZoneId): String {
        return zoneId.id
    }

    @FromJson
    fun zoneIdFromJson(value: String): ZoneId {
        return ZoneId.of(value)
    }

    @ToJson
    fun dateTimeToJson(date: ZonedDateTime): String {
        return date.toString()
    }

    @FromJson
    fun dateTimeFromJson(value: String): ZonedDateTime {
        return ZonedDateTime.parse(value)
    }

    @ToJson
    fun localDateTimeToJson(date: LocalDateTime): String {
        return date.toString()
    }

    @FromJson
    fun localDateTimeFromJson(value: String): LocalDateTime {
        return LocalDateTime.parse(value)
    }

    @ToJson
    fun localDateToJson(date: LocalDate): String {
        return date.format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    @FromJson
    fun localDateFromJson(value: String): LocalDate {
        return LocalDate.parse(value)
    }

    @ToJson
    fun localTimeToJson(time: LocalTime): String {
        return time.format(DateTimeFormatter.ISO_LOCAL_TIME)
    }

    @FromJson
    fun localTimeFromJson(value: String): LocalTime {
        return LocalTime.parse(value)
    }

    @ToJson
    fun durationToJson(duration: Duration): Long {
        return duration.seconds
    }

    @FromJson
    fun durationFromJson(value: Long): Duration {
        return Duration.ofSeconds(value)
    }
}
