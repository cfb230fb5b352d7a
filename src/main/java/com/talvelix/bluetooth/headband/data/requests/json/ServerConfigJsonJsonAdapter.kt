/*
 * Reads and writes ServerConfigJson as a JSON object whose "user_auth_url" and "user_api_url" keys
 * both hold URLs, mapped to loginUrl and apiUrl. One URL adapter obtained from Moshi serves both
 * fields. fromJson fills each field as its key appears, in any order, and builds the object only
 * after endObject, once both fields are set. toJson always writes the two keys in the same fixed
 * order.
 */
package com.talvelix.bluetooth.headband.data.requests.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.net.URL

class ServerConfigJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServerConfigJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_auth_url", "user_api_url")

  private val urlAdapter: JsonAdapter<URL> = moshi.adapter(URL::class.java, emptySet(), "loginUrl")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ServerConfigJson").append(')')
    }

  override fun fromJson(reader: JsonReader): ServerConfigJson {
    var loginUrl: URL? = null
    var apiUrl: URL? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch 0 is "user_auth_url" and branch 1 is "user_api_url", following the order passed to
      // Options.of; an unknown key has both its name and value skipped so the reader stays aligned
      // on the next key.
      when (reader.selectName(options)) {
        0 -> {
          loginUrl = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginUrl",
              "user_auth_url", reader)
        }
        1 -> {
          apiUrl = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiUrl",
              "user_api_url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local as null, so missingProperty names both the Kotlin
    // and the JSON name. For example, an object holding only "user_auth_url" fails on
    // apiUrl/"user_api_url".
    return ServerConfigJson(
        loginUrl = loginUrl ?: throw Util.missingProperty("loginUrl", "user_auth_url", reader),
        apiUrl = apiUrl ?: throw Util.missingProperty("apiUrl", "user_api_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServerConfigJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_auth_url")
    urlAdapter.toJson(writer, value_.loginUrl)
    writer.name("user_api_url")
    urlAdapter.toJson(writer, value_.apiUrl)
    writer.endObject()
  }
}
