/*
 * Reads and writes ServerPasswordRequest as a JSON object with the single key headband_mac. While
 * reading, fromJson records in a bitmask whether that key was seen. If it was seen, the primary
 * constructor is called directly. If it was not, a default-argument constructor is looked up by
 * reflection, cached, and called so the class default applies. A JSON null for the key throws
 * instead of falling back to the default.
 */
package com.talvelix.headband.data.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServerPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ServerPasswordRequest>() {
  @Volatile
  private var constructorRef: Constructor<ServerPasswordRequest>? = null

  @Suppress("ArrayInDataClass")
  private val options: JsonReader.Options = JsonReader.Options.of("headband_mac")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "macAddress")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ServerPasswordRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ServerPasswordRequest {
    var macAddress: String? = null
    // Bit 0 set means macAddress has not been read yet, so it still needs its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // macAddress was not null in class definition so we throw in case we find a null.
          macAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("macAddress",
              "headband_mac", reader)
          // Clearing bit 0 marks macAddress as read: -1, with all bits set, becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xfffffffe only when macAddress was read, so the plain constructor can take the
    // non-null value.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters were read, so invoke the primary constructor.
      ServerPasswordRequest(
          macAddress = macAddress as String
      )
    } else {
      // calling Constructor.newInstance
      // Some parameters use their defaults
      val localConstructor: Constructor<ServerPasswordRequest> = this.constructorRef
          ?: ServerPasswordRequest::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // macAddress is null here, and the set bit in mask0 tells the default constructor to use the
      // declared default instead.
      localConstructor.newInstance(macAddress, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ServerPasswordRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headband_mac")
    stringAdapter.toJson(writer, value.macAddress)
    writer.endObject()
  }
}
