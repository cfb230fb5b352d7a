/*
 * Defines a closed set of analytics events whose constructors turn domain values into a fixed
 * event name and plain property maps. Analytics.capture reads the maps as properties and as "$set"
 * user properties. Private getValue extensions at the bottom turn Tutorial, Level and Error into
 * the strings that are sent.
 */
package com.talvelix.alfin.analytics

import com.talvelix.alfin.ui.home.tutorial.Tutorial
import com.talvelix.bluetooth.Bluetooth
import com.talvelix.bluetooth.headband.domain.entities.Level
import com.talvelix.record.domain.entities.Record

/**
 * Both maps default to empty. An event without user properties therefore still sends an empty
 * "$set" map through Analytics.capture.
 */
sealed class Event(
    val name: String,
    val properties: Map<String, Any> = emptyMap(),
    val userProperties: Map<String, Any> = emptyMap()
) {
    class CloseTutorial(
        type: Tutorial,
        success: Boolean,
        headbandModelVersion: String,
        batteryLevel: Level?,
        eegQuality: Int?
    ) : Event(
        name = "close_tuto",
        properties = buildMap {
            put("tuto_name", type.getValue())
            put("success", success)
            /**
             * Only the exact string "v3" counts as Talvelix3; any other value, including empty, is
             * reported as Talvelix2.
             */
            put("tuto_version", if (headbandModelVersion == "v3") "Talvelix3" else "Talvelix2")
            /**
             * Null optional values leave their keys out of the map instead of sending null. When
             * eegQuality is present it is sent as a string.
             */
            batteryLevel?.let { put("battery_level", it.getValue()) }
            eegQuality?.let { put("max_quality_achieved", eegQuality.toString()) }
        }
    )

    class DisplayNightCard(recordId: String, recordStatus: Record.Status, isShortRecording: Boolean) : Event(
        name = "display_night_card",
        properties = mapOf(
            "record_id" to recordId,
            "upload_status" to when {
                isShortRecording -> "short_recording"
                recordStatus == Record.Status.Unknown -> "unknown_error"
                recordStatus == Record.Status.PartiallyUploaded -> "not_sent"
                else -> "sent"
            }
        )
    )

    class DownloadRecord(recordId: String) : Event(
        name = "download_record",
        properties = mapOf("record_id" to recordId)
    )

    class Error(error: com.talvelix.core.error.Error) : Event(
        name = "error",
        properties = mapOf("error_code" to error.getValue())
    )

    class ForgetHeadband : Event(
        name = "forget_headband",
        userProperties = mapOf("headband_mac" to "")
    )

    class LaunchRecord(batteryLevel: Level, wifiIsConfigured: Boolean) : Event(
        name = "launch_record",
        properties = mapOf(
            "battery_level" to batteryLevel.getValue(),
            "wifi_configured" to wifiIsConfigured
        )
    )

    class LiveEeg : Event(name = "live_eeg")

    class OpenTutorial(type: Tutorial) : Event(
        name = "open_tuto",
        properties = mapOf("tuto_name" to type.getValue())
    )

    class ScanWifi(success: Boolean) : Event(
        name = "scan_wifi",
        properties = mapOf("success" to success)
    )

    class StopRecord : Event(name = "stop_record")

    class TryPairing(
        auto: Boolean,
        headbandMac: String,
        bluetooth: Bluetooth?,
        error: com.talvelix.core.error.Error?
    ) : Event(
        name = "try_pairing",
        properties = buildMap {
            put("auto", auto)
            // "success" holds a nested map. For example, Bluetooth.Classic gives {BLE=false,
            // BTC=true}, and a null bluetooth gives both false along with "initialized" = false.
            put(
                key = "success",
                value = mapOf(
                    "BLE" to (bluetooth == Bluetooth.LowEnergy),
                    "BTC" to (bluetooth == Bluetooth.Classic)
                )
            )
            put("initialized", bluetooth != null)
            error?.let {
                put("failure_reason", it.getValue())
            }
        },
        userProperties = mapOf(
            "headband_mac" to headbandMac
        )
    )

    class TryWifi(
        auto: Boolean,
        isHotspot: Boolean,
        success: Boolean,
        error: com.talvelix.core.error.Error?
    ) : Event(
        name = "try_wifi",
        properties = buildMap {
            put("auto", auto)
            put("with_hotspot", isHotspot)
            put("success", success)
            error?.let {
                put("failure_reason", it.getValue())
            }
        }
    )

    class UploadRecord(recordId: String) : Event(
        name = "upload_record",
        properties = mapOf("record_id" to recordId)
    )
}

/**
 * The when has no else branch, so adding a Tutorial value stops compilation until it is mapped
 * here.
 */
private fun Tutorial.getValue() = when (this) {
    Tutorial.Pairing -> "pairing"
    Tutorial.Battery -> "battery"
    Tutorial.Wifi -> "wifi"
    Tutorial.Position -> "positioning"
    Tutorial.Memory -> "memory"
}

/**
 * Sends the constant's name in lowercase, so a value named HIGH would be sent as "high".
 */
private fun Level.getValue() = name.lowercase()

/**
 * Joins groupId and code with a dash and pads the code to at least three digits. For example,
 * groupId "AUTH" with code 7 gives "AUTH-007", while code 1234 keeps all four digits.
 */
private fun com.talvelix.core.error.Error.getValue() =
    "$groupId-%03d".format(code)
