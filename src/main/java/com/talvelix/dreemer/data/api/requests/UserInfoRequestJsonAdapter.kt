/*
 * Converts UserInfoRequest to and from JSON objects with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed option table and decodes its value with one of three
 * delegate adapters. It then builds the request, failing if locale or contact_language is absent
 * or null. toJson writes the nine keys in a fixed order through the same delegates.
 */
package com.talvelix.dreemer.data.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfoRequest>() {

    /**
     * Index order must match the when branches in fromJson: selectName returns 6 for locale and -1
     * for any key not listed.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "first_name", "last_name", "gender",
            "year_of_birth", "month_of_birth", "day_of_birth",
            "locale", "contact_language", "country"
        )

    /**
     * Shared by first_name, last_name and country.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * The boxed Int type lets a JSON null decode to null; this adapter is shared by gender and the
     * three birth-date fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "gender")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "locale")

    override fun fromJson(reader: JsonReader): UserInfoRequest {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var gender: Int? = null
        var year: Int? = null
        var month: Int? = null
        var day: Int? = null
        var locale: String? = null
        var contactLanguage: String? = null
        var country: String? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so its last occurrence wins; nullable
            // fields whose keys never appear stay null.
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                2 -> gender = nullableIntAdapter.fromJson(reader)
                3 -> year = nullableIntAdapter.fromJson(reader)
                4 -> month = nullableIntAdapter.fromJson(reader)
                5 -> day = nullableIntAdapter.fromJson(reader)
                // A JSON null for locale fails here with unexpectedNull, while a missing key fails
                // later with missingProperty after the loop.
                6 -> locale = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locale", "locale", reader)
                7 -> contactLanguage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contactLanguage", "contact_language", reader)
                8 -> country = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields sent by
                    // the server don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // locale and contactLanguage can only still be null here if their keys never appeared, so
        // missingProperty is thrown for them.
        return UserInfoRequest(
            firstName = firstName,
            lastName = lastName,
            gender = gender,
            year = year,
            month = month,
            day = day,
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
            contactLanguage = contactLanguage
                ?: throw Util.missingProperty("contactLanguage", "contact_language", reader),
            country = country
        )
    }

    override fun toJson(writer: JsonWriter, value: UserInfoRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every key is written even when its value is null; whether those nulls reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value.gender)
        writer.name("year_of_birth")
        nullableIntAdapter.toJson(writer, value.year)
        writer.name("month_of_birth")
        nullableIntAdapter.toJson(writer, value.month)
        writer.name("day_of_birth")
        nullableIntAdapter.toJson(writer, value.day)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("contact_language")
        stringAdapter.toJson(writer, value.contactLanguage)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    /**
     * The capacity of 37 equals the length of the appended label.
     */
    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(UserInfoRequest)") }
}
