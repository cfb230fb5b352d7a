/*
 * Reads and writes the night card settings, two booleans under fixed keys. Keys can come in any
 * order, unknown keys are skipped and a repeated key keeps its last value. Both keys must be
 * present and non-null, or reading throws. Writing always emits isClickable first.
 */
package com.talvelix.config.data.local.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConfigJson_NightCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigJson.NightCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isClickable",
      "showRawDataUploadStatus")

  /**
   * A single primitive boolean adapter is shared by both fields, even though it is requested under
   * the first field's name.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isClickable")

  /**
   * Capacity 42 matches the label: 21 for the prefix, 20 for ConfigJson.NightCard, 1 for the
   * closing bracket.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ConfigJson.NightCard").append(')') }

  override fun fromJson(reader: JsonReader): ConfigJson.NightCard {
    var isClickable: Boolean? = null
    var showRawDataUploadStatus: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isClickable =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClickable",
                "isClickable", reader)
        1 -> showRawDataUploadStatus =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showRawDataUploadStatus",
                "showRawDataUploadStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returned -1 without consuming the name, so the name is skipped before its
          // value is discarded.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run only after the whole object is read, so a missing key throws even when other
    // keys came after it.
    return ConfigJson.NightCard(
        isClickable = isClickable ?: throw Util.missingProperty("isClickable", "isClickable",
            reader),
        showRawDataUploadStatus = showRawDataUploadStatus ?:
            throw Util.missingProperty("showRawDataUploadStatus", "showRawDataUploadStatus",
                reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfigJson.NightCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isClickable")
    booleanAdapter.toJson(writer, value_.isClickable)
    writer.name("showRawDataUploadStatus")
    booleanAdapter.toJson(writer, value_.showRawDataUploadStatus)
    writer.endObject()
  }
}
