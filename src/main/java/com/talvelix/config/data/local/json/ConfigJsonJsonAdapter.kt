/*
 * Converts the top-level config object to and from JSON by passing each of its three keys to the
 * adapter for that nested type. Reading accepts the keys in any order and skips unknown ones. If a
 * key repeats, the later value overwrites the earlier one. Missing keys are checked only after the
 * closing brace. Writing emits the three keys in one fixed order.
 */
package com.talvelix.config.data.local.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConfigJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigJson>() {
  /**
   * Each name's position here is the index that selectName returns, so the branches in fromJson
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nightCard", "headband",
      "nightMode")

  private val nightCardAdapter: JsonAdapter<ConfigJson.NightCard> =
      moshi.adapter(ConfigJson.NightCard::class.java, emptySet(), "nightCard")

  private val headbandAdapter: JsonAdapter<ConfigJson.Headband> =
      moshi.adapter(ConfigJson.Headband::class.java, emptySet(), "headband")

  private val nightModeAdapter: JsonAdapter<ConfigJson.NightMode> =
      moshi.adapter(ConfigJson.NightMode::class.java, emptySet(), "nightMode")

  /**
   * Capacity 32 is the exact label length: 21 for the prefix with its opening bracket, 10 for the
   * class name, 1 for the closing bracket.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ConfigJson").append(')') }

  override fun fromJson(reader: JsonReader): ConfigJson {
    var nightCard: ConfigJson.NightCard? = null
    var headband: ConfigJson.Headband? = null
    var nightMode: ConfigJson.NightMode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nightCard =
            nightCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nightCard",
                "nightCard", reader)
        1 -> headband =
            headbandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headband",
                "headband", reader)
        2 -> nightMode =
            nightModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nightMode",
                "nightMode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name has to be skipped first; skipValue then discards its whole value,
          // including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws here, and an explicit JSON null has already thrown inside the loop, so
    // neither case falls back to a default.
    return ConfigJson(
        nightCard = nightCard ?: throw Util.missingProperty("nightCard", "nightCard", reader),
        headband = headband ?: throw Util.missingProperty("headband", "headband", reader),
        nightMode = nightMode ?: throw Util.missingProperty("nightMode", "nightMode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfigJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nightCard")
    nightCardAdapter.toJson(writer, value_.nightCard)
    writer.name("headband")
    headbandAdapter.toJson(writer, value_.headband)
    writer.name("nightMode")
    nightModeAdapter.toJson(writer, value_.nightMode)
    writer.endObject()
  }
}
