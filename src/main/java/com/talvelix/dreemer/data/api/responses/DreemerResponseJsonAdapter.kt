/*
 * Reads and writes DreemerResponse as JSON for Moshi. Construction builds one delegate adapter per
 * value type from the given Moshi instance. fromJson matches each key by its index in options,
 * skips unknown keys, and lets a repeated key overwrite the earlier value. A bit mask records
 * which defaulted fields were seen: a full object goes straight to the primary constructor, while
 * a partial one goes through the reflective defaults constructor cached in constructorRef. toJson
 * writes all ten keys in a fixed order.
 */
package com.talvelix.dreemer.data.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class DreemerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DreemerResponse>() {
    /**
     * The key order here fixes the indices that selectName returns, so it must match the branches
     * of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dreemer", "email",
            "first_name", "last_name", "gender", "year_of_birth", "month_of_birth",
            "day_of_birth", "locale", "country")

    /**
     * The trailing string is the property name Moshi puts in error messages, not the JSON key.
     */
    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    /**
     * One adapter serves all four nullable string fields, and nullableIntAdapter likewise serves
     * gender and the three birth-date parts.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "firstName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "gender")

    /**
     * The constructor is found lazily on the first partial object and reused after that; a race
     * between threads at most repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DreemerResponse>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DreemerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DreemerResponse {
        var id: UUID? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var gender: Int? = null
        var year: Int? = null
        var month: Int? = null
        var day: Int? = null
        var locale: String? = null
        var country: String? = null
        // The mask starts with all bits set, and each defaulted field that is read clears its own
        // bit, from bit 1 for email up to bit 9 for country. Bit 0 stands for id, which has no
        // default and is never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id and a missing id are both errors, reported differently:
                // unexpectedNull here, missingProperty after the loop.
                0 -> id = uUIDAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "dreemer", reader)
                1 -> {
                    email = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("email", "email", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    gender = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    year = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    month = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    day = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc01 is -1 with bits 1 to 9 cleared, meaning every defaulted field was present.
        // Email is then non-null, because its bit is cleared only after a non-null read.
        if (mask == 0xfffffc01.toInt()) {
            return DreemerResponse(
                id = id ?: throw Util.missingProperty("id", "dreemer", reader),
                email = email as String,
                firstName = firstName,
                lastName = lastName,
                gender = gender,
                year = year,
                month = month,
                day = day,
                locale = locale,
                country = country
            )
        }

        // This looks up Kotlin's synthetic constructor, which takes the ten properties, an int
        // mask and a marker parameter, and applies the default for each set bit.
        val localConstructor: Constructor<DreemerResponse> = constructorRef ?:
                DreemerResponse::class.java.getDeclaredConstructor(
            UUID::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // For JSON holding only dreemer and email, the mask is -1 with bit 1 cleared, so firstName
        // through country take their declared null defaults; the trailing null fills the marker
        // slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "dreemer", reader), email, firstName,
            lastName, gender, year, month, day, locale, country, mask,
            null
        )
    }

    /**
     * Nullable properties are still written by name; whether a null value appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DreemerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dreemer")
        uUIDAdapter.toJson(writer, value_.id)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("year_of_birth")
        nullableIntAdapter.toJson(writer, value_.year)
        writer.name("month_of_birth")
        nullableIntAdapter.toJson(writer, value_.month)
        writer.name("day_of_birth")
        nullableIntAdapter.toJson(writer, value_.day)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.endObject()
    }
}
