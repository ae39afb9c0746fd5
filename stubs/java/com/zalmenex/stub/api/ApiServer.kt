/*
 * Stand-in for the Zalmenex API server (not part of the app): the real server can't be had here.
 * A small working server on MockWebServer: its Dispatcher routes by method and path, the state
 * (accounts, device sessions, tokens, VPN sessions, purchases, support messages) is kept in memory,
 * and the locations (countries, cities, servers, geo-IP ranges) come from stubs/api/locations.json.
 * Every answer is the app's ApiResponse envelope {code, success, result, message, errors}; business
 * errors are HTTP 200 with success=false, a missing or expired access token is HTTP 401.
 *
 * Start: java com.zalmenex.stub.api.ApiServer [port]   (or -Dzalmenex.api.port=..., default 8080)
 * Properties: zalmenex.api.port, zalmenex.api.data (the locations file),
 * zalmenex.api.accessTtlSeconds (default 3600), zalmenex.api.refreshTtlSeconds (default 30 days).
 * In a test: ApiServer().apply { start() } (a free port), then point the app at baseUrl.
 */
package com.zalmenex.stub.api

import com.squareup.moshi.Moshi
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.Closeable
import java.io.File
import java.io.FilterInputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CountDownLatch
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.net.ServerSocketFactory

class ApiServer @JvmOverloads constructor(dataFile: File = defaultDataFile()) : Closeable {

    // ---------------------------------------------------------------- records a test may read

    data class ResetRequest(val email: String, val token: String, val at: Long)
    data class VerifyEmailRequest(val email: String, val token: String, val at: Long)
    data class ContactMessage(val topicId: Long, val topicTitle: String, val message: String, val email: String?, val at: Long)
    data class PaymentRecord(
        val id: String, val email: String, val productId: String, val productName: String, val status: String,
        val orderId: String, val paymentDate: Long, val amount: Float, val currency: String
    )

    // ---------------------------------------------------------------- configuration and data

    private val accessTtlMs = (System.getProperty("zalmenex.api.accessTtlSeconds")?.toLongOrNull() ?: 3600L) * 1000
    private val refreshTtlMs = (System.getProperty("zalmenex.api.refreshTtlSeconds")?.toLongOrNull() ?: 30L * 24 * 3600) * 1000

    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val random = SecureRandom()
    private val web = MockWebServer()

    private class City(val id: Long, val countryId: Long, val name: String, val latitude: String, val longitude: String,
                       val x: Double, val y: Double, val timezone: String)
    private class Country(val id: Long, val iso2: String, val iso3: String, val name: String, val region: String,
                          val subRegion: String, val latitude: String, val longitude: String, val x: Double, val y: Double,
                          val flag: String, val cities: List<City>)
    private class Server(val id: Long, val city: City, val ip: String, val baseLoad: Int, val isStatic: Boolean,
                         val number: Int, val wgPublicKey: String, val caPem: String, val tlsCrypt: String)
    private class GeoRange(val network: Long, val prefix: Int, val city: City, val isp: String)

    private val countries: List<Country>
    private val cities: Map<Long, City>
    private val servers: List<Server>
    private val geoRanges: List<GeoRange>
    private val dns: List<String>
    @Volatile private var lastChange = System.currentTimeMillis()
    @Volatile private var forceUpdateVersions = emptyList<String>()

    init {
        @Suppress("UNCHECKED_CAST")
        val doc = json.fromJson(dataFile.readText()) as Map<String, Any?>
        countries = list(doc["countries"]).map { c ->
            val countryId = long(c["id"])
            Country(countryId, s(c["iso2"]), s(c["iso3"]), s(c["name"]), s(c["region"]), s(c["subRegion"]),
                s(c["latitude"]), s(c["longitude"]), double(c["x"]), double(c["y"]), s(c["flag"]),
                list(c["cities"]).map { t ->
                    City(long(t["id"]), countryId, s(t["name"]), s(t["latitude"]), s(t["longitude"]),
                        double(t["x"]), double(t["y"]), s(t["timezone"]))
                })
        }
        cities = countries.flatMap { it.cities }.associateBy { it.id }
        servers = list(doc["servers"]).map { v ->
            Server(long(v["id"]), cities.getValue(long(v["cityId"])), s(v["ipAddress"]), long(v["load"]).toInt(),
                v["static"] == true, long(v["serverNumber"]).toInt(), x25519PublicKey(), pem("CERTIFICATE", 600),
                staticKey())
        }
        geoRanges = list(doc["geoIp"]).map { g ->
            val (address, prefix) = s(g["cidr"]).split('/')
            GeoRange(ipv4(address) ?: error("bad cidr ${g["cidr"]}"), prefix.toInt(), cities.getValue(long(g["cityId"])), s(g["isp"]))
        }
        @Suppress("UNCHECKED_CAST")
        dns = (doc["dns"] as? List<String>) ?: emptyList()
        require(countries.isNotEmpty() && countries[0].cities.isNotEmpty()) { "the data file needs a country with a city" }
    }

    // ---------------------------------------------------------------- in-memory state

