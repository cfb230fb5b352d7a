/*
 * Defines three headband Wi-Fi requests on one object, each pairing a btcId and a bleId with a
 * conversion step. The two reads turn received bytes into domain objects through JSON models
 * parsed with the moshi instance in scope. The write turns a WifiNetwork into bytes. Scan data
 * comes out of a zip entry and config data out of a decrypt call, while the write side puts a
 * length in front of its JSON and then calls encrypt. None of the three depends on another, so
 * callers may use them in any order.
 */
package com.talvelix.bluetooth.headband.data.requests

import com.talvelix.bluetooth.Flags
import com.talvelix.bluetooth.Id
import com.talvelix.bluetooth.ReadRequest
import com.talvelix.bluetooth.WriteRequest
import com.talvelix.bluetooth.buildReadRequest
import com.talvelix.bluetooth.buildWriteRequest
import com.talvelix.bluetooth.core.ext.newByteBuffer
import com.talvelix.bluetooth.headband.data.requests.ext.unzip
import com.talvelix.bluetooth.headband.data.requests.json.WifiConfigJson
import com.talvelix.bluetooth.headband.data.requests.json.WifiNetworkJson
import com.talvelix.bluetooth.headband.data.requests.json.WifiScanJson
import com.talvelix.bluetooth.headband.data.requests.json.toWifiConfig
import com.talvelix.bluetooth.headband.data.requests.json.toWifiNetworkJson
import com.talvelix.bluetooth.headband.data.requests.json.toWifiScan
import com.talvelix.bluetooth.headband.domain.entities.WifiConfig
import com.talvelix.bluetooth.headband.domain.entities.WifiNetwork
import com.talvelix.bluetooth.headband.domain.entities.WifiScan
import com.squareup.moshi.adapter

object Wifi : RequestScope() {

    /**
     * Unzips the ssid.data entry, parses it as a UTF-8 JSON array, maps each item to WifiScan and
     * puts the strongest signal first; e.g. strengths 3, 9, 5 come out as 9, 5, 3. If the entry is
     * missing, unzip throws FileNotFoundException.
     */
    val scan: ReadRequest<List<WifiScan>> =
        buildReadRequest(
            btcId = Id("204"),
            bleId = Id("0000d101-0000-1000-8000-00805f9b34fb"),
            flags = setOf(Flags.DynamicSize),
        ) { zip ->
            zip.unzip("ssid.data")
                .toString(Charsets.UTF_8)
                .let {
                    // The !! turns a JSON null literal into a NullPointerException instead of an
                    // empty list.
                    moshi.adapter<List<WifiScanJson>>()
                        .fromJson(it)!!
                }
                .map { it.toWifiScan() }
                .sortedByDescending { it.signalStrength }
        }

    /**
     * Example: 20 bytes of JSON give a 24-byte buffer whose first four bytes hold 20. The whole
     * buffer, header included, goes to encrypt.
     */
    val configure: WriteRequest<WifiNetwork> =
        buildWriteRequest<WifiNetwork>(
            btcId = Id("201"),
            bleId = Id("0000d102-0000-1000-8000-00805f9b34fb"),
        ) { config ->
            // Serialize config to json
            val json =
                config
                    .toWifiNetworkJson()
                    .let { moshi.adapter<WifiNetworkJson>().toJson(it)!! }
                    .toByteArray(Charsets.UTF_8)
            // Prepend length header and encrypt
            newByteBuffer(json.size + 4)
                .putInt(json.size)
                .put(json)
                .array()
                .encrypt()
        }

    /**
     * The whole payload is decrypted and parsed as one WifiConfigJson object, and unlike
     * configure, no length header is read before parsing.
     */
    val getConfig: ReadRequest<WifiConfig> =
        buildReadRequest(
            btcId = Id("203"),
            bleId = Id("0000d103-0000-1000-8000-00805f9b34fb"),
            flags = setOf(Flags.DynamicSize),
        ) {
            it.decrypt()
                .toString(Charsets.UTF_8)
                .let { moshi.adapter<WifiConfigJson>().fromJson(it)!! }
                .toWifiConfig()
        }
}
