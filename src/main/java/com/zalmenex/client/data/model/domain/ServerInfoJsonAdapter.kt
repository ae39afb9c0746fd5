/*
 * Converts ServerInfo to and from JSON objects with Moshi, mapping keys such as country_id onto
 * the properties. fromJson reads keys in any order, stores each value in a local and clears one
 * bit of mask0 per key found. After the object closes, the mask decides the construction path:
 * either the primary constructor is called directly, or the defaults constructor is called
 * reflectively after being looked up once and cached. toJson writes all ten keys in one fixed
 * order, using per-type adapters fetched from Moshi once at construction.
 */
package com.zalmenex.client.data.model.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServerInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServerInfo>() {
    /**
     * Order matters here: selectName returns the position in this list, and fromJson uses that
     * position both as the when branch and as the bit it clears, so key 3 (name) clears bit 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country_id", "city_id", "server_id", "name",
            "country_name", "flag", "ipAddress", "currentLoad", "sessionId", "isHop")

    /**
     * Uses the boxed Long type, so unlike the string fields, a JSON null for an id is stored as
     * null instead of being rejected.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "countryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "currentLoad")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "sessionId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "isHop")

    @Volatile
    private var cachedConstructor: Constructor<ServerInfo>? = null

    override fun fromJson(reader: JsonReader): ServerInfo {
        // All bits start set, and a set bit means the property at that option index was not seen.
        // If a key appears twice, the later value wins and its bit is just cleared again.
        var mask0 = -1

        var countryId: Long? = null
        var cityId: Long? = null
        var serverId: Long? = null
        var name: String? = null
        var countryName: String? = null
        var flag: String? = null
        var ipAddress: String? = null
        // currentLoad and isHop start at 0 and false, not null, because the reflective path
        // unboxes them into primitive int and boolean constructor parameters, which cannot take
        // null even when the key is absent.
        var currentLoad: Int? = 0
        var sessionId: String? = null // Nullable
        var isHop: Boolean? = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { countryId = longAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFE.toInt() }
                1 -> { cityId = longAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFD.toInt() }
                2 -> { serverId = longAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFB.toInt() }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    // Non-null strings are checked as soon as they are read. An explicit JSON null
                    // fails here with an error naming the property and the JSON key, while an
                    // absent key only leaves its bit set.
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                    else mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    countryName = stringAdapter.fromJson(reader)
                    if (countryName == null) throw Util.unexpectedNull("countryName", "country_name", reader)
                    else mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    flag = stringAdapter.fromJson(reader)
                    if (flag == null) throw Util.unexpectedNull("flag", "flag", reader)
                    else mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    ipAddress = stringAdapter.fromJson(reader)
                    if (ipAddress == null) throw Util.unexpectedNull("ipAddress", "ipAddress", reader)
                    else mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    val nonNullCurrentLoad = intAdapter.fromJson(reader)
                    if (nonNullCurrentLoad == null) throw Util.unexpectedNull("currentLoad", "currentLoad", reader)
                    currentLoad = nonNullCurrentLoad
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> { sessionId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFEFF.toInt() }
                9 -> {
                    val nonNullIsHop = booleanAdapter.fromJson(reader)
                    if (nonNullIsHop == null) throw Util.unexpectedNull("isHop", "isHop", reader)
                    isHop = nonNullIsHop
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        val result: ServerInfo
        // True if every one of the ten properties was read from the JSON
        val allParamsPresent = mask0 == 0xFFFFFC00.toInt()

        // When all ten keys are present they clear bits 0 through 9, leaving 0xFFFFFC00. If only
        // name is missing, bit 3 stays set, the mask is 0xFFFFFC08 and the reflective branch runs.
        if (allParamsPresent) {
            // The casts and !! cannot fail here: each non-null string was null-checked on read,
            // and currentLoad and isHop were seeded with non-null values.
            result = ServerInfo(
                countryId = countryId,
                cityId = cityId,
                serverId = serverId,
                name = name as String,
                countryName = countryName as String,
                flag = flag as String,
                ipAddress = ipAddress as String,
                currentLoad = currentLoad!!,
                sessionId = sessionId,
                isHop = isHop!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var intermediateResult = cachedConstructor
            // The lookup runs only while the cache is empty. The field is volatile so other
            // threads see the stored constructor, and a race only repeats the lookup.
            if (intermediateResult == null) {
                // Takes the ten properties, then an int bit mask, then the marker type that tells
                // Kotlin's defaults constructor apart from the primary one.
                intermediateResult = ServerInfo::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { c -> cachedConstructor = c }
            }

            // The mask is passed as built, so set bits select declared defaults for the properties
            // missing from the JSON; the trailing null fills the marker parameter.
            result = intermediateResult!!.newInstance(
                countryId,
                cityId,
                serverId,
                name,
                countryName,
                flag,
                ipAddress,
                currentLoad,
                sessionId,
                isHop,
                mask0,
                null,
            )
        }
        return result
    }

    /**
     * Uses the same key spellings that fromJson matches, so output read back by this adapter
     * clears every mask bit and takes the direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value: ServerInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country_id")
        longAdapter.toJson(writer, value.countryId)
        writer.name("city_id")
        longAdapter.toJson(writer, value.cityId)
        writer.name("server_id")
        longAdapter.toJson(writer, value.serverId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("country_name")
        stringAdapter.toJson(writer, value.countryName)
        writer.name("flag")
        stringAdapter.toJson(writer, value.flag)
        writer.name("ipAddress")
        stringAdapter.toJson(writer, value.ipAddress)
        writer.name("currentLoad")
        intAdapter.toJson(writer, value.currentLoad)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value.sessionId)
        writer.name("isHop")
        booleanAdapter.toJson(writer, value.isHop)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServerInfo)"
}
