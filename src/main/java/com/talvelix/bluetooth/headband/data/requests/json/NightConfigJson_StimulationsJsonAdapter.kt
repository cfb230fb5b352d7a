/*
 * Converts NightConfigJson.Stimulations to and from a JSON object with a single integer "enabled"
 * key, using Moshi's Int adapter for the value. fromJson walks the object's keys, keeps the last
 * "enabled" value it sees and skips any other key. It throws if "enabled" is JSON null or absent.
 * toJson writes that one key back.
 */
package com.talvelix.bluetooth.headband.data.requests.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NightConfigJson_StimulationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NightConfigJson.Stimulations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "enabled")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NightConfigJson.Stimulations").append(')')
    }

  override fun fromJson(reader: JsonReader): NightConfigJson.Stimulations {
    var enabled: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the name in options, which is 0 for "enabled", or -1
      // for any name not listed, so each branch index must match the order options was built in.
      when (reader.selectName(options)) {
        0 -> {
          enabled = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NightConfigJson.Stimulations(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NightConfigJson.Stimulations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    intAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}
