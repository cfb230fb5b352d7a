/*
 * Converts TokenRequest to and from JSON using the access_token and id_token names. fromJson
 * requires access_token as a non-null string, accepts id_token as null or absent, and records in a
 * bit mask whether id_token appeared. If it appeared, the plain constructor is used; otherwise a
 * reflective constructor taking the mask lets the class apply its own default for idToken.
 */
package com.talvelix.auth.data.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "id_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "accessToken")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "idToken")

  @Volatile
  private var constructorRef: Constructor<TokenRequest>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TokenRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): TokenRequest {
    reader.beginObject()
    var accessToken: String? = null
    var idToken: String? = null
    // All bits start set; bit 1 (0x2) stands for idToken and is cleared once id_token is read,
    // even when its value is null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)
        1 -> {
          idToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bit 1 was cleared, e.g. {"access_token":"a","id_token":null} takes this
    // branch and gives idToken null without consulting defaults.
    if (mask0 == 0xfffffffd.toInt()) {
      return TokenRequest(
          accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
              reader),
          idToken = idToken
      )
    } else {
      // Reached when id_token was absent: bit 1 is still set, so this constructor fills idToken
      // from its declared default, and the trailing null is the marker argument.
      val localConstructor: Constructor<TokenRequest> = this.constructorRef ?:
          TokenRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
          idToken,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("id_token")
    nullableStringAdapter.toJson(writer, value_.idToken)
    writer.endObject()
  }
}
