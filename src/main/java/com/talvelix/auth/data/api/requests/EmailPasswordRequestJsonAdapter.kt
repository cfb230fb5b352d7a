/*
 * Converts EmailPasswordRequest to and from a JSON object with five required string members.
 * fromJson reads members in any order into nullable locals and fails at once on an explicit null.
 * It skips unknown names, and only after the object closes does it build the request, failing on
 * any member that never appeared. toJson writes all five members in a fixed order through the one
 * shared string adapter.
 */
package com.talvelix.auth.data.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailPasswordRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailPasswordRequest>() {
  /**
   * selectName returns indices 0 to 4 in this order, so the when branches below depend on it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("username", "email", "password1", "password2", "locale")

  /**
   * One adapter serves all five fields because each is a non-null String; the last argument is the
   * property name Moshi reports in errors.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "username")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EmailPasswordRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): EmailPasswordRequest {
    reader.beginObject()
    var username: String? = null
    var email: String? = null
    var password1: String? = null
    var password2: String? = null
    var locale: String? = null
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, and a repeated name simply overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        2 -> password1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password1",
            "password1", reader)
        3 -> password2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password2",
            "password2", reader)
        4 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Absence is checked only after endObject, so a member sent as null fails with unexpectedNull
    // while a member left out fails with missingProperty.
    reader.endObject()
    return EmailPasswordRequest(
        username = username ?: throw Util.missingProperty("username", "username", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password1 = password1 ?: throw Util.missingProperty("password1", "password1", reader),
        password2 = password2 ?: throw Util.missingProperty("password2", "password2", reader),
        locale = locale ?: throw Util.missingProperty("locale", "locale", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; wrapping the adapter with
   * nullSafe() is what allows nulls.
   */
  override fun toJson(writer: JsonWriter, value_: EmailPasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password1")
    stringAdapter.toJson(writer, value_.password1)
    writer.name("password2")
    stringAdapter.toJson(writer, value_.password2)
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.endObject()
  }
}
