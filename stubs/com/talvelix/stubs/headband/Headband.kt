// Stand-in for the sleep headband, not the app's code: a device that answers the app's real
// Bluetooth code through Robolectric's Bluetooth shadows, over Classic RFCOMM frames
// (HeadbandRfcomm.kt) and BLE GATT reads, writes and LE scan results (HeadbandGatt.kt), with the
// protocol the request classes of com.talvelix.bluetooth.headband.data.requests define. It keeps
// a state of its own: what it measures, the Wi-Fi it sees and was given, its records and reports.
package com.talvelix.stubs.headband

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.talvelix.bluetooth.headband.di.HEADBAND_AES_IV_SETTING
import com.talvelix.bluetooth.headband.di.HEADBAND_AES_KEY_SETTING
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Instant
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.PI
import kotlin.math.sin
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice

/**
 * One headband. [attach] switches it on beside the phone: it advertises to LE scans, accepts GATT
 * connections and RFCOMM sockets, and gives the app its AES pair through the settings when none
 * is set. [detach] switches it off, which drops its links.
 */
class Headband(
    /** The Bluetooth address the phone sees. */
    val address: String = "00:1B:44:11:3A:B8",
    /** The headband's own MAC address, the one request 923 reads. */
    val macAddress: String = "00:1B:44:11:3A:B7",
    val serialNumber: String = "HB3004217",
    val hardwareVersion: String = "v3_2",
    val firmwareVersion: List<Int> = listOf(3, 1, 4),
    /** Firmware that writes pharma reports; without them the headband makes a v2 report per night. */
    val pharma: Boolean = true,
) {
    /**
     * A Wi-Fi network in range. Security: 0 none, 1 WEP, 2 WPA2. [joined] is the status the
     * headband reports once it has joined it: 0 ok, 1 no internet, 5 captive portal, 16 login
     * failure with the server...
     */
    data class Network(
        val ssid: String, val security: Int, val strength: Int, val password: String, val joined: Int = 0,
    )

    /** A report made when a night record stops. */
    class Report(val id: UUID, val bytes: ByteArray)

    var batteryLevel = 82
    var plugged = false
    var freeStorageMb = 2400
    var rssi = -52
    val networks = mutableListOf(
        Network("Maison", 2, -48, "correct horse"),
        Network("Cafe", 0, -71, "", joined = 1),
    )
    var wifiSsid = "None"
    /** Wi-Fi status code as the headband reports it; -1 until a network is configured. */
    var wifiStatus = -1
    /** 0 idle, 1 night record, 2 EEG stream. */
    var recordStatus = 0
    var signalQuality = 0.92f
    var heartRate = 61.6f

    // What the app gave it
    var userId: String? = null
    var serverConfig: JSONObject? = null
    var serverPassword: String? = null
    var appVersion: Int? = null
    var time: Instant? = null
    var zone: ZoneId = ZoneId.of("UTC")
    var nightConfig = JSONObject("""{"stimulations":{"enabled":0},"microphone":{"enabled":0}}""")

    val pharmaReports = mutableListOf<Report>()
    var reportV2: Report? = null

    private val knownPasswords = mutableMapOf<String, String>()
    private var pharmaCursor = 0
    private var nightStart: Instant? = null
    private var eegPhase = 0
    private val pending = mutableMapOf<Int, ByteBuffer>()
    private val sessions = mutableListOf<AutoCloseable>()
    @Volatile internal var on = false
        private set

    /** Ids the firmware offers: sent to Classic discovery, and the GATT characteristics. */
    internal val supportedIds: Set<Int> =
        (READS.keys + WRITES.keys + EEG_START + EEG_STOP).filter { pharma || it !in PHARMA }.toSet()

    fun attach(): Headband {
        if (System.getProperty(HEADBAND_AES_KEY_SETTING) == null) {
            System.setProperty(HEADBAND_AES_KEY_SETTING, AES_KEY)
            System.setProperty(HEADBAND_AES_IV_SETTING, AES_IV)
        }
        attached.put(address, this)?.detach()
        on = true
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        Shadow.extract<ShadowBluetoothDevice>(device).apply {
            setName("\$$serialNumber")
            setType(BluetoothDevice.DEVICE_TYPE_DUAL)
            setGattConnectionInterceptor { gatt -> connected(GattSession(this@Headband, gatt)) }
        }
        Advertiser(this, device).start()
        return this
    }

    fun detach() {
        on = false
        attached.remove(address, this)
        synchronized(sessions) { sessions.toList() }.forEach { it.close() }
    }

    internal fun connected(session: AutoCloseable) = synchronized(sessions) { sessions.add(session) }

    internal fun disconnected(session: AutoCloseable) = synchronized(sessions) { sessions.remove(session) }

    /**
     * Answers a read. A dynamic-size answer starts with its size and comes in chunks, one per
     * read, until it is all sent.
     */
    @Synchronized
    internal fun read(id: Int): ByteArray {
        pending[id]?.takeIf { it.hasRemaining() }?.let { return it.chunk() }
        val data = when (id) {
            923 -> macAddress.toByteArray()
            910 -> hardwareVersion.toByteArray()
            902 -> le(firmwareVersion[0], firmwareVersion[1], firmwareVersion[2])
            303 -> le(batteryLevel)
            304 -> le(if (plugged) 1 else 0)
            302 -> le(freeStorageMb)
            403 -> eegSamples()
            406 -> leFloat(signalQuality)
            407 -> leFloat(heartRate)
            405 -> le(recordStatus)
            409 -> zip("night_conf.json", nightConfig.toString().toByteArray())
            601 -> le(reportV2?.id ?: UUID(0, 0))
            602 -> reportV2?.let { zip("reporting_v2.data", it.bytes) } ?: ByteArray(0)
            952 -> pharmaReports.getOrNull(pharmaCursor % pharmaReports.size.coerceAtLeast(1))?.let { le(it.id) } ?: ByteArray(0)
            951 -> pharmaReports.getOrNull(pharmaCursor++ % pharmaReports.size.coerceAtLeast(1))
                ?.let { zip("pharma_report.data", it.bytes) } ?: ByteArray(0)
            924 -> encrypt(le(if (serverPassword == null) 1 else 0))
            203 -> encrypt(JSONObject().put("last_ssid", wifiSsid).put("last_status", wifiStatus).toString().toByteArray())
            204 -> zip("ssid.data", JSONArray(networks.map {
                JSONObject().put("SSID", it.ssid).put("security", it.security).put("strength", it.strength)
            }).toString().toByteArray())
            else -> ByteArray(0)
        }
        if (id !in DYNAMIC) return data
        val buffer = ByteBuffer.allocate(4 + data.size).order(ByteOrder.LITTLE_ENDIAN).putInt(data.size).put(data)
        pending[id] = buffer.flip()
        return buffer.chunk()
    }

    /** Handles a write or command; answers 0 when done, -1 when refused. */
    @Synchronized
    internal fun write(id: Int, payload: ByteArray): Int = try {
        val buffer = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN)
        when (id) {
            921 -> userId = String(payload)
            922 -> serverConfig = JSONObject(String(payload, 4, buffer.int))
            925 -> serverPassword = String(decrypt(payload))
            906 -> appVersion = buffer.int
            801 -> {
                time = Instant.ofEpochSecond(buffer.int.toLong())
                zone = ZoneId.of(String(payload, 4, payload.size - 4))
            }
            408 -> nightConfig = JSONObject(String(payload, 4, buffer.int))
            201 -> configureWifi(ByteBuffer.wrap(decrypt(payload)).order(ByteOrder.LITTLE_ENDIAN).let { JSONObject(String(it.array(), 4, it.int)) })
            404 -> if (buffer.int == 1) startNight() else stopNight()
            EEG_START -> { check(recordStatus != 1); recordStatus = 2 }
            EEG_STOP -> if (recordStatus == 2) recordStatus = 0
            312 -> {
                check(buffer.int == 30 && buffer.int == 12 && buffer.get() == 'W'.code.toByte())
                factoryReset()
            }
            else -> error("Unknown request $id")
        }
        0
    } catch (e: Exception) {
        -1
    }

    private fun configureWifi(config: JSONObject) {
        val ssid = config.getString("SSID")
        val password = config.getString("password").ifEmpty { knownPasswords[ssid] ?: "" }
        val network = networks.find { it.ssid == ssid }
        wifiSsid = ssid
        wifiStatus = when {
            network == null || network.password != password -> 3
            else -> network.joined
        }
        if (wifiStatus == 0) knownPasswords[ssid] = password
    }

    private fun startNight() {
        check(recordStatus == 0)
        recordStatus = 1
        nightStart = Instant.now()
    }

    /** Ends the night and writes its report; acknowledges once the stop second is over. */
    private fun stopNight() {
        val start = nightStart ?: return
        val stop = Instant.now()
        val id = UUID.randomUUID()
        if (pharma) {
            pharmaReports.add(Report(id, HeadbandReports.pharma(id, start, stop, zone)))
        } else {
            reportV2 = Report(id, HeadbandReports.v2(id, start, stop, zone, heartRate))
        }
        recordStatus = 0
        nightStart = null
        Thread.sleep(1000 - stop.toEpochMilli() % 1000)
    }

    private fun factoryReset() {
        userId = null; serverConfig = null; serverPassword = null; appVersion = null
        wifiSsid = "None"; wifiStatus = -1; knownPasswords.clear()
        pharmaReports.clear(); reportV2 = null; recordStatus = 0
    }

    /** A 10 Hz wave sampled at 250 Hz: the 25 samples since the previous read. */
    private fun eegSamples(): ByteArray {
        if (recordStatus != 2) return ByteArray(0)
        val buffer = ByteBuffer.allocate(4 * 25).order(ByteOrder.LITTLE_ENDIAN)
        repeat(25) { buffer.putFloat((20 * sin(2 * PI * 10 * eegPhase++ / 250)).toFloat()) }
        return buffer.array()
    }

    private fun ByteBuffer.chunk(): ByteArray = ByteArray(minOf(remaining(), CHUNK)).also { get(it) }

    private fun cipher(mode: Int) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(hex(System.getProperty(HEADBAND_AES_KEY_SETTING)), "AES"),
            IvParameterSpec(hex(System.getProperty(HEADBAND_AES_IV_SETTING))))
    }

    private fun encrypt(bytes: ByteArray) = cipher(Cipher.ENCRYPT_MODE).doFinal(bytes)

    private fun decrypt(bytes: ByteArray) = cipher(Cipher.DECRYPT_MODE).doFinal(bytes)

    companion object {
        /** The stand-in's own AES pair (hex), invented for it. */
        const val AES_KEY = "3c9a51e07b2d48f6a1c4e8027d5b9f13"
        const val AES_IV = "e4176ab3902c5df81b6e3a47c09d25f8"

        /** Read requests: Classic id to the short form of the BLE characteristic. */
        internal val READS = mapOf(
            923 to "d903", 910 to "d709", 902 to "d705", 303 to "d203", 304 to "d204", 302 to "d202",
            403 to "d301", 406 to "d305", 407 to "d306", 405 to "d304", 409 to "d307",
            601 to "d401", 602 to "d402", 952 to "d952", 951 to "d951",
            924 to "d904", 203 to "d103", 204 to "d101",
        )
        /** Write requests and commands: Classic id to BLE characteristic. */
        internal val WRITES = mapOf(
            312 to "d210", 404 to "d302", 408 to "d307", 921 to "d901", 922 to "d902", 925 to "d905",
            906 to "d706", 801 to "d601", 201 to "d102",
        )
        /** The EEG stream: Classic commands, notifications of d301 over BLE. */
        internal const val EEG_START = 401
        internal const val EEG_STOP = 402
        private val DYNAMIC = setOf(409, 602, 951, 203, 204)
        private val PHARMA = setOf(951, 952)
        private const val CHUNK = 512

        internal val attached = ConcurrentHashMap<String, Headband>()

        internal fun uuid(short: String): UUID = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")

        internal fun le(vararg values: Int): ByteArray =
            ByteBuffer.allocate(4 * values.size).order(ByteOrder.LITTLE_ENDIAN).apply { values.forEach { putInt(it) } }.array()

        private fun le(id: UUID): ByteArray = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(id.mostSignificantBits).putLong(id.leastSignificantBits).array()

        private fun leFloat(value: Float): ByteArray =
            ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array()

        private fun zip(name: String, bytes: ByteArray): ByteArray = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry(name)); it.write(bytes); it.closeEntry() }
        }.toByteArray()

        private fun hex(text: String) = ByteArray(text.length / 2) { text.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
    }
}
