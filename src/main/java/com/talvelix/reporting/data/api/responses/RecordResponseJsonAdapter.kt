/*
 * Converts RecordResponse to and from a JSON object with keys id, url, user, start and end,
 * passing each value to a UUID, nullable String or primitive long adapter taken from Moshi.
 * Reading tracks which keys appeared in a bit mask, then calls either the plain constructor or a
 * reflective one that fills in defaults; writing emits all five keys in a fixed order.
 */
package com.talvelix.reporting.data.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class RecordResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecordResponse>() {
  /**
   * The order here fixes the indexes selectName returns, so the key "start" maps to case 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "user", "start", "end")

  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet()
      , "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "downloadUrl")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "start")

  /**
   * Caches the reflective constructor after its first lookup; volatile makes the cached value
   * visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<RecordResponse>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RecordResponse").append(')') }

  override fun fromJson(reader: JsonReader): RecordResponse {
    // Bit i stays set while the key at option index i is absent, and each case below clears its
    // own bit.
    var mask0 = -1
    var id: UUID? = null
    var downloadUrl: String? = null
    var userId: UUID? = null
    // These start at 0L rather than null so the reflective call can unbox them into the primitive
    // long parameters when the keys are missing.
    var start: Long? = 0L
    var end: Long? = 0L
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A missing key falls back to the default, but an explicit JSON null throws.
            id = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
            downloadUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
            userId = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user",
                reader)
            mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
            start = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
                reader)
            mask0 = mask0 and 0x0008.inv()
        }
        4 -> {
            end = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
            mask0 = mask0 and 0x0010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was seen, so the primary
    // constructor receives every value directly.
    return if (mask0 == 0xffffffe0.toInt()) {
      RecordResponse(
          id = id!!,
          downloadUrl = downloadUrl,
          userId = userId!!,
          start = start!!,
          end = end!!
      )
    } else {
      // Otherwise the constructor with an extra Int mask and a marker is used, and each set bit
      // selects a Kotlin default; for example, if only id and url are present, bits 2 to 4 stay
      // set, so userId gets a random UUID and start and end become 0.
      val localConstructor: Constructor<RecordResponse> = this.constructorRef ?:
          RecordResponse::class.java.getDeclaredConstructor(UUID::class.java, String::class.java,
          UUID::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          downloadUrl,
          userId,
          start,
          end,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecordResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    uuidAdapter.toJson(writer, value_.id)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.downloadUrl)
    writer.name("user")
    uuidAdapter.toJson(writer, value_.userId)
    writer.name("start")
    longAdapter.toJson(writer, value_.start)
    writer.name("end")
    longAdapter.toJson(writer, value_.end)
    writer.endObject()
  }
}
