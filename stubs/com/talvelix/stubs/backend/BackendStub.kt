// Backend stand-in: a small HTTP server on 127.0.0.1 that serves every endpoint the app's Retrofit
// services call (sign-in under loginUrl, the rest under apiUrl), keeps what it is sent and answers
// from it. Its accounts and known headbands come from accounts.json beside this file. It takes the
// analytics batches of PostHog's client too (POST /batch, and /decide for its feature flags, of
// which it has none), when the PostHog host points at it.
package com.talvelix.stubs.backend

import com.squareup.moshi.Moshi
import com.talvelix.record.data.protobuf.ReportPharmaProtobuf
import com.talvelix.reporting.data.protobuf.ReportV2Protobuf
import java.io.File
import java.net.InetAddress
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Base64
import java.util.UUID
import java.util.zip.GZIPInputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class BackendStub private constructor(accountsFile: File) : Dispatcher() {

    private class Account(val id: UUID, var password: String, val profile: MutableMap<String, Any?>, val flags: Any?)

    /** A record as the backend knows it, from a pharma or a v2 report: times and its night's grams. */
    private class Night(
        val user: UUID, val device: UUID, val start: ZonedDateTime, val stop: ZonedDateTime,
        val stages: List<Int>, val respiration: List<Int>, val positions: List<Int>,
    )

    private class ReportV2(val user: UUID, val device: UUID, val start: Long, val end: Long, val bytes: ByteArray)

    private val server = MockWebServer()
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val accounts = mutableMapOf<String, Account>()
    private val headbands = mutableMapOf<String, Map<String, Any?>>()
    private val tokens = mutableMapOf<String, UUID>()
    private val allotments = mutableListOf<Pair<UUID, UUID>>()
    private val passwords = mutableMapOf<String, String>()
    private val pictures = mutableMapOf<UUID, ByteArray>()
    private val nights = mutableMapOf<UUID, Night>()
    private val reportsV2 = mutableMapOf<UUID, ReportV2>()

    /** Records whose raw data has not all reached the backend yet: listed as partially uploaded. */
    val partiallyUploaded = mutableSetOf<UUID>()

    /** Log files received, with the user they were sent for. */
    val logs = mutableListOf<Pair<UUID, ByteArray>>()

    /** Analytics events received, as PostHog's client sends them (event, properties, ...). */
    val events = mutableListOf<Map<String, Any?>>()

    /** While set, every request is answered 503, as by a server that is down. */
    @Volatile var unavailable = false

    val url: String get() = server.url("/").toString()
    val loginUrl: String get() = url + "login/"
    val apiUrl: String get() = url + "api/"

    init {
        @Suppress("UNCHECKED_CAST")
        val data = json.fromJson(accountsFile.readText()) as Map<String, List<Map<String, Any?>>>
        data.getValue("accounts").forEach {
            val profile = it.filterKeys { key -> key != "password" && key != "feature_flags" }.toMutableMap()
            accounts[it["email"] as String] = Account(UUID.fromString(it["dreemer"] as String), it["password"] as String, profile, it["feature_flags"])
        }
        data.getValue("headbands").forEach { headbands[it["address"] as String] = it }
        server.dispatcher = this
    }

    fun stop() = server.shutdown()

    /** The password last handed out for the headband of this address. */
    fun serverPassword(macAddress: String) = synchronized(this) { passwords[macAddress] }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath
        val method = request.method!!
        if (unavailable) return MockResponse().setResponseCode(503)
        return when {
            path.startsWith("/login/") -> login(method, path.removePrefix("/login/"), request)
            path.startsWith("/api/") -> {
                val user = request.getHeader("Authorization")?.removePrefix("Bearer ")?.let(tokens::get)
                    ?: return MockResponse().setResponseCode(403)
                api(method, path.removePrefix("/api/").split("/"), request, user)
            }
            method == "GET" && path.startsWith("/files/reportv2/") ->
                reportsV2[UUID.fromString(path.substringAfterLast("/"))]?.let { MockResponse().setBody(Buffer().write(it.bytes)) }
            // Any batch is stored without its api_key being checked against a project, whereas
            // PostHog refuses a batch whose project key it does not know.
            method == "POST" && path == "/batch" -> {
                // gzipped, as the client always sends it
                val body = GZIPInputStream(request.body.inputStream()).reader().readText()
                @Suppress("UNCHECKED_CAST")
                events += (json.fromJson(body) as Map<String, Any?>)["batch"] as List<Map<String, Any?>>
                MockResponse()
            }
            // The request body is never read, so every caller gets the same empty set of flags;
            // PostHog instead works out each flag for the distinct id the client sends.
            method == "POST" && path == "/decide/" -> answer(200, mapOf("featureFlags" to emptyMap<String, Any>()))
            method == "GET" && path.startsWith("/files/picture/") ->
                pictures[UUID.fromString(path.substringAfterLast("/"))]?.let { MockResponse().setBody(Buffer().write(it)) }
            else -> null
        } ?: MockResponse().setResponseCode(404)
    }

    private fun login(method: String, path: String, request: RecordedRequest): MockResponse? {
        if (method == "POST" && path == "auth/registration/") {
            val body = fields(request)
            val email = body["email"] as String
            if (email in accounts) return MockResponse().setResponseCode(409)
            val id = UUID.randomUUID()
            accounts[email] = Account(id, body["password1"] as String, mutableMapOf("dreemer" to "$id", "email" to email), null)
            return MockResponse().setResponseCode(201)
        }
        // Basic e-mail:password
        val (email, password) = request.getHeader("Authorization")?.removePrefix("Basic ")
            ?.let { String(Base64.getDecoder().decode(it)).split(":", limit = 2) } ?: listOf("", "")
        val account = accounts[email]?.takeIf { it.password == password } ?: return MockResponse().setResponseCode(401)
        return when ("$method $path") {
            "POST token/" -> {
                val token = UUID.randomUUID().toString()
                tokens[token] = account.id
                answer(201, mapOf("user_id" to "${account.id}", "token" to token))
            }
            "GET cluster_config/" -> answer(200, mapOf("user" to "${account.id}", "api_domain" to "${server.hostName}:${server.port}"))
            else -> null
        }
    }

    private fun api(method: String, path: List<String>, request: RecordedRequest, user: UUID): MockResponse? {
        val url = request.requestUrl!!
        val account = accounts.values.first { it.id == user }
        // A user's own resources only
        val owner = when (path[1]) { "dreemer", "picture" -> path.getOrNull(2); "feature_flags" -> path[3]; else -> null }
        if (path[0] == "dreemer" && !owner.isNullOrEmpty() && owner != "$user") return MockResponse().setResponseCode(403)
        // Paths end with "/" (so their last element is ""), but for the v2 reports
        return when {
            method == "GET" && path[1] == "dreemer" && path[3] == "headband" ->
                headbands[url.queryParameter("address")!!.replace("_", ":")]?.let { answer(200, it) }
            method == "GET" && path[1] == "dreemer" -> answer(200, account.profile)
            method == "PATCH" && path[1] == "dreemer" -> {
                account.profile.putAll(fields(request).filterKeys { it != "contact_language" })
                answer(200, account.profile)
            }
            path[1] == "picture" -> when (method) {
                "GET" -> pictures[user]?.let { answer(200, mapOf("dreemer" to "$user", "picture" to "${this.url}files/picture/$user")) }
                "DELETE" -> pictures.remove(user)?.let { MockResponse().setResponseCode(204) }
                else -> {
                    pictures[user] = parts(request).getValue("picture")
                    MockResponse().setResponseCode(if (method == "POST") 201 else 200)
                }
            }
            path[1] == "feature_flags" -> answer(200, account.flags ?: emptyMap<String, Any>())
            method == "GET" && path[1] == "allotment" ->
                page(allotments.withIndex().filter { it.value.first == user }.map { mapOf("id" to it.index + 1, "device" to "${it.value.second}") }, url)
            method == "POST" && path[1] == "allotment" -> {
                allotments += user to UUID.fromString(fields(request)["device"] as String)
                MockResponse().setResponseCode(201)
            }
            method == "POST" && path[0] == "headband" && path[2] == "update_password" -> {
                val password = UUID.randomUUID().toString().take(12)
                passwords[fields(request)["headband_mac"] as String] = password
                answer(201, mapOf("password" to password))
            }
            method == "POST" && path[0] == "logs" -> {
                logs += user to parts(request).getValue("file")
                MockResponse().setResponseCode(201)
            }
            method == "POST" && path[0] == "record" && path[1] == "metadata" -> {
                val report = ReportPharmaProtobuf.report_pharma.parseFrom(parts(request).getValue("report"))
                val id = UUID.fromString(report.recordUuid)
                if (id in nights) return MockResponse().setResponseCode(409)
                val device = allotments.lastOrNull { it.first == user }?.second ?: UUID(0, 0)
                nights[id] = Night(user, device, time(report.recordStartTime, report.timezone), time(report.recordStopTime, report.timezone),
                    report.dreemnogramList, report.respigramList, report.positiongramList)
                MockResponse().setResponseCode(201)
            }
            method == "GET" && path[1] == "reports_for_user" ->
                page(nights.filter { it.value.user == user }.entries.sortedByDescending { it.value.start }.map { recordResponse(it.key, it.value) }, url)
            method == "GET" && path[1] == "record" && path[3] == "latest_hypnogram_for_mobile" ->
                nights[UUID.fromString(path[2])]?.takeIf { it.user == user && it.stages.isNotEmpty() }
                    ?.let { night -> answer(200, night.stages.map { STAGES.getOrElse(it) { "NONE" } }) }
            path[0] == "nightreport" -> reportV2(method, path.getOrNull(2), request, user)
            else -> null
        }
    }

    private fun reportV2(method: String, action: String?, request: RecordedRequest, user: UUID): MockResponse? {
        fun listed(id: UUID, report: ReportV2) = mapOf(
            "id" to "$id", "url" to "${url}files/reportv2/$id", "user" to "${report.user}", "start" to report.start, "end" to report.end
        )
        return when {
            method == "GET" && action == null -> {
                val since = request.requestUrl!!.queryParameter("since")!!.toLong()
                answer(200, reportsV2.filter { it.value.user == user && it.value.start >= since }.map { listed(it.key, it.value) })
            }
            method == "POST" && action == "batch_download" ->
                answer(200, (fields(request)["reports"] as List<*>).map { UUID.fromString(it as String) }
                    .mapNotNull { id -> reportsV2[id]?.takeIf { it.user == user }?.let { listed(id, it) } })
            method == "POST" && action == null -> {
                val parts = parts(request)
                val id = UUID.fromString(String(parts.getValue("record")))
                if (id in reportsV2) return MockResponse().setResponseCode(409)
                val report = ReportV2(user, UUID.fromString(String(parts.getValue("device"))), String(parts.getValue("start")).toLong(),
                    String(parts.getValue("end")).toLong(), parts.getValue("report"))
                reportsV2[id] = report
                val beta = ReportV2Protobuf.report_beta.parseFrom(report.bytes)
                nights.getOrPut(id) {
                    Night(user, report.device, time(beta.recordStartTime, beta.timezone), time(beta.recordStopTime, beta.timezone),
                        beta.dreemnogramList, beta.respigramList, beta.positiongramList)
                }
                MockResponse().setResponseCode(201)
            }
            else -> null
        }
    }

    /** A record as reports_for_user lists it: processed (status 3, endpoints) once its night has stages. */
    private fun recordResponse(id: UUID, night: Night): Map<String, Any?> {
        val light = mapOf("start_time" to "${night.start}", "stop_time" to "${night.stop}")
        if (night.stages.isEmpty() || id in partiallyUploaded)
            return mapOf("record" to "$id", "device" to "${night.device}", "completion_status" to if (id in partiallyUploaded) 1 else 2, "light_report" to light)
        val endpoints = mapOf(
            "record_start_iso" to "${night.start}",
            "record_stop_iso" to "${night.stop}",
            "record_duration" to night.stop.toEpochSecond() - night.start.toEpochSecond(),
            // minutes asleep (N1 to REM, 30 s an epoch)
            "tst" to night.stages.count { it in 1..4 } * 0.5,
            "average_respiration_rate" to night.respiration.filter { it > 0 }.takeIf { it.isNotEmpty() }?.average(),
            "nr_of_shifts" to night.positions.zipWithNext().count { (a, b) -> a != b },
            "proportion_scorable" to night.stages.count { it >= 0 }.toDouble() / night.stages.size,
        )
        return mapOf("record" to "$id", "device" to "${night.device}", "completion_status" to 3, "light_report" to light, "report" to mapOf("endpoints" to endpoints))
    }

    private fun page(results: List<Any>, url: okhttp3.HttpUrl): MockResponse {
        val offset = url.queryParameter("offset")?.toInt() ?: 0
        val limit = url.queryParameter("limit")?.toInt() ?: results.size
        return answer(200, mapOf("count" to results.size, "results" to results.drop(offset).take(limit)))
    }

    private fun time(epochSecond: Int, zone: String) = ZonedDateTime.ofInstant(Instant.ofEpochSecond(epochSecond.toLong()), ZoneId.of(zone))

    private fun answer(code: Int, body: Any) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(json.toJson(body))

    @Suppress("UNCHECKED_CAST")
    private fun fields(request: RecordedRequest) = json.fromJson(request.body.readUtf8()) as Map<String, Any?>

    private fun parts(request: RecordedRequest): Map<String, ByteArray> {
        val boundary = request.getHeader("Content-Type")!!.toMediaType().parameter("boundary")!!
        val reader = MultipartReader(request.body, boundary)
        return generateSequence { reader.nextPart() }.associate { part ->
            Regex("name=\"([^\"]*)\"").find(part.headers["Content-Disposition"]!!)!!.groupValues[1] to part.body.readByteArray()
        }
    }

    companion object {
        private val STAGES = mapOf(0 to "WAKE", 1 to "N1", 2 to "N2", 3 to "N3", 4 to "REM", -1 to "OFFHEAD")

        /** Starts the stand-in on a free port of 127.0.0.1, with the accounts of [accounts]. */
        fun start(accounts: File = File("stubs/com/talvelix/stubs/backend/accounts.json")) =
            BackendStub(accounts).apply { server.start(InetAddress.getByName("127.0.0.1"), 0) }
    }
}
