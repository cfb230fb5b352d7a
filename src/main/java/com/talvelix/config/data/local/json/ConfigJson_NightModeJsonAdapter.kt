/*
 * Moshi adapter that reads and writes ConfigJson.NightMode as a JSON object with a single
 * "duration" field, handing the Duration value itself to whatever adapter Moshi supplies for that
 * type. Reading requires the field to be present and non-null and skips any other names. Writing
 * refuses a null NightMode rather than emitting JSON null.
 */
package com.talvelix.config.data.local.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Duration

internal class ConfigJson_NightModeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfigJson.NightMode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("duration")

  private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java, emptySet(), "duration")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ConfigJson.NightMode").append(')')
  }

  public override fun fromJson(reader: JsonReader): ConfigJson.NightMode {
    var duration: Duration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the name in options, so 0 means "duration", and gives -1 for
      // any other name.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, so the missing-property check below only fires when
          // "duration" never appears.
          duration = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfigJson.NightMode(
      duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfigJson.NightMode?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    durationAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
