/*
 * Converts WifiNetworkJson to and from a JSON object keyed "SSID", "password", "security",
 * "hidden" and "known". fromJson matches each name against the options table and reads values
 * through shared string and int adapters. It records each field it reads by clearing one bit in
 * mask0. If all five bits are cleared, it calls the primary constructor directly. Otherwise it
 * calls the Kotlin default-argument constructor, cached in constructorRef, so absent properties
 * take their declared defaults.
 */
package com.talvelix.bluetooth.headband.data.requests.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WifiNetworkJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WifiNetworkJson>() {
    /**
     * The order here fixes the indices 0 to 4 that selectName returns and that the when in
     * fromJson relies on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("SSID", "password", "security", "hidden", "known")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "ssid")

    /**
     * One primitive int adapter serves security, hidden and known.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "security")

    /**
     * Volatile makes a constructor found on one thread visible to others; concurrent first calls
     * may each repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WifiNetworkJson>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("WifiNetworkJson").append(')') }

    override fun fromJson(reader: JsonReader): WifiNetworkJson {
        var ssid: String? = null
        var password: String? = null
        // These start as 0 rather than null because they are passed as primitive ints to
        // newInstance even when absent, where the mask makes the constructor ignore them.
        var security: Int? = 0
        var hidden: Int? = 0
        var known: Int? = 0
        // Bit 0 stands for SSID up to bit 4 for known, and a set bit means not yet read; for
        // example, reading only SSID and security leaves -1 & ~1 & ~4, which is 0xFFFFFFFA.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ssid = stringAdapter.fromJson(reader)
                    if (ssid == null) {
                        throw Util.unexpectedNull("ssid", "SSID", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    security = intAdapter.fromJson(reader)
                    if (security == null) {
                        throw Util.unexpectedNull("security", "security", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    hidden = intAdapter.fromJson(reader)
                    if (hidden == null) {
                        throw Util.unexpectedNull("hidden", "hidden", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    known = intAdapter.fromJson(reader)
                    if (known == null) {
                        throw Util.unexpectedNull("known", "known", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, so this holds only when all five keys
        // appeared; a repeated key overwrites the value and clears the same bit again.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters are present
            return WifiNetworkJson(
                ssid = ssid!!,
                password = password!!,
                security = security!!,
                hidden = hidden!!,
                known = known!!
            )
        } else {
            // Parameter types are the five properties, then the int mask, then the marker type
            // that sets this constructor apart from the primary one.
            val localConstructor: Constructor<WifiNetworkJson> = this.constructorRef ?:
            WifiNetworkJson::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker slot, and mask0 tells the constructor which
            // arguments to replace with defaults.
            return localConstructor.newInstance(
                ssid,
                password,
                security,
                hidden,
                known,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WifiNetworkJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("SSID")
        stringAdapter.toJson(writer, value_.ssid)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("security")
        intAdapter.toJson(writer, value_.security)
        writer.name("hidden")
        intAdapter.toJson(writer, value_.hidden)
        writer.name("known")
        intAdapter.toJson(writer, value_.known)
        writer.endObject()
    }
}
