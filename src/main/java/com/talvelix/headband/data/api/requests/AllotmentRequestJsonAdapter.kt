/*
 * Converts AllotmentRequest to and from a JSON object whose keys dreemer and device both hold
 * UUIDs. fromJson reads the keys in any order into nullable locals and skips unknown keys. It then
 * requires both values before constructing the request. toJson writes dreemer first, then device.
 */
package com.talvelix.headband.data.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class AllotmentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AllotmentRequest>() {
  @Suppress("ArrayInDataClass")
  private val options: JsonReader.Options = JsonReader.Options.of("dreemer", "device")

  /**
   * One UUID adapter is shared by both fields because they have the same type.
   */
  private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
      "userId")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AllotmentRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): AllotmentRequest {
    var userId: UUID? = null
    var headbandId: UUID? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's position in options (0 for dreemer, 1 for device) or -1 for any
      // other key, so reordering options would swap the fields.
      when (reader.selectName(options)) {
        0 -> userId = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "dreemer",
            reader)
        1 -> headbandId = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headbandId", "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty here; an explicit
    // JSON null was already rejected inside the loop.
    return AllotmentRequest(
        userId = userId ?: throw Util.missingProperty("userId", "dreemer", reader),
        headbandId = headbandId ?: throw Util.missingProperty("headbandId", "device", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AllotmentRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dreemer")
    uUIDAdapter.toJson(writer, value.userId)
    writer.name("device")
    uUIDAdapter.toJson(writer, value.headbandId)
    writer.endObject()
  }
}