    private class User(val id: Long, var email: String, var passwordHash: String?, var emailVerified: Boolean,
                       val createdAt: Long, var premiumExpire: Long? = null)
    private class VpnSession(val id: String, val server: Server, val protocol: String, val host: Int, val at: Long, val entry: Server? = null)
    private class Session(val id: String, val user: User, var device: Map<String, Any?>, val ip: String, val createdAt: Long,
                          var accessToken: String, var accessExpires: Long, var refreshToken: String, var refreshExpires: Long,
                          var vpn: VpnSession? = null)
    private class IssuedPurchase(val productId: String, var usedBy: User? = null)

    private val users = LinkedHashMap<String, User>()        // by e-mail, lower case
    private val sessions = LinkedHashMap<String, Session>()  // by session id
    private val purchases = HashMap<String, IssuedPurchase>() // by purchase token
    private val payments = ArrayList<PaymentRecord>()
    private val resetRequests = ArrayList<ResetRequest>()
    private val verifyRequests = ArrayList<VerifyEmailRequest>()
    private val contactMessages = ArrayList<ContactMessage>()
    private var nextUserId = 1L

    private class Plan(val id: String, val productCode: String, val productName: String, val shortDescription: String,
                       val price: Float, val billingCycle: Int, val saveRate: Float?)

    private val plans = listOf(
        Plan("plan-1m", "zalmenex.premium.1m", "Premium 1 month", "All locations, no limits", 9.99f, 1, null),
        Plan("plan-6m", "zalmenex.premium.6m", "Premium 6 months", "All locations, no limits", 44.99f, 6, 25f),
        Plan("plan-12m", "zalmenex.premium.12m", "Premium 12 months", "All locations, no limits", 59.99f, 12, 50f),
    )
    private val topics = listOf(1L to "Connection problems", 2L to "Subscription and billing", 3L to "Account", 4L to "Other")
    private val faqs = listOf(
        Triple(1, "Getting started", listOf(1 to "How do I connect?", 2 to "Which protocol should I use?")),
        Triple(2, "Account", listOf(3 to "How do I reset my password?", 4 to "How do I delete my account?")),
        Triple(3, "Subscription", listOf(5 to "How do I cancel my subscription?", 6 to "What does Premium include?")),
    )

    // ---------------------------------------------------------------- lifecycle

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    @JvmOverloads
    fun start(port: Int = 0) {
        web.serverSocketFactory = PeerRecordingServerSocketFactory
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        web.start(InetAddress.getByName("127.0.0.1"), port)
    }

    val port: Int get() = web.port

    /** The base URL the app takes (system property zalmenex.api.url), ending with '/'. */
    val baseUrl: String get() = "http://127.0.0.1:${web.port}/"

    override fun close() = web.shutdown()

    // ---------------------------------------------------------------- accessors for tests

    @Synchronized fun resetRequests(): List<ResetRequest> = resetRequests.toList()
    @Synchronized fun verifyEmailRequests(): List<VerifyEmailRequest> = verifyRequests.toList()
    @Synchronized fun contactMessages(): List<ContactMessage> = contactMessages.toList()
    @Synchronized fun payments(email: String): List<PaymentRecord> = payments.filter { it.email == email.trim().lowercase() }
    @Synchronized fun hasUser(email: String): Boolean = email.trim().lowercase() in users
    @Synchronized fun isPremium(email: String): Boolean = users[email.trim().lowercase()]?.let { premium(it) } ?: false

    /** The cities (entry, then exit) of the user's open VPN sessions; a multi-hop session has an entry. */
    @Synchronized fun vpnRoutes(email: String): List<List<String>> = sessions.values
        .filter { it.user.email == email.trim().lowercase() }.mapNotNull { it.vpn }
        .map { listOfNotNull(it.entry?.city?.name, it.server.city.name) }

    /** The ids of the user's live device sessions (the rows of the device list). */
    @Synchronized fun sessionIds(email: String): List<String> =
        sessions.values.filter { it.user.email == email.trim().lowercase() }.map { it.id }

    /** Makes every access token expired now, so the next protected call gets 401 and the app refreshes. */
    @Synchronized fun expireAccessTokens() {
        val now = System.currentTimeMillis()
        sessions.values.forEach { it.accessExpires = now - 1 }
    }

    /** Marks the locations as changed (app settings' lastChange), so the app downloads the map data again. */
    @Synchronized fun touchLocations() { lastChange = System.currentTimeMillis() }

    /** The app versions (version codes) that app settings' forceUpdateVersions lists from now on. */
    @Synchronized fun forceUpdate(vararg versions: Int) { forceUpdateVersions = versions.map { it.toString() } }

    /** A purchase token, as Google Play would give the app, that purchases/verify then accepts once for one user. */
    @Synchronized fun issuePurchaseToken(productId: String): String {
        require(plans.any { it.productCode == productId || it.id == productId }) { "unknown product $productId" }
        val token = "gp." + hex(24)
        purchases[token] = IssuedPurchase(productId)
        return token
    }

    /** Adds a payment record to a user's history (as a verified purchase would, without making them premium). */
    @JvmOverloads @Synchronized
    fun addPayment(email: String, productId: String, status: String = "complete", at: Long = System.currentTimeMillis()): PaymentRecord {
        val user = users[email.trim().lowercase()] ?: throw IllegalArgumentException("no user $email")
        val plan = plans.firstOrNull { it.productCode == productId || it.id == productId }
            ?: throw IllegalArgumentException("unknown product $productId")
        return record(user, plan, status, at)
    }

    // ---------------------------------------------------------------- HTTP

