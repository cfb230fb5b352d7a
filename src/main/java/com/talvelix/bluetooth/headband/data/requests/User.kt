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
     * Sent as the 36-character hyphenated UUID text, not as 16 raw bytes.
     */
    val SetUserId: WriteRequest<UUID> = buildWriteRequest(
        service = Id("921"),
        characteristic = Id("0000d901-0000-1000-8000-00805f9b34fb"),
        encoder = { uuid ->
            uuid.toString().toByteArray()
        }
    )

    /**
     * Unlike the password, this JSON goes out unencrypted with its 4-byte length prefix.
     */
    val SetServerConfig: WriteRequest<ServerConfig> = buildWriteRequest(
        service = Id("922"),
        characteristic = Id("0000d902-0000-1000-8000-00805f9b34fb"),
        encoder = { serverConfig ->
            serverConfig
                .toServerConfigJson()
                .encodeJson()
        }
    )

    /**
     * The reply is decrypted first. Only an int value of exactly 1 means true; any other value
     * reads as false.
     */
    val IsServerPasswordRequired: ReadRequest<Boolean> = buildReadRequest(
        service = Id("924"),
        characteristic = Id("0000d904-0000-1000-8000-00805f9b34fb"),
        decoder = {
            it.decrypt()
                .toByteBuffer()
                .getInt() == 1
        }
    )

    /**
     * The raw string bytes are encrypted with no length prefix or terminator.
     */
    val SetServerPassword: WriteRequest<String> = buildWriteRequest(
        service = Id("925"),
        characteristic = Id("0000d905-0000-1000-8000-00805f9b34fb"),
        encoder = {
            it.toByteArray().encrypt()
        }
    )

    /**
     * Always 8 bytes: the app version int, then the fixed int 2.
     */
    val SetAppVersion: WriteRequest<Int> = buildWriteRequest(
        service = Id("906"),
        characteristic = Id("0000d706-0000-1000-8000-00805f9b34fb"),
        encoder = { appVersion ->
            newByteBuffer(8)
                .putInt(appVersion)
                .putInt(2)
                .array()
        }
    )
}
