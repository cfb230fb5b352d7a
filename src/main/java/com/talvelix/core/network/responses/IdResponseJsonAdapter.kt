/*
 * Reads and writes IdResponse as a JSON object with one id field, handing the UUID itself to
 * whatever UUID adapter the Moshi instance provides. fromJson matches each name against options,
 * keeping id and skipping every other field; toJson writes only id.
 */
package com.talvelix.core.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

public class IdResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java, emptySet(),
      "id")

  @OptIn(ExperimentalStdlibApi::class)
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("IdResponse").append(')') }

  override fun fromJson(reader: JsonReader): IdResponse {
    var id: UUID? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null id fails here; if id appears twice, the later value wins.
          id = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end without an id, as in {"other":1}, fails with a missing-property error.
    return IdResponse(
      id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IdResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    uUIDAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
