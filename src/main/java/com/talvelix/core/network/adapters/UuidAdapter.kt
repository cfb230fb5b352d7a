package com.talvelix.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UuidAdapter {

    @ToJson
    fun uuidToJson(uuid: UUID): String {
        return uuid.toString()
    }

    @FromJson
    fun uuidFromJson(value: String): UUID {
        // A string that is not a UUID throws IllegalArgumentException.
        return UUID.fromString(value)
    }
}
