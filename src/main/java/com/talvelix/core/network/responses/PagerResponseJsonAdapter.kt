/*
 * Reads and writes PagerResponse<T> as an object with count and results. types carries the
 * concrete type for T, which decides how each list element is converted, so one adapter class
 * serves every element type. Both fields are required on read, explicit nulls are rejected, and
 * unknown names are skipped.
 */
package com.talvelix.core.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class PagerResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<PagerResponse<T>>() {
  init {
    // Exactly one type argument is needed, for T; for PagerResponse<IdResponse>, types[0] is
    // IdResponse.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("count", "results")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "count")

  /**
   * Builds List<types[0]>, so with IdResponse elements each item goes through the IdResponse
   * adapter.
   */
  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, types[0]), emptySet(),
      "results")

  @OptIn(ExperimentalStdlibApi::class)
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PagerResponse").append(')') }

  override fun fromJson(reader: JsonReader): PagerResponse<T> {
    var count: Int? = null
    var results: List<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        }
        1 -> {
          results = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing checks count against results.size; a count of 40 with 20 results is accepted as
    // read.
    return PagerResponse<T>(
      count = count ?: throw Util.missingProperty("count", "count", reader),
      results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PagerResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("results")
    listOfTNullableAnyAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
