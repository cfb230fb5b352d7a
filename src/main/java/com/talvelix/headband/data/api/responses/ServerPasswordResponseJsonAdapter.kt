/*
 * Reads and writes ServerPasswordResponse as a JSON object with one "password" key, using a Moshi
 * string adapter. fromJson skips unknown keys and clears bit 0 of a mask when it reads the
 * password. It then builds the object directly, or through the default-argument constructor so
 * that a missing key gets the declared default.
 */
package com.talvelix.headband.data.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServerPasswordResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServerPasswordResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("password")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "password")

    @Volatile
    private var constructorRef: Constructor<ServerPasswordResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ServerPasswordResponse").append(')') }

    override fun fromJson(reader: JsonReader): ServerPasswordResponse {
        var password: String? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null password throws instead of falling back to the
                    // default.
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                            "password", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // With the key present the mask is 0xfffffffe. When the key is absent the mask stays -1,
        // and bit 0 marks password for its empty-string default.
        if (mask == 0xfffffffe.toInt()) {
            return ServerPasswordResponse(
                password!!
            )
        } else {
            // The constructor is looked up once by reflection and cached in the volatile field for
            // later calls.
            val localConstructor = constructorRef ?:
            ServerPasswordResponse::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it }
            return localConstructor.newInstance(password, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ServerPasswordResponse?) {
        if (value_ == null) {
            // Null values are refused here. Wrapping the adapter with nullSafe writes them as JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