    private class ApiError(message: String, val code: Int = 400) : Exception(message)
    private class Unauthorized : Exception("Unauthorized")
    private class NotFound(val code: Int, message: String) : Exception(message)

    private class Call(val method: String, val url: HttpUrl, val headers: okhttp3.Headers, val body: Map<String, Any?>, val peer: String) {
        fun query(name: String): String? = url.queryParameter(name)?.takeIf { it.isNotEmpty() }
        fun int(name: String, default: Int, range: IntRange): Int = (query(name)?.toIntOrNull() ?: default).coerceIn(range)
        fun long(name: String): Long? = query(name)?.let { it.toLongOrNull() ?: throw ApiError("$name must be a number") }
        /** The first string among the body's keys (the app's field names, then older spellings). */
        fun text(vararg keys: String): String? = keys.firstNotNullOfOrNull { body[it]?.let { v -> if (v is Double) fmt(v) else v.toString() } }
    }

    private val routes: Map<String, (Call) -> Any> = mapOf(
        "POST api/v1/auth/login" to ::login,
        "POST api/v1/auth/login-google" to ::loginWithGoogle,
        "POST api/v1/auth/register" to ::register,
        "POST api/v1/auth/logout" to ::logout,
        "POST api/v1/auth/forgot-password" to ::forgotPassword,
        "POST api/v1/auth/reset-password" to ::resetPassword,
        "POST api/v1/auth/refresh-token" to ::refreshToken,
        "POST api/v1/auth/change-password" to ::changePassword,
        "POST api/v1/users/delete" to ::deleteAccount,
        "GET api/v1/users/me" to ::me,
        "POST api/v1/users/send-verify-email" to ::sendVerifyEmail,
        "GET api/v1/users/verify-email" to ::verifyEmail,
        "GET api/v1/app-settings" to ::appSettings,
        "GET api/v1/geo-ip" to ::geoIp,
        "GET api/v1/countries" to { _: Call -> countries.map { countryJson(it) } },
        "GET api/v1/countries/recommended" to { _: Call -> recommended().map { countryJson(it) } },
        "GET api/v1/map-data" to ::mapData,
        "GET api/v1/static-servers" to { _: Call -> servers.filter { it.isStatic }.map { staticServerJson(it) } },
        "GET api/v1/static-servers/stats" to ::staticServerStats,
        "POST api/v1/servers/connect" to ::connect,
        "GET api/v1/devices" to ::devices,
        "POST api/v1/devices/disconnect" to ::disconnectSession,
        "GET api/v1/plans" to ::listPlans,
        "GET api/v1/purchases" to ::purchaseHistory,
        "POST api/v1/purchases/verify" to ::verifyPurchase,
        "GET api/v1/faqs" to ::listFaqs,
        "GET api/v1/topics" to { _: Call -> mapOf("topics" to topics.map { (id, title) -> mapOf("id" to id, "title" to title) }) },
        "POST api/v1/contact" to ::contact,
    )

