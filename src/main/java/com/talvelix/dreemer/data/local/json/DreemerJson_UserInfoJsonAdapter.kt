/*
 * Reads and writes DreemerJson.UserInfo as a JSON object through Moshi. Field adapters are
 * obtained once per instance and shared by fromJson and toJson. fromJson gathers each known key
 * into a nullable local and skips unknown keys. Only after the closing brace does it check that
 * firstName, lastName and country arrived; gender, birthday and pictureUrl stay null when absent.
 * toJson writes all six keys in declaration order.
 */
package com.talvelix.dreemer.data.local.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.net.URL
import java.time.LocalDate

class DreemerJson_UserInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DreemerJson.UserInfo>() {
    /**
     * The indices 0 to 5 that selectName returns follow this key order and are matched by the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName",
        "lastName",
        "gender",
        "birthday",
        "country",
        "pictureUrl",
    )

    /**
     * This one String adapter is reused for firstName, lastName and country.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "gender",
    )

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "birthday",
    )

    /**
     * Moshi's standard adapters don't cover LocalDate or URL, so the Moshi instance passed in must
     * provide them for this constructor to succeed.
     */
    private val nullableURLAdapter: JsonAdapter<URL?> = moshi.adapter(
        URL::class.java,
        emptySet(),
        "pictureUrl",
    )

    /**
     * 42 is the exact length of GeneratedJsonAdapter(DreemerJson.UserInfo): 21 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DreemerJson.UserInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): DreemerJson.UserInfo {
        var firstName: String? = null
        var lastName: String? = null
        var gender: String? = null
        var birthday: LocalDate? = null
        var country: String? = null
        var pictureUrl: URL? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "firstName",
                    "firstName",
                    reader,
                )
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastName",
                    "lastName",
                    reader,
                )
                2 -> gender = nullableStringAdapter.fromJson(reader)
                3 -> birthday = nullableLocalDateAdapter.fromJson(reader)
                // A JSON null for country is rejected at once, while a missing country is only
                // caught after endObject; a repeated key keeps its last value.
                4 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "country",
                    "country",
                    reader,
                )
                5 -> pictureUrl = nullableURLAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"firstName":"A","lastName":"B"} reaches here with country still null, so
        // missingProperty is thrown for country.
        return DreemerJson.UserInfo(
            firstName = firstName ?: throw Util.missingProperty(
                "firstName",
                "firstName",
                reader,
            ),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            gender = gender,
            birthday = birthday,
            country = country ?: throw Util.missingProperty("country", "country", reader),
            pictureUrl = pictureUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DreemerJson.UserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("birthday")
        nullableLocalDateAdapter.toJson(writer, value_.birthday)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("pictureUrl")
        nullableURLAdapter.toJson(writer, value_.pictureUrl)
        writer.endObject()
    }
}
