/*
 * Moshi adapter that reads and writes RecordsBatchRequest as a JSON object with one "reports"
 * array of UUIDs. Element conversion goes to a List<UUID> adapter from the Moshi instance, so that
 * instance must be able to supply an adapter for UUID. Reading ignores unknown keys and fails if
 * "reports" is absent or null, and writing rejects a null value.
 */
package com.talvelix.reporting.data.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.UUID

class RecordsBatchRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecordsBatchRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reports")

    private val listOfUUIDAdapter: JsonAdapter<List<UUID>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UUID::class.java), emptySet(),
            "recordIds")

    override fun toString(): String = "GeneratedJsonAdapter(RecordsBatchRequest)"

    override fun fromJson(reader: JsonReader): RecordsBatchRequest {
        var recordIds: List<UUID>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "reports" and -1 for any other key, which is skipped along
            // with its value.
            when (reader.selectName(options)) {
                0 -> recordIds = listOfUUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordIds",
                    "reports", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "reports" appears more than once, the last occurrence wins.
        return RecordsBatchRequest(recordIds ?: throw Util.missingProperty("recordIds", "reports", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RecordsBatchRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reports")
        listOfUUIDAdapter.toJson(writer, value_.recordIds)
        writer.endObject()
    }
}
