/*
 * Parses and writes TokenResponse as a JSON object with keys user_id and token. While reading, a
 * bit mask records which keys arrived so absent ones can take their constructor defaults. When
 * both keys are present the plain constructor runs. Otherwise a defaults constructor is found by
 * reflection and cached.
 */
package com.talvelix.auth.data.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

@Suppress(
  "DEPRECATION",
  "UNCHECKED_CAST",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
)
public class TokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "token")

  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Volatile so other threads see the cached constructor; concurrent first calls may each look it
   * up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<TokenResponse>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TokenResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): TokenResponse {
    var userId: UUID? = null
    var token: String? = null
    // All bits start set. Bit 0 is cleared when user_id is read and bit 1 when token is read, so a
    // bit left set marks a parameter that still needs its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null throws here; only an absent key falls back to the default.
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", 
              "token", reader)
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
    // Example: with only token present the mask is 0xfffffffd, bit 0 is still set, so this branch
    // is skipped and userId gets its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TokenResponse(
          userId = userId!!,
          token = token!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (unless we've already cached it)
      val localConstructor: Constructor<TokenResponse> = this.constructorRef ?:
          TokenResponse::class.java.getDeclaredConstructor(UUID::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
              this.constructorRef = it }
      // The mask tells this constructor which arguments to replace with defaults, and null fills
      // the marker slot.
      return localConstructor.newInstance(
          userId,
          token,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TokenResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    uuidAdapter.toJson(writer, value_.userId)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