    @Synchronized
    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return respond(400, envelope(400, false, null, "Bad request"))
        val path = url.encodedPath.trim('/')
        val method = request.method ?: "GET"
        return try {
            val body = request.body.readUtf8().let { text ->
                if (text.isBlank()) emptyMap() else try {
                    @Suppress("UNCHECKED_CAST")
                    json.fromJson(text) as? Map<String, Any?> ?: throw ApiError("The body must be a JSON object")
                } catch (e: java.io.IOException) {
                    throw ApiError("Malformed JSON body")
                } catch (e: com.squareup.moshi.JsonDataException) {
                    throw ApiError("Malformed JSON body")
                }
            }
            val peer = request.getHeader("X-Forwarded-For")?.substringBefore(',')?.trim() ?: currentPeer.get() ?: "127.0.0.1"
            val call = Call(method, url, request.headers, body, peer)
            val route = routes["$method $path"]
            val result = when {
                route != null -> route(call)
                method == "GET" && path.startsWith("api/v1/servers/stats/") -> serverStats(path.substringAfterLast('/'))
                routes.keys.any { it.substringAfter(' ') == path } -> throw NotFound(405, "Method $method not allowed on /$path")
                else -> throw NotFound(404, "No endpoint /$path")
            }
            respond(200, envelope(200, true, result, "OK"))
        } catch (e: ApiError) {
            respond(200, envelope(e.code, false, null, e.message!!))
        } catch (e: Unauthorized) {
            respond(401, envelope(401, false, null, "Access token missing or expired"))
        } catch (e: NotFound) {
            respond(e.code, envelope(e.code, false, null, e.message!!))
        }
    }

    private fun envelope(code: Int, success: Boolean, result: Any?, message: String) =
        mapOf("code" to code, "success" to success, "result" to result, "message" to message,
            "errors" to if (success) emptyList() else listOf(message))

    private fun respond(status: Int, body: Any) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(json.toJson(body))

    // ---------------------------------------------------------------- accounts

    private fun register(call: Call): Any {
        val email = validEmail(call.text("email"))
        val password = call.text("password") ?: ""
        checkPassword(password)
        if (email in users) throw ApiError("Email is already registered")
        val user = User(nextUserId++, email, hash(password), false, System.currentTimeMillis())
        users[email] = user
        return signIn(user, call, call.body["deviceInfo"])
    }

    private fun login(call: Call): Any {
        val email = (call.text("email", "username") ?: "").trim().lowercase()
        val password = call.text("password") ?: ""
        val user = users[email]
        if (user?.passwordHash == null || !verify(password, user.passwordHash!!)) throw ApiError("Wrong email or password")
        return signIn(user, call, call.body["deviceInfo"])
    }

    /** The Google sign-in stand-in's tokens are "google:<email>". */
    private fun loginWithGoogle(call: Call): Any {
        val token = call.text("token") ?: ""
        if (!token.startsWith("google:")) throw ApiError("Invalid Google token")
        val email = validEmail(token.removePrefix("google:"))
        val user = users.getOrPut(email) { User(nextUserId++, email, null, true, System.currentTimeMillis()) }
        user.emailVerified = true
        return signIn(user, call, call.body["deviceInfo"])
    }

    private fun refreshToken(call: Call): Any {
        val token = call.text("refreshToken", "token")
        val now = System.currentTimeMillis()
        val session = sessions.values.firstOrNull { it.refreshToken == token && it.refreshExpires > now }
            ?: throw ApiError("Invalid or expired refresh token", 401)
        deviceInfo(call.body["deviceInfo"]).takeIf { it.isNotEmpty() }?.let { session.device = it }
        issueTokens(session)
        return mapOf(
            "access" to mapOf("token" to session.accessToken, "expires" to session.accessExpires.toString()),
            "refresh" to mapOf("token" to session.refreshToken, "expires" to session.refreshExpires.toString())
        )
    }

    /** Ends the session named by the body's refresh token, else the caller's own. */
    private fun logout(call: Call): Any {
        val token = call.text("refreshToken", "sessionToken", "token")
        val session = sessions.values.firstOrNull { token != null && it.refreshToken == token } ?: auth(call)
        sessions.remove(session.id)
        return emptyMap<String, Any>()
    }

    private fun forgotPassword(call: Call): Any {
        val email = (call.text("email") ?: "").trim().lowercase()
        if (email !in users) throw ApiError("No account with this email", 404)
        resetRequests += ResetRequest(email, hex(16), System.currentTimeMillis())
        return emptyMap<String, Any>()
    }

    /** The link of the reset mail: ?token=<ResetRequest.token>, body {password}. Ends all the user's sessions. */
    private fun resetPassword(call: Call): Any {
        val request = resetRequests.lastOrNull { it.token == call.query("token") } ?: throw ApiError("Invalid or used reset link")
        val password = call.text("password") ?: ""
        checkPassword(password)
        val user = users[request.email] ?: throw ApiError("No account with this email", 404)
        user.passwordHash = hash(password)
        resetRequests.removeAll { it.email == request.email }
        sessions.values.removeAll { it.user === user }
        return emptyMap<String, Any>()
    }

    /** A user without a password (Google) may set one without the old one. */
    private fun changePassword(call: Call): Any {
        val user = auth(call).user
        val old = call.text("oldPassword")
        val new = call.text("newPassword") ?: ""
        if (user.passwordHash != null && (old == null || !verify(old, user.passwordHash!!))) throw ApiError("Old password is incorrect")
        checkPassword(new)
        user.passwordHash = hash(new)
        return emptyMap<String, Any>()
    }

    private fun deleteAccount(call: Call): Any {
        val user = auth(call).user
        users.remove(user.email)
        sessions.values.removeAll { it.user === user }
        payments.removeAll { it.email == user.email }
        return emptyMap<String, Any>()
    }

    private fun me(call: Call): Any = userJson(auth(call).user)

    private fun sendVerifyEmail(call: Call): Any {
        val user = auth(call).user
        if (user.emailVerified) throw ApiError("Email is already verified")
        verifyRequests += VerifyEmailRequest(user.email, hex(16), System.currentTimeMillis())
        return emptyMap<String, Any>()
    }

    /** The link of the verification mail: ?token=<VerifyEmailRequest.token>. */
    private fun verifyEmail(call: Call): Any {
        val request = verifyRequests.lastOrNull { it.token == call.query("token") } ?: throw ApiError("Invalid verification link")
        val user = users[request.email] ?: throw ApiError("No account with this email", 404)
        user.emailVerified = true
        return userJson(user)
    }

    private fun signIn(user: User, call: Call, rawDeviceInfo: Any?): Any {
        val now = System.currentTimeMillis()
        val session = Session(UUID.randomUUID().toString(), user, deviceInfo(rawDeviceInfo), call.peer, now, "", 0, "", 0)
        issueTokens(session)
        sessions[session.id] = session
        return userInfoJson(session)
    }

    /** A new token pair; the old refresh token stops working. */
    private fun issueTokens(session: Session) {
        val now = System.currentTimeMillis()
        session.accessToken = "at." + token()
        session.accessExpires = now + accessTtlMs
        session.refreshToken = "rt." + token()
        session.refreshExpires = now + refreshTtlMs
    }

    private fun auth(call: Call): Session {
        val header = call.headers["Authorization"] ?: throw Unauthorized()
        val token = header.removePrefix("Bearer").trim()
        val now = System.currentTimeMillis()
        return sessions.values.firstOrNull { it.accessToken == token && it.accessExpires > now } ?: throw Unauthorized()
    }

    private fun validEmail(raw: String?): String {
        val email = (raw ?: "").trim().lowercase()
        if (!Regex("^[a-z0-9._%+-]+@[a-z0-9-]+(\\.[a-z0-9-]+)*\\.[a-z]{2,}$").matches(email)) throw ApiError("Invalid email address")
        return email
    }

    private fun checkPassword(password: String) {
        if (password.length < MIN_PASSWORD) throw ApiError("Password must be at least $MIN_PASSWORD characters")
    }

    private fun premium(user: User) = (user.premiumExpire ?: 0) > System.currentTimeMillis()

    private fun userJson(user: User) = mapOf(
        "id" to user.id, "email" to user.email, "has_password" to (user.passwordHash != null),
        "email_verified" to user.emailVerified, "is_premium" to premium(user), "premium_expire" to user.premiumExpire,
        "created_at" to user.createdAt
    )

    private fun userInfoJson(session: Session) = userJson(session.user) +
        mapOf("accessToken" to session.accessToken, "refreshToken" to session.refreshToken)

    // ---------------------------------------------------------------- device sessions

    private fun devices(call: Call): Any {
        val user = auth(call).user
        val limit = call.int("limit", 10, 1..100)
        val rows = sorted(sessions.values.filter { it.user === user }, call.query("sortBy") ?: "createdAt:desc") { it.createdAt }
        return mapOf("rows" to rows.take(limit).map { s ->
            val geo = locate(s.device["ip"]?.toString() ?: s.ip)
            mapOf(
                "id" to s.id,
                "deviceModel" to s.device["deviceModel"]?.toString(),
                "deviceHardware" to s.device["deviceHardware"]?.toString(),
                "deviceManufacture" to s.device["deviceManufacture"]?.toString(),
                "userCountryName" to (s.device["userCountryName"]?.toString() ?: country(geo.city).name),
                "userCity" to (s.device["userCity"]?.toString() ?: geo.city.name),
                "userIp" to (s.device["ip"]?.toString() ?: s.ip),
                "serverIp" to s.vpn?.server?.ip,
                "isActive" to if (s.vpn != null) 1 else 0,
            )
        })
    }

    private fun disconnectSession(call: Call): Any {
        val user = auth(call).user
        val id = call.text("sessionId", "id")
        val session = sessions[id]?.takeIf { it.user === user } ?: throw ApiError("Session not found", 404)
        sessions.remove(session.id)
        return emptyMap<String, Any>()
    }

    // ---------------------------------------------------------------- locations

    private fun country(city: City) = countries.first { it.id == city.countryId }

    private fun load(server: Server) = (server.baseLoad + 5 * sessions.values.count { it.vpn?.server === server }).coerceAtMost(100)

    private fun score(server: Server) = (100 - load(server)).toFloat()

    /** The three countries whose servers are least loaded. */
    private fun recommended() = countries.sortedBy { c -> servers.filter { it.city.countryId == c.id }.map { load(it) }.average() }.take(3)

    private fun countryJson(c: Country) = mapOf(
        "id" to c.id, "iso2" to c.iso2, "iso3" to c.iso3, "name" to c.name, "region" to c.region, "subRegion" to c.subRegion,
        "latitude" to c.latitude, "longitude" to c.longitude, "x" to c.x, "y" to c.y, "flag" to c.flag,
        "city" to c.cities.map { t ->
            mapOf("id" to t.id, "countryId" to t.countryId, "name" to t.name, "latitude" to t.latitude,
                "longitude" to t.longitude, "x" to t.x, "y" to t.y)
        })

    private fun staticServerJson(v: Server): Map<String, Any?> {
        val c = country(v.city)
        return mapOf(
            "serverId" to v.id, "countryId" to c.id, "countryName" to c.name, "flag" to c.flag, "iso2" to c.iso2,
            "iso3" to c.iso3, "cityName" to v.city.name, "latitude" to v.city.latitude, "longitude" to v.city.longitude,
            "x" to v.city.x, "y" to v.city.y, "currentLoad" to load(v).toFloat(), "serverNumber" to v.number)
    }

    /** The client's country: the countryCode query if it names one, else the ip query's, else the caller's. */
    private fun mapData(call: Call): Any {
        val client = call.query("countryCode")?.let { code -> countries.firstOrNull { it.iso2.equals(code, true) } }
            ?: country(locate(call.query("ip") ?: call.peer).city)
        return mapOf(
            "availableCountries" to countries.map { countryJson(it) },
            "clientCountryDetail" to countryJson(client),
            "recommendedCountries" to recommended().map { countryJson(it) },
            "staticServers" to servers.filter { it.isStatic }.map { staticServerJson(it) })
    }

    private fun staticServerStats(call: Call): Any {
        val rows = servers.filter { it.isStatic }.map { mapOf("serverId" to it.id, "score" to score(it)) }
        return mapOf("count" to rows.size, "rows" to rows)
    }

    private fun serverStats(id: String): Any {
        val server = servers.firstOrNull { it.id.toString() == id } ?: throw ApiError("Server not found", 404)
        return mapOf("score" to score(server))
    }

    private class Located(val ip: String, val city: City, val isp: String, val proxy: Server?)

    /** The geo-IP table of the data file; an address outside it is placed in the first country's first city. */
    private fun locate(ip: String): Located {
        val proxy = servers.firstOrNull { it.ip == ip }
        val address = ipv4(ip) ?: if (ip == "::1" || ip == "0:0:0:0:0:0:0:1") ipv4("127.0.0.1") else null
        val range = address?.let { a -> geoRanges.filter { mask(a, it.prefix) == mask(it.network, it.prefix) }.maxByOrNull { it.prefix } }
        return Located(ip, range?.city ?: countries[0].cities[0], range?.isp ?: "Unknown", proxy)
    }

    private fun appSettings(call: Call): Any {
        val at = locate(call.peer)
        val c = country(at.city)
        val proxy = at.proxy?.let { country(it.city) }
        return mapOf(
            "lastChange" to lastChange,
            "ipInfo" to mapOf(
                "ip" to at.ip, "city" to at.city.name, "countryCode" to c.iso2, "countryName" to c.name, "isp" to at.isp,
                "isProxy" to if (proxy != null) 1 else 0, "latitude" to at.city.latitude.toDouble(),
                "longitude" to at.city.longitude.toDouble(), "proxyCountryCode" to (proxy?.iso2 ?: ""),
                "proxyCountryName" to (proxy?.name ?: ""), "proxyType" to if (proxy != null) "VPN" else ""),
            "appSettings" to mapOf(
                "forceUpdateVersions" to forceUpdateVersions,
                "vpn" to mapOf("defaultProtocol" to "udp", "defaultTech" to "wg")))
    }

    private fun geoIp(call: Call): Any {
        val at = locate(call.peer)
        val c = country(at.city)
        return mapOf(
            "ip" to at.ip, "city" to at.city.name, "country" to c.iso2, "region" to c.subRegion,
            "loc" to "${at.city.latitude},${at.city.longitude}", "org" to at.isp, "postal" to "", "timezone" to at.city.timezone,
            "hostname" to null, "readme" to null)
    }

    // ---------------------------------------------------------------- VPN connect

    /** Picks the least-loaded server matching serverId / cityId / countryId, and opens a VPN session on it. */
    private fun connect(call: Call): Any {
        val session = auth(call)
        val protocol = call.query("protocol") ?: "wireguard"
        if (protocol !in listOf("wireguard", "openvpn-udp", "openvpn-tcp")) throw ApiError("Unsupported protocol $protocol")
        val countryId = call.long("countryId")
        val cityId = call.long("cityId")
        val serverId = call.long("serverId")
        val entryCityId = call.long("entryCityId")
        if (entryCityId != null && cities[entryCityId] == null) throw ApiError("Entry city not found", 404)
        // multi-hop: the traffic goes in through the least-loaded server of the entry city
        val entry = entryCityId?.let { id -> servers.filter { it.city.id == id }.minByOrNull { load(it) } ?: throw ApiError("Server not found", 404) }
        if (countryId != null && countries.none { it.id == countryId }) throw ApiError("Country not found", 404)
        if (cityId != null && cities[cityId] == null) throw ApiError("City not found", 404)
        if (countryId != null && cityId != null && cities[cityId]?.countryId != countryId) throw ApiError("City is not in that country")
        val candidates = servers.filter {
            (serverId == null || it.id == serverId) && (cityId == null || it.city.id == cityId) &&
                (countryId == null || it.city.countryId == countryId)
        }
        if (candidates.isEmpty()) throw ApiError("Server not found", 404)
        session.vpn = null // a device holds one VPN session: a new connect replaces it and frees its address
        val server = candidates.minByOrNull { load(it) }!!
        val used = sessions.values.mapNotNull { s -> s.vpn?.takeIf { it.server === server }?.host }.toSet()
        val host = (2..254).firstOrNull { it !in used } ?: throw ApiError("Server is full")
        val vpn = VpnSession(UUID.randomUUID().toString(), server, protocol, host, System.currentTimeMillis(), entry)
        session.vpn = vpn
        val serverJson = mapOf("id" to server.id, "cityId" to server.city.id, "ipAddress" to server.ip,
            "currentLoad" to load(server), "entryCityId" to entry?.city?.id)
        val result = mutableMapOf<String, Any?>("sessionId" to vpn.id, "server" to serverJson, "dns" to dns,
            "isPremiumExpired" to false, "connectionDetails" to null, "Interface" to null, "Peer" to null)
        if (protocol == "wireguard") {
            result["Interface"] = mapOf("PrivateKey" to x25519PrivateKey(), "Address" to "10.8.0.$host/32",
                "DNS" to dns.joinToString(","))
            result["Peer"] = mapOf("PublicKey" to server.wgPublicKey, "AllowedIPs" to "0.0.0.0/0",
                "Endpoint" to "${server.ip}:51820", "PersistentKeepalive" to 25)
        } else {
            val udp = protocol == "openvpn-udp"
            result["connectionDetails"] = mapOf(
                "dev" to "tun", "proto" to if (udp) "udp" else "tcp-client",
                "remote" to listOf("${server.ip} ${if (udp) 1194 else 443}"), "remote-random" to "",
                "cipher" to "AES-256-GCM", "auth" to "SHA256", "auth-nocache" to "", "tls-version-min" to "1.2",
                "tls-cipher" to "TLS-ECDHE-ECDSA-WITH-AES-256-GCM-SHA384", "resolv-retry" to "infinite",
                "remote-cert-tls" to "server", "nobind" to "", "persist-key" to "", "mute-replay-warnings" to "",
                "verb" to "3", "reneg-sec" to 0, "ca" to server.caPem, "cert" to pem("CERTIFICATE", 600),
                "key" to ecPrivateKeyPem(), "tls-crypt" to server.tlsCrypt, "requestId" to vpn.id)
        }
        return result
    }

    // ---------------------------------------------------------------- subscription

    private fun listPlans(call: Call): Any {
        val limit = call.int("limit", 20, 1..100)
        val sortBy = call.query("sortBy") ?: "billingCycle:asc"
        val sorted = when (sortBy.substringBefore(':')) {
            "priceRegular" -> sorted(plans, sortBy) { it.price }
            "productName" -> sorted(plans, sortBy) { it.productName }
            else -> sorted(plans, sortBy) { it.billingCycle }
        }
        return paging(sorted.map { p ->
            mapOf("id" to p.id, "productType" to "subs", "productCode" to p.productCode, "productName" to p.productName,
                "shortDescription" to p.shortDescription, "longDescription" to "${p.productName}: ${p.shortDescription}.",
                "priceRegular" to p.price, "billingCycle" to p.billingCycle,
                "noteInfo" to p.saveRate?.let { mapOf("saveRate" to it) })
        }, 1, limit)
    }

    /** The user's payment records, newest first unless sortBy says createdAt:asc; 1-based page. */
    private fun purchaseHistory(call: Call): Any {
        val user = auth(call).user
        val rows = sorted(payments.filter { it.email == user.email }, call.query("sortBy") ?: "createdAt:desc") { it.paymentDate }
        return paging(rows.map { r ->
            mapOf("id" to r.id, "typePurchased" to "subs", "packageCharge" to mapOf("_id" to r.productId, "productName" to r.productName),
                "status" to r.status, "orderId" to r.orderId, "paymentDate" to r.paymentDate, "createdAt" to r.paymentDate,
                "totalCharge" to r.amount, "currency" to r.currency)
        }, call.int("page", 1, 1..Int.MAX_VALUE), call.int("limit", 10, 1..100))
    }

    /** Only tokens from issuePurchaseToken verify; a token serves one user (again for that user: no new charge). */
    private fun verifyPurchase(call: Call): Any {
        val user = auth(call).user
        val token = call.text("purchaseToken") ?: ""
        val issued = purchases[token] ?: throw ApiError("Purchase not found", 404)
        val productId = call.text("productId")
        if (productId != null && productId != issued.productId) throw ApiError("Purchase is for another product")
        if (issued.usedBy != null && issued.usedBy !== user) throw ApiError("Purchase already used by another account", 409)
        if (issued.usedBy == null) {
            val plan = plans.first { it.productCode == issued.productId || it.id == issued.productId }
            val now = System.currentTimeMillis()
            user.premiumExpire = maxOf(user.premiumExpire ?: now, now) + plan.billingCycle * 30L * 24 * 3600 * 1000
            record(user, plan, "complete", now)
            issued.usedBy = user
        }
        return userJson(user)
    }

    private fun record(user: User, plan: Plan, status: String, at: Long): PaymentRecord {
        val r = PaymentRecord(UUID.randomUUID().toString(), user.email, plan.productCode, plan.productName, status,
            "GPA.${digits(4)}-${digits(4)}-${digits(4)}-${digits(5)}", at, plan.price, "USD")
        payments += r
        return r
    }

    // ---------------------------------------------------------------- support

    private fun listFaqs(call: Call): Any = faqs.map { (id, name, items) ->
        mapOf("id" to id, "name" to name, "faqs" to items.map { (faqId, title) ->
            mapOf("id" to faqId, "title" to title, "url" to "https://zalmenex.local/faq/$faqId")
        })
    }

    /** The sender is the signed-in user when the call carries a valid token; anonymous otherwise. */
    private fun contact(call: Call): Any {
        val topicId = call.text("topic_id", "contactId")?.toDoubleOrNull()?.toLong() ?: throw ApiError("Unknown topic")
        val topic = topics.firstOrNull { it.first == topicId } ?: throw ApiError("Unknown topic")
        val message = call.text("message", "contactValue")?.trim() ?: ""
        if (message.isEmpty()) throw ApiError("Message must not be empty")
        val sender = try { auth(call).user.email } catch (e: Unauthorized) { null }
        contactMessages += ContactMessage(topic.first, topic.second, message, sender, System.currentTimeMillis())
        return emptyMap<String, Any>()
    }

    // ---------------------------------------------------------------- helpers

    private fun <T> paging(all: List<T>, page: Int, limit: Int) = mapOf(
        "page" to page, "limit" to limit, "totalPages" to (all.size + limit - 1) / limit, "totalResults" to all.size,
        "rows" to all.drop(((page - 1).toLong() * limit).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()).take(limit))

    private fun <T, K : Comparable<K>> sorted(items: Collection<T>, sortBy: String, key: (T) -> K): List<T> =
        if (sortBy.endsWith(":desc", true)) items.sortedByDescending(key) else items.sortedBy(key)

    /** The deviceInfo the app sends: a JSON object in a string (or an object). */
    private fun deviceInfo(raw: Any?): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        return when (raw) {
            is Map<*, *> -> raw as Map<String, Any?>
            is String -> try { json.fromJson(raw) as? Map<String, Any?> } catch (e: Exception) { null } ?: emptyMap()
            else -> emptyMap()
        }
    }

    private fun token() = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also { random.nextBytes(it) })
    private fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    private fun digits(n: Int) = (1..n).map { random.nextInt(10) }.joinToString("")

    private fun hash(password: String): String {
        val salt = ByteArray(16).also { random.nextBytes(it) }
        return Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(pbkdf2(password, salt))
    }

    private fun verify(password: String, stored: String): Boolean {
        val (salt, digest) = stored.split(':').map { Base64.getDecoder().decode(it) }
        return java.security.MessageDigest.isEqual(pbkdf2(password, salt), digest)
    }

    private fun pbkdf2(password: String, salt: ByteArray): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(PBEKeySpec(password.toCharArray(), salt, 10_000, 256)).encoded

    /** A WireGuard key: 32 random bytes, clamped as Curve25519 wants, base64. */
    private fun x25519PrivateKey(): String {
        val key = ByteArray(32).also { random.nextBytes(it) }
        key[0] = (key[0].toInt() and 248).toByte()
        key[31] = ((key[31].toInt() and 127) or 64).toByte()
        return Base64.getEncoder().encodeToString(key)
    }

    /** A real X25519 public key (the raw 32 bytes ending its X.509 encoding), base64. */
    private fun x25519PublicKey(): String {
        val encoded = KeyPairGenerator.getInstance("X25519").generateKeyPair().public.encoded
        return Base64.getEncoder().encodeToString(encoded.copyOfRange(encoded.size - 32, encoded.size))
    }

    private fun ecPrivateKeyPem(): String {
        val generator = KeyPairGenerator.getInstance("EC").apply { initialize(256, random) }
        return pemOf("PRIVATE KEY", generator.generateKeyPair().private.encoded)
    }

    /** A PEM block of random bytes: the shape of a certificate, not a valid one. */
    private fun pem(type: String, bytes: Int) = pemOf(type, ByteArray(bytes).also { random.nextBytes(it) })

    private fun pemOf(type: String, der: ByteArray) =
        "-----BEGIN $type-----\n" + Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(der) + "\n-----END $type-----"

    private fun staticKey() = "-----BEGIN OpenVPN Static key V1-----\n" +
        (1..16).joinToString("\n") { hex(16) } + "\n-----END OpenVPN Static key V1-----"

    companion object {
        private const val MIN_PASSWORD = 8

        /** Remote address of the connection whose request this thread is serving (see PeerRecordingServerSocketFactory). */
        private val currentPeer = ThreadLocal<String>()

        /** The data file: system property zalmenex.api.data, else stubs/api/locations.json in or above the working directory. */
        @JvmStatic
        fun defaultDataFile(): File {
            System.getProperty("zalmenex.api.data")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                val f = File(dir, "stubs/api/locations.json")
                if (f.isFile) return f
                dir = dir.parentFile
            }
            throw IllegalStateException("stubs/api/locations.json not found; set -Dzalmenex.api.data=<file>")
        }

        /** java com.zalmenex.stub.api.ApiServer [port]; port also from -Dzalmenex.api.port; default 8080. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty("zalmenex.api.port")?.toIntOrNull() ?: 8080
            val server = ApiServer()
            server.start(port)
            val stopped = CountDownLatch(1)
            Runtime.getRuntime().addShutdownHook(Thread { server.close(); stopped.countDown() })
            println("Zalmenex API stand-in listening on ${server.baseUrl}")
            stopped.await()
        }

        private fun list(v: Any?): List<Map<String, Any?>> {
            @Suppress("UNCHECKED_CAST")
            return (v as? List<Map<String, Any?>>) ?: emptyList()
        }
        private fun s(v: Any?) = v?.toString() ?: ""
        private fun long(v: Any?) = (v as? Number)?.toLong() ?: v.toString().toLong()
        private fun double(v: Any?) = (v as? Number)?.toDouble() ?: 0.0
        private fun fmt(v: Double) = if (v == Math.floor(v) && !v.isInfinite()) v.toLong().toString() else v.toString()

        private fun ipv4(text: String): Long? {
            val parts = text.split('.')
            if (parts.size != 4) return null
            return parts.fold(0L) { acc, p -> val n = p.toIntOrNull()?.takeIf { it in 0..255 } ?: return null; acc * 256 + n }
        }
        private fun mask(address: Long, prefix: Int) = if (prefix == 0) 0L else address shr (32 - prefix)

        /** Server sockets whose connections note their remote address in [currentPeer] on each read. */
        private object PeerRecordingServerSocketFactory : ServerSocketFactory() {
            override fun createServerSocket(): ServerSocket = PeerServerSocket()
            override fun createServerSocket(port: Int): ServerSocket = PeerServerSocket().apply { bind(java.net.InetSocketAddress(port)) }
            override fun createServerSocket(port: Int, backlog: Int): ServerSocket =
                PeerServerSocket().apply { bind(java.net.InetSocketAddress(port), backlog) }
            override fun createServerSocket(port: Int, backlog: Int, address: InetAddress?): ServerSocket =
                PeerServerSocket().apply { bind(java.net.InetSocketAddress(address, port), backlog) }
        }

        private class PeerServerSocket : ServerSocket() {
            override fun accept(): Socket = PeerSocket().also { implAccept(it) }
        }

        private class PeerSocket : Socket() {
            override fun getInputStream(): InputStream {
                val peer = inetAddress?.hostAddress
                val input = super.getInputStream()
                return object : FilterInputStream(input) {
                    override fun read(): Int { currentPeer.set(peer); return super.read() }
                    override fun read(b: ByteArray, off: Int, len: Int): Int { currentPeer.set(peer); return super.read(b, off, len) }
                }
            }
        }
    }
}
