/*
 * Maps WifiConfigJson to and from a JSON object with a string "last_ssid" and an integer
 * "last_status", using separate String and Int adapters. fromJson accepts the keys in any order,
 * ignores unknown keys, and throws if either value is JSON null or missing. toJson writes
 * "last_ssid" then "last_status".
 */
package com.talvelix.bluetooth.headband.data.requests.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WifiConfigJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WifiConfigJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("last_ssid", "last_status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ssid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WifiConfigJson").append(')')
    }

  override fun fromJson(reader: JsonReader): WifiConfigJson {
    var ssid: String? = null
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "last_ssid" and 1 is "last_status", following the order given to Options.of.
      // Reordering that list without changing these branches would put values into the wrong
      // fields.
      when (reader.selectName(options)) {
        0 -> {
          ssid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssid", "last_ssid",
              reader)
        }
        1 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "last_status",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the missing-field checks, so an input like {"last_ssid":"home"} is
    // fully consumed and then rejected for lacking "last_status".
    reader.endObject()
    return WifiConfigJson(
        ssid = ssid ?: throw Util.missingProperty("ssid", "last_ssid", reader),
        status = status ?: throw Util.missingProperty("status", "last_status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WifiConfigJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("last_ssid")
    stringAdapter.toJson(writer, value_.ssid)
    writer.name("last_status")
    intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
