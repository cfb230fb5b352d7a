/*
 * Converts DreemerJson to and from a JSON object with Moshi. Four field adapters are fetched from
 * the Moshi instance once, at construction, and both directions share them. fromJson collects each
 * recognised key into a nullable local and builds the object only after the closing brace, failing
 * if id or email never arrived or held null. toJson writes the four keys in a fixed order.
 */
package com.talvelix.dreemer.data.local.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class DreemerJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DreemerJson>() {
    /**
     * The key order here fixes the index that selectName returns, so the when branches 0 to 3
     * depend on it; reordering the keys means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "email",
        "userInfo",
        "locale",
    )

    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(
        UUID::class.java,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email",
    )

    private val nullableUserInfoAdapter: JsonAdapter<DreemerJson.UserInfo?> = moshi.adapter(
        DreemerJson.UserInfo::class.java,
        emptySet(),
        "userInfo",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "locale",
    )

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(DreemerJson): 21 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DreemerJson").append(')')
    }

    override fun fromJson(reader: JsonReader): DreemerJson {
        var id: UUID? = null
        var email: String? = null
        var userInfo: DreemerJson.UserInfo? = null
        var locale: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins; an
                // explicit null for a required field fails here rather than at construction.
                0 -> id = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email",
                    "email",
                    reader,
                )
                2 -> userInfo = nullableUserInfoAdapter.fromJson(reader)
                3 -> locale = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for a key not in options, and that key is skipped
                    // together with its whole value, so extra fields in stored JSON are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DreemerJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            userInfo = userInfo,
            locale = locale,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DreemerJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        uUIDAdapter.toJson(writer, value_.id)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("userInfo")
        nullableUserInfoAdapter.toJson(writer, value_.userInfo)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.endObject()
    }
}
