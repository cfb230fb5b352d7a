/*
 * Converts WifiScanJson to and from a JSON object with "SSID", "security" and "strength". fromJson
 * matches names by index against the options table and reads values through a string adapter and
 * an int adapter. It rejects explicit JSON nulls and skips unknown keys. After the object closes,
 * each property must have been seen, or a missing-property error is thrown. None of the properties
 * has a default, so the primary constructor is called directly. toJson writes the three fields in
 * a fixed order.
 */
package com.talvelix.bluetooth.headband.data.requests.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WifiScanJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WifiScanJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("SSID", "security", "strength")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "ssid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "security")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("WifiScanJson").append(')') }

    override fun fromJson(reader: JsonReader): WifiScanJson {
        var ssid: String? = null
        // Here null means the key has not been seen yet, which the checks after endObject turn
        // into an error.
        var security: Int? = null
        var strength: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ssid = stringAdapter.fromJson(reader)
                    if (ssid == null) {
                        throw Util.unexpectedNull("ssid", "SSID", reader)
                    }
                }
                1 -> {
                    security = intAdapter.fromJson(reader)
                    if (security == null) {
                        throw Util.unexpectedNull("security", "security", reader)
                    }
                }
                2 -> {
                    strength = intAdapter.fromJson(reader)
                    if (strength == null) {
                        throw Util.unexpectedNull("strength", "strength", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the reader stays positioned
                    // at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"SSID":"a","security":2} leaves strength null, so missingProperty is
        // thrown for strength.
        return WifiScanJson(
            ssid = ssid ?: throw Util.missingProperty("ssid", "SSID", reader),
            security = security ?: throw Util.missingProperty("security", "security", reader),
            strength = strength ?: throw Util.missingProperty("strength", "strength", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WifiScanJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("SSID")
        stringAdapter.toJson(writer, value_.ssid)
        writer.name("security")
        intAdapter.toJson(writer, value_.security)
        writer.name("strength")
        intAdapter.toJson(writer, value_.strength)
        writer.endObject()
    }
}
