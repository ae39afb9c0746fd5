/*
 * Converts server entries between JSON and the data class with Moshi's streaming API. Because id
 * and cityId declare defaults, fromJson records in a bit mask which of them were read. If both
 * arrived, it calls the normal constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, which is looked up once and then cached. toJson emits the fields
 * in declaration order.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ServerDto>() {

    private val options = JsonReader.Options.of(
        "id", "cityId", "ipAddress", "currentLoad", "entryCityId"
    )
    /**
     * Used for both id and cityId, each read as a non-null Long.
     */
    private val idAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    private val ipAddressAdapter = moshi.adapter<String>(String::class.java, emptySet(), "ipAddress")
    private val currentLoadAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "currentLoad")
    private val entryCityIdAdapter = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "entryCityId")

    @Volatile
    private var constructorRef: Constructor<ServerDto>? = null

    override fun fromJson(reader: JsonReader): ServerDto {
        var id = 0L
        var cityId = 0L
        var ipAddress: String? = null
        var currentLoad: Int? = null
        var entryCityId: Long? = null
        // Bit set for each defaulted constructor parameter that was not read
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clearing bit 0 marks id as supplied; clearing bit 1 below does the same for
                    // cityId.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    cityId = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cityId", "cityId", reader)
                    mask = mask and 0x2.inv()
                }
                // The three nullable fields have no defaults, so an absent key leaves null and
                // needs no mask bit.
                2 -> ipAddress = ipAddressAdapter.fromJson(reader)
                3 -> currentLoad = currentLoadAdapter.fromJson(reader)
                4 -> entryCityId = entryCityIdAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means bits 0 and 1 are both cleared, that is, id and cityId were both
        // present. If only id is present, the mask is 0xFFFFFFFE and bit 1 stays set. The else
        // branch then lets the constructor use cityId's default of 0.
        return if (mask == 0xFFFFFFFC.toInt()) {
            ServerDto(
                id = id,
                cityId = cityId,
                ipAddress = ipAddress,
                currentLoad = currentLoad,
                entryCityId = entryCityId
            )
        } else {
            // These parameter types mirror the synthetic constructor: the five properties, then
            // the int mask, then the marker, which is passed as null. Only the bits of defaulted
            // parameters are consulted, so the high bits left set are ignored.
            val localConstructor = constructorRef ?: ServerDto::class.java
                .getDeclaredConstructor(
                    java.lang.Long.TYPE,
                    java.lang.Long.TYPE,
                    String::class.java,
                    Integer::class.java,
                    Long::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }
            localConstructor.newInstance(id, cityId, ipAddress, currentLoad, entryCityId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ServerDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("cityId")
        idAdapter.toJson(writer, value.cityId)
        writer.name("ipAddress")
        ipAddressAdapter.toJson(writer, value.ipAddress)
        writer.name("currentLoad")
        currentLoadAdapter.toJson(writer, value.currentLoad)
        writer.name("entryCityId")
        entryCityIdAdapter.toJson(writer, value.entryCityId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServerDto)"
}
