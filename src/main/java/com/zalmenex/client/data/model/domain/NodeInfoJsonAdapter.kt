/*
 * Reads and writes NodeInfo as JSON for Moshi, mapping the four snake_case keys to the nullable
 * Long fields through one shared Long adapter. fromJson records which keys appeared in a bit mask.
 * When all four were seen, it calls the plain constructor. Otherwise it calls the default-argument
 * constructor through reflection and caches it. toJson writes all four keys every time, nulls
 * included.
 */
package com.zalmenex.client.data.model.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NodeInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NodeInfo>() {
    /**
     * Index order matches the when branches in fromJson: 0 entry country, 1 exit country, 2 entry
     * city, 3 exit city.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entry_country_id", "exit_country_id", "entry_city_id",
            "exit_city_id")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "entryCountryId")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NodeInfo>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("NodeInfo").append(')') }

    override fun fromJson(reader: JsonReader): NodeInfo {
        var entryCountryId: Long? = null
        var exitCountryId: Long? = null
        var entryCityId: Long? = null
        var exitCityId: Long? = null
        // All bits start set, and each key read clears its bit, so a bit still set means that
        // field keeps its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    entryCountryId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    exitCountryId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    entryCityId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    exitCityId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // For example, all four keys clear bits 0x1 to 0x8, leaving 0xfffffff0; a missing
        // exit_city_id leaves 0xfffffff8 and takes the reflective path.
        return if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            NodeInfo(
                entryCountryId = entryCountryId,
                exitCountryId = exitCountryId,
                entryCityId = entryCityId,
                exitCityId = exitCityId
            )
        } else {
            // The mask is passed as the defaults bitmap, so each field whose bit is still set gets
            // its declared default.
            val localConstructor = this.constructorRef ?: NodeInfo::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                entryCountryId,
                exitCountryId,
                entryCityId,
                exitCityId,
                mask0,
                null // Kotlin default-arg marker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NodeInfo?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entry_country_id")
        longAdapter.toJson(writer, value_.entryCountryId)
        writer.name("exit_country_id")
        longAdapter.toJson(writer, value_.exitCountryId)
        writer.name("entry_city_id")
        longAdapter.toJson(writer, value_.entryCityId)
        writer.name("exit_city_id")
        longAdapter.toJson(writer, value_.exitCityId)
        writer.endObject()
    }
}
