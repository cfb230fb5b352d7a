/*
 * Reads and writes PictureResponse as JSON for Moshi, handing UUID and URL parsing to adapters
 * taken from the given Moshi instance. fromJson keeps the last value of each known key, skips
 * unknown ones, and builds the response only after the object closes; toJson writes both keys in
 * order.
 */
package com.talvelix.dreemer.data.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.net.URL
import java.util.UUID

class PictureResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PictureResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dreemer", "picture")

    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
            "dreemerId")

    private val uRLAdapter: JsonAdapter<URL> = moshi.adapter(URL::class.java, emptySet(),
            "pictureUrl")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PictureResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PictureResponse {
        var dreemerId: UUID? = null
        var pictureUrl: URL? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails at once with unexpectedNull, while an absent key is caught
                // later by missingProperty.
                0 -> dreemerId = uUIDAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("dreemerId", "dreemer", reader)
                1 -> pictureUrl = uRLAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pictureUrl", "picture", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither field has a default, so unlike DreemerResponseJsonAdapter this needs no mask or
        // reflective constructor.
        return PictureResponse(
            dreemerId = dreemerId ?: throw Util.missingProperty("dreemerId", "dreemer", reader),
            pictureUrl = pictureUrl ?: throw Util.missingProperty("pictureUrl", "picture", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PictureResponse?) {
        // Null input is rejected rather than written; callers that need null output wrap the
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dreemer")
        uUIDAdapter.toJson(writer, value_.dreemerId)
        writer.name("picture")
        uRLAdapter.toJson(writer, value_.pictureUrl)
        writer.endObject()
    }
}
