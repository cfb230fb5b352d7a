/*
 * Checks the adapters from createMoshi by writing each value and parsing it back. Zoned date-times
 * keep both offset and zone id. Dates use ISO form. Durations are whole seconds. URLs are strings,
 * and a URL without a protocol is rejected.
 */
package com.talvelix.core.network

import com.google.common.truth.Truth.assertThat
import com.talvelix.core.network.responses.IdResponse
import org.junit.Test
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID

class JsonAdaptersTest {
    private val moshi = createMoshi()

    /**
     * Checks both directions: value must serialize to exactly json, and json must parse to an
     * equal value.
     */
    private inline fun <reified T> roundTrip(value: T, json: String) {
        val adapter = moshi.adapter(T::class.java)
        assertThat(adapter.toJson(value)).isEqualTo(json)
        assertThat(adapter.fromJson(json)).isEqualTo(value)
    }

    @Test
    fun `time, uuid and url values keep their form`() {
        roundTrip(ZonedDateTime.of(2024, 3, 1, 23, 5, 0, 0, ZoneId.of("Europe/Paris")),
            "\"2024-03-01T23:05+01:00[Europe/Paris]\"")
        roundTrip(LocalDate.of(2024, 3, 1), "\"2024-03-01\"")
        // 90 seconds is written as the bare number 90.
        roundTrip(Duration.ofSeconds(90), "90")
        roundTrip(URL("https://example.org/a"), "\"https://example.org/a\"")
        val id = UUID.fromString("123e4567-e89b-12d3-a456-426614174000")
        roundTrip(IdResponse(id), """{"id":"$id"}""")
    }

    @Test(expected = Exception::class)
    fun `a url without protocol is refused`() {
        moshi.adapter(URL::class.java).fromJson("\"example.org\"")
    }
}
