/*
 * Reads and writes ClusterConfigResponse as a JSON object with keys user and api_domain, passing
 * each value to Moshi's UUID or String adapter. Both keys must be present with non-null values, or
 * parsing throws instead of building a partial object.
 */
package com.talvelix.auth.data.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

@Suppress(
  "DEPRECATION",
  "UNCHECKED_CAST",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
)
public class ClusterConfigResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClusterConfigResponse>() {
  /**
   * The order sets the indexes selectName returns (0 for user, 1 for api_domain), which the when
   * in fromJson depends on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "api_domain")

  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiDomain")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ClusterConfigResponse").append(')')
  }

  /**
   * Keys may come in any order, a repeated key keeps its later value, and unknown keys are
   * skipped.
   */
  public override fun fromJson(reader: JsonReader): ClusterConfigResponse {
    var userId: UUID? = null
    var apiDomain: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user",
            reader)
        1 -> apiDomain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiDomain",
            "api_domain", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are only reported after the whole object is read, through missingProperty,
    // which is a different error from the explicit-null one above.
    reader.endObject()
    return ClusterConfigResponse(
        userId = userId ?: throw Util.missingProperty("userId", "user", reader),
        apiDomain = apiDomain ?: throw Util.missingProperty("apiDomain", "api_domain", reader)
    )
  }

  /**
   * Both keys are always written, user first. A null response throws unless the adapter is wrapped
   * with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: ClusterConfigResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    uuidAdapter.toJson(writer, value_.userId)
    writer.name("api_domain")
    stringAdapter.toJson(writer, value_.apiDomain)
    writer.endObject()
  }
}
