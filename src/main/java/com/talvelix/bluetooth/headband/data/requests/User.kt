/*
 * Defines the requests for user and server settings, each pairing a btcId and a bleId with a
 * transform between the Kotlin value and raw bytes. The server config goes as length-prefixed
 * JSON, the password is encrypted before writing, and the password-required flag is decrypted
 * before reading; the user ID and app version transforms do not encrypt.
 */
package com.talvelix.bluetooth.headband.data.requests

import com.talvelix.bluetooth.Id
import com.talvelix.bluetooth.ReadRequest
import com.talvelix.bluetooth.WriteRequest
import com.talvelix.bluetooth.buildReadRequest
import com.talvelix.bluetooth.buildWriteRequest
import com.talvelix.bluetooth.core.ext.newByteBuffer
import com.talvelix.bluetooth.core.ext.toByteBuffer
import com.talvelix.bluetooth.headband.data.requests.json.toServerConfigJson
import com.talvelix.bluetooth.headband.domain.entities.ServerConfig
import java.util.UUID

object User : RequestScope() {
    /**
     * Sent as the UUID's text form, 36 characters with hyphens.
     */
    val setUserId: WriteRequest<UUID> = buildWriteRequest(
        btcId = Id("921"),
        bleId = Id("0000d901-0000-1000-8000-00805f9b34fb"),
        transform = { uuid ->
            uuid.toString().toByteArray()
        }
    )

    val setServerConfig: WriteRequest<ServerConfig> = buildWriteRequest(
        btcId = Id("922"),
        bleId = Id("0000d902-0000-1000-8000-00805f9b34fb"),
        transform = { serverConfig ->
            serverConfig
                .toServerConfigJson()
                .encodeJson()
        }
    )

    /**
     * Only a decrypted leading int of exactly 1 yields true; 0 or any other value yields false.
     */
    val isServerPasswordRequired: ReadRequest<Boolean> = buildReadRequest(
        btcId = Id("924"),
        bleId = Id("0000d904-0000-1000-8000-00805f9b34fb"),
        transform = {
            it.decrypt()
                .toByteBuffer()
                .getInt() == 1
        }
    )

    val setServerPassword: WriteRequest<String> = buildWriteRequest(
        btcId = Id("925"),
        bleId = Id("0000d905-0000-1000-8000-00805f9b34fb"),
        transform = {
            it.toByteArray().encrypt()
        }
    )

    /**
     * Payload is 8 bytes: the app version int followed by the constant int 2.
     */
    val setAppVersion: WriteRequest<Int> = buildWriteRequest(
        btcId = Id("906"),
        bleId = Id("0000d706-0000-1000-8000-00805f9b34fb"),
        transform = { appVersion ->
            newByteBuffer(8)
                .putInt(appVersion)
                .putInt(2)
                .array()
        }
    )
}
