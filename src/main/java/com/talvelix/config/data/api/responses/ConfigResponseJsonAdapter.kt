/*
 * Reads and writes ConfigResponse as a JSON object with two boolean keys, sharing one Boolean
 * adapter for both. Reading demands that each key be present and non-null and ignores any other
 * key, while writing emits both keys in a fixed order.
 */
package com.talvelix.config.data.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigResponse>() {
  /**
   * The indices 0 and 1 returned by selectName follow this order, so the cases in fromJson must
   * change along with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("night-card.clickable",
      "night-card.show-raw-upload")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "nightCardIsClickable")

  override fun toString(): String = "GeneratedJsonAdapter(ConfigResponse)"

  override fun fromJson(reader: JsonReader): ConfigResponse {
    var nightCardIsClickable: Boolean? = null
    var nightCardShowRawUpload: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a key fails at once instead of being treated as absent.
        0 -> nightCardIsClickable = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nightCardIsClickable", "night-card.clickable", reader)
        1 -> nightCardShowRawUpload = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nightCardShowRawUpload", "night-card.show-raw-upload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws here only after the whole
    // object has been consumed.
    return ConfigResponse(
        nightCardIsClickable = nightCardIsClickable ?: throw
            Util.missingProperty("nightCardIsClickable", "night-card.clickable", reader),
        nightCardShowRawUpload = nightCardShowRawUpload ?: throw
            Util.missingProperty("nightCardShowRawUpload", "night-card.show-raw-upload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("night-card.clickable")
    booleanAdapter.toJson(writer, value_.nightCardIsClickable)
    writer.name("night-card.show-raw-upload")
    booleanAdapter.toJson(writer, value_.nightCardShowRawUpload)
    writer.endObject()
  }
}
