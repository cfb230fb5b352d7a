/*
 * Defines the headband's recording requests: starting and stopping EEG and night records, reading
 * EEG samples, heart rate, signal quality and record status, reading and writing the night
 * configuration, and fetching report identifiers and report data. Each value pairs a numeric btc
 * id with a BLE characteristic UUID. Read requests carry a decoder that turns response bytes into
 * a typed value; write requests with a transform encode their argument into bytes. Several
 * requests share a characteristic and differ only in id wrapper or payload, such as start/stop EEG
 * on d301 and start/stop night on d302. Each report comes as a UUID read plus a DynamicSize read
 * whose payload is unpacked by entry name.
 */
package com.talvelix.bluetooth.headband.data.requests

import com.talvelix.bluetooth.Flags
import com.talvelix.bluetooth.Id
import com.talvelix.bluetooth.StartId
import com.talvelix.bluetooth.StopId
import com.talvelix.bluetooth.buildReadRequest
import com.talvelix.bluetooth.buildWriteRequest
import com.talvelix.bluetooth.core.ext.newByteBuffer
import com.talvelix.bluetooth.core.ext.toByteBuffer
import com.talvelix.bluetooth.headband.data.requests.ext.unzip
import com.talvelix.bluetooth.headband.data.requests.json.NightConfigJson
import com.talvelix.bluetooth.headband.data.requests.json.toNightConfig
import com.talvelix.bluetooth.headband.data.requests.json.toNightConfigJson
import com.talvelix.bluetooth.headband.domain.entities.NightConfig
import com.talvelix.bluetooth.headband.domain.entities.RecordStatus
import com.squareup.moshi.adapter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

object Record : RequestScope() {

    val startEegRecord = buildWriteRequest(
        btcId = Id("401"),
        bleId = StartId("0000d301-0000-1000-8000-00805f9b34fb")
    )

    val stopEegRecord = buildWriteRequest(
        btcId = Id("402"),
        bleId = StopId("0000d301-0000-1000-8000-00805f9b34fb")
    )

    val getEegValues = buildReadRequest(
        btcId = Id("403"),
        bleId = Id("0000d301-0000-1000-8000-00805f9b34fb")
    ) { bytes ->
        val byteBuffer = bytes.toByteBuffer()

        // The payload is a sequence of 4-byte floats
        byteBuffer.run {
            // Integer division drops a partial trailing value, so a 10-byte response yields 2
            // floats and its last 2 bytes are ignored; each float read advances the buffer
            // position.
            val elementsCount = remaining() / 4
            return@buildReadRequest List(elementsCount) { float }
        }
    }

    /**
     * The float is rounded to the nearest whole number with ties away from zero, so 71.5 gives 72
     * and 71.49 gives 71.
     */
    val getHeartRate = buildReadRequest(
        btcId = Id("407"),
        bleId = Id("0000d306-0000-1000-8000-00805f9b34fb")
    ) { bytes ->
        BigDecimal.valueOf(
            bytes
                .toByteBuffer()
                .float
                .toDouble()
        ).setScale(0, RoundingMode.HALF_UP).toInt()
    }

    val getSignalQuality = buildReadRequest(
        btcId = Id("406"),
        bleId = Id("0000d305-0000-1000-8000-00805f9b34fb")
    ) { bytes ->
        return@buildReadRequest bytes.toByteBuffer().float
    }

    val getRecordStatus = buildReadRequest(
        btcId = Id("405"),
        bleId = Id("0000d304-0000-1000-8000-00805f9b34fb")
    ) { bytes ->
        bytes.toByteBuffer().int.let { recordState: Int ->
            return@buildReadRequest when (recordState) {
                // Only 0, 1 and 2 are mapped; any other value throws, so the read fails instead of
                // returning a guessed status.
                0 -> {
                    RecordStatus.None
                }
                1 -> {
                    RecordStatus.NightInProgress
                }
                2 -> {
                    RecordStatus.EegInProgress
                }
                else -> {
                    throw Exception("Record status not supported: $recordState")
                }
            }
        }
    }

    /**
     * Start and stop share btc id 404 and characteristic d302; only the written int differs, 1
     * here and 0 in stopNightRecord.
     */
    val startNightRecord = buildWriteRequest(
        btcId = Id("404"),
        bleId = Id("0000d302-0000-1000-8000-00805f9b34fb"),
        transform = { _: Unit ->
            newByteBuffer(4).putInt(1).array()
        }
    )

    val stopNightRecord = buildWriteRequest(
        btcId = Id("404"),
        bleId = Id("0000d302-0000-1000-8000-00805f9b34fb"),
        transform = { _: Unit ->
            newByteBuffer(4).putInt(0).array()
        }
    )

    val getNightConfig = buildReadRequest(
        btcId = Id("409"),
        bleId = Id("0000d307-0000-1000-8000-00805f9b34fb"),
        flags = setOf(Flags.DynamicSize)
    ) { bytes ->
        val jsonByteArray = bytes
            .unzip("night_conf.json")

        // Moshi's fromJson returns null when the JSON text is the literal null, and the !! turns
        // that into a NullPointerException.
        return@buildReadRequest moshi
            .adapter<NightConfigJson>()
            .run {
                fromJson(
                    String(jsonByteArray)
                )!!
            }
            .toNightConfig()
    }

    val setNightConfig = buildWriteRequest(
        btcId = Id("408"),
        bleId = Id("0000d307-0000-1000-8000-00805f9b34fb"),
        transform = { nightConfig: NightConfig ->
            // The JSON payload is prefixed with its length
            nightConfig
                .toNightConfigJson()
                .let { nightConfigJson ->
                    moshi
                        .adapter<NightConfigJson>()
                        .toJson(nightConfigJson)
                        .toByteArray()
                }
                .let { compressedJsonByteArray: ByteArray ->
                    newByteBuffer(4 + compressedJsonByteArray.size)
                        .putInt(compressedJsonByteArray.size)
                        .put(compressedJsonByteArray)
                        .array()
                }
        }
    )

    val getReportV2Uuid = buildReadRequest(
        btcId = Id("601"),
        bleId = Id("0000d401-0000-1000-8000-00805f9b34fb")
    ) { bytes ->
        return@buildReadRequest bytes.toByteBuffer().let { buffer ->
            if (bytes.size >= 16) UUID(
                buffer.long,
                buffer.long
            ) else null
        }
    }

    /**
     * The unpacked entry is returned as is, with no further parsing here.
     */
    val getReportV2 = buildReadRequest(
        btcId = Id("602"),
        bleId = Id("0000d402-0000-1000-8000-00805f9b34fb"),
        flags = setOf(Flags.DynamicSize)
    ) { zipBytes ->
        zipBytes.unzip("reporting_v2.data")
    }


    /**
     * Uses the same 16-byte rule as getReportV2Uuid; the UUID read uses id 952, one above its
     * report read.
     */
    val getPharmaReportUuid = buildReadRequest(
        btcId = Id("952"),
        bleId = Id("0000d952-0000-1000-8000-00805f9b34fb")
    ) { bytes ->
        return@buildReadRequest bytes.toByteBuffer().let { buffer ->
            if (bytes.size >= 16) UUID(
                buffer.long,
                buffer.long
            ) else null
        }
    }

    /**
     * Mirrors getReportV2, but unpacks the pharma entry.
     */
    val getPharmaReport = buildReadRequest(
        btcId = Id("951"),
        bleId = Id("0000d951-0000-1000-8000-00805f9b34fb"),
        flags = setOf(Flags.DynamicSize)
    ) { zipBytes ->
        zipBytes.unzip("pharma_report.data")
    }
}
