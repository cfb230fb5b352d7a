/*
 * Reads and writes HeadbandResponse as a JSON object keyed "id" and "nickname", using Moshi
 * adapters created once in the constructor. fromJson matches each key against a prebuilt options
 * table and clears one bit in a mask for each field it reads. The mask then decides between the
 * plain constructor and Kotlin's default-argument constructor. toJson always writes both keys in
 * the same order.
 */
package com.talvelix.headband.data.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class HeadbandResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeadbandResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nickname")
    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "nickname")

    @Volatile
    private var constructorRef: Constructor<HeadbandResponse>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("HeadbandResponse").append(')') }

    override fun fromJson(reader: JsonReader): HeadbandResponse {
        var uuid: UUID? = null
        var nickname: String? = null
        // All bits start set. Bit 0 is cleared once id is read and bit 1 once nickname is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id throws here, but a missing id is not checked
                    // here and goes to the constructor branch below.
                    uuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // With both keys present the mask is 0xfffffffc (bits 0 and 1 cleared), so the regular
        // constructor is used. Otherwise the mask tells the default-argument constructor which
        // parameters to fill with defaults.
        if (mask == 0xfffffffc.toInt()) {
            return HeadbandResponse(
                uuid!!,
                nickname
            )
        } else {
            // The reflective lookup runs once and is cached in the volatile field. Concurrent
            // first calls may each look it up, which only repeats the same result.
            val localConstructor = constructorRef ?:
            HeadbandResponse::class.java.getDeclaredConstructor(UUID::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(uuid, nickname, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HeadbandResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        uuidAdapter.toJson(writer, value_.id)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.endObject()
    }
}
