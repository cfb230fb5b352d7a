/*
 * Converts AuthCredential and AuthToken to and from flat JSON objects through Moshi's @ToJson and
 * @FromJson hooks. A credential is written with a leading "type" discriminator and then that
 * variant's string fields. Reading depends on the same field order: names are read but ignored, so
 * values are matched by position. A token stores its UUID user id as a string.
 */
package com.talvelix.auth.data.local

import com.talvelix.auth.domain.entities.AuthCredential
import com.talvelix.auth.domain.entities.AuthToken
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.UUID

@Suppress("unused")
internal class JsonAdapter {
    /**
     * Reads one name/value pair. Callers use only the value, so a field is identified by where it
     * sits, not by its key, and a value that is not a string makes nextString throw.
     */
    private fun nextNameAndString(reader: JsonReader): Pair<String, String> =
        Pair(reader.nextName(), reader.nextString())

    @ToJson
    fun toJson(writer: JsonWriter, authCredential: AuthCredential) {
        writer.beginObject()
        // The discriminator must come first because authCredentialFromJson takes the variant from
        // the first pair it reads.
        writer.name("type")

        when (authCredential) {
            is AuthCredential.EmailPassword -> {
                writer.value("email_password")
                writer.name("basicToken")
                writer.value(authCredential.basicToken)
            }
            is AuthCredential.Apple -> {
                writer.value("apple")
                writer.name("idToken")
                writer.value(authCredential.idToken)
                writer.name("accessToken")
                writer.value(authCredential.accessToken)
            }
            is AuthCredential.Google -> {
                writer.value("google")
                writer.name("idToken")
                writer.value(authCredential.idToken)
                writer.name("accessToken")
                writer.value(authCredential.accessToken)
            }
            is AuthCredential.Facebook -> {
                writer.value("facebook")
                writer.name("accessToken")
                writer.value(authCredential.accessToken)
            }
        }

        writer.endObject()
    }

    @FromJson
    fun authCredentialFromJson(reader: JsonReader): AuthCredential {
        reader.beginObject()

        // The first value picks the variant, e.g. {"type":"apple","idToken":"a","accessToken":"b"}
        // reads "apple", then "a" and "b" in order, giving Apple("a","b").
        when (val type = nextNameAndString(reader).second) {
            "email_password" -> {
                val basicToken = nextNameAndString(reader).second
                val res = AuthCredential.EmailPassword(basicToken)
                // The object is closed before returning, so every field this variant needs has
                // already been read.
                reader.endObject()
                return res
            }
            "apple" -> {
                val idToken = nextNameAndString(reader).second
                val accessToken = nextNameAndString(reader).second
                val res = AuthCredential.Apple(idToken, accessToken)
                reader.endObject()
                return res
            }
            "facebook" -> {
                val accessToken = nextNameAndString(reader).second
                val res = AuthCredential.Facebook(accessToken)
                reader.endObject()
                return res
            }
            "google" -> {
                val idToken = nextNameAndString(reader).second
                val accessToken = nextNameAndString(reader).second
                val res = AuthCredential.Google(idToken, accessToken)
                reader.endObject()
                return res
            }
        }

        // Any type string not matched above ends here, with the reader still inside the object.
        throw IllegalArgumentException("type not supported")
    }

    @ToJson
    fun toJson(writer: JsonWriter, authToken: AuthToken) {
        writer.beginObject()
        writer.name("userId")
        // The UUID goes out as text and authTokenFromJson parses it back with UUID.fromString.
        writer.value(authToken.userId.toString())
        writer.name("token")
        writer.value(authToken.token)
        writer.name("apiDomain")
        writer.value(authToken.apiDomain)
        writer.endObject()
    }

    @FromJson
    fun authTokenFromJson(reader: JsonReader): AuthToken {
        reader.beginObject()
        // These reads must follow toJson's write order (userId, token, apiDomain), because keys
        // are not checked.
        val userIdString = nextNameAndString(reader).second
        val token = nextNameAndString(reader).second
        val apiDomain = nextNameAndString(reader).second
        reader.endObject()

        // A malformed id string makes UUID.fromString throw IllegalArgumentException after the
        // object has been consumed.
        val userId = UUID.fromString(userIdString)

        return AuthToken(userId, token, apiDomain)
    }
}
