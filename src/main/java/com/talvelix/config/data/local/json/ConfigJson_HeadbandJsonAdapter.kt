/*
 * Reads and writes the headband settings, three booleans under fixed keys. fromJson collects each
 * value into a nullable local, accepts the keys in any order and skips unknown ones, then builds
 * the object after the closing brace. toJson writes the three keys in declaration order and
 * rejects a null value.
 */
package com.talvelix.config.data.local.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConfigJson_HeadbandJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigJson.Headband>() {
  private val options: JsonReader.Options = JsonReader.Options.of("showDeviceSelection",
      "stimulations", "microphone")

  /**
   * One primitive boolean adapter serves all three fields; the field name passed here is the first
   * of them and is reused for the other two.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showDeviceSelection")

  /**
   * Capacity 41 matches the label: 21 for the prefix with its bracket, 19 for ConfigJson.Headband,
   * 1 for the closing bracket.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ConfigJson.Headband").append(')') }

  override fun fromJson(reader: JsonReader): ConfigJson.Headband {
    var showDeviceSelection: Boolean? = null
    var stimulations: Boolean? = null
    var microphone: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value wins. A JSON null under any known key throws at
      // once instead of being stored.
      when (reader.selectName(options)) {
        0 -> showDeviceSelection =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showDeviceSelection",
                "showDeviceSelection", reader)
        1 -> stimulations =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stimulations",
                "stimulations", reader)
        2 -> microphone =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("microphone",
                "microphone", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws here, so a stored object without microphone, for example, fails
    // instead of defaulting to false.
    return ConfigJson.Headband(
        showDeviceSelection = showDeviceSelection ?:
            throw Util.missingProperty("showDeviceSelection", "showDeviceSelection", reader),
        stimulations = stimulations ?:
            throw Util.missingProperty("stimulations", "stimulations", reader),
        microphone = microphone ?: throw Util.missingProperty("microphone", "microphone", reader)
    )
  }

  /**
   * A null value throws; callers that need to write null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ConfigJson.Headband?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showDeviceSelection")
    booleanAdapter.toJson(writer, value_.showDeviceSelection)
    writer.name("stimulations")
    booleanAdapter.toJson(writer, value_.stimulations)
    writer.name("microphone")
    booleanAdapter.toJson(writer, value_.microphone)
    writer.endObject()
  }
}
