/*
 * Reads and writes StaticServerDto as a JSON object with Moshi, handing each field to a type
 * adapter taken from the Moshi instance at construction. fromJson matches names against the
 * options table, stores each value in a local and clears that field's bit in a mask. It then calls
 * the primary constructor when all thirteen fields were seen, and otherwise calls the Kotlin
 * defaults constructor, which is found by reflection once and cached in constructorRef. toJson
 * writes all thirteen fields in the order of the options table.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class StaticServerDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<StaticServerDto>() {
  /**
   * selectName returns indices in this order, so 0 is countryId and 12 is iso3; adding or moving a
   * name here needs the same change to the when branches and the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countryId",
      "flag", "latitude", "longitude", "cityName", "currentLoad", "countryName",
      "serverId", "x", "y", "serverNumber", "iso2", "iso3")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "countryId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "flag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "latitude")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "currentLoad")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "x")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "serverNumber")

  @Volatile
  private var constructorRef: Constructor<StaticServerDto>? = null

  /**
   * The capacity 37 is the exact length of GeneratedJsonAdapter(StaticServerDto): 21 characters
   * for the prefix with its bracket, 15 for the name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StaticServerDto").append(')') }

  override fun fromJson(reader: JsonReader): StaticServerDto {
    reader.beginObject()
    // These starting values matter only on the defaults constructor path, where a field whose mask
    // bit is still set has its passed value ignored in favour of its declared default.
    var countryId: Long = 0L
    var flag: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var cityName: String? = null
    var currentLoad: Float? = null
    var countryName: String? = null
    var serverId: Long = 0L
    var x: Float = 0f
    var y: Float = 0f
    var serverNumber: Int = 0
    var iso2: String? = null
    var iso3: String? = null
    // One bit per parameter, cleared once its value has been read
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          countryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryId",
              "countryId", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // flag and currentLoad accept a JSON null and still clear their bit, so an explicit null
          // becomes null, while an absent key leaves the value to the defaults constructor.
          flag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "latitude", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "longitude", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName",
              "cityName", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          currentLoad = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName",
              "countryName", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          serverId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverId",
              "serverId", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          x = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          y = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          serverNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverNumber",
              "serverNumber", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          iso2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iso2", "iso2",
              reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          iso3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iso3", "iso3",
              reader)
          mask0 = mask0 and 0x1000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All thirteen low bits cleared leaves 0xffffe000. If only flag is absent, bit 0x2 stays set,
    // the mask is 0xffffe002 and the reflective path runs instead. The as String casts cannot fail
    // here, because every cleared bit means a non-null value was read.
    if (mask0 == 0xffffe000.toInt()) {
      // Every parameter was present, so the primary constructor is called directly
      return StaticServerDto(
          countryId = countryId,
          flag = flag,
          latitude = latitude as String,
          longitude = longitude as String,
          cityName = cityName as String,
          currentLoad = currentLoad,
          countryName = countryName as String,
          serverId = serverId,
          x = x,
          y = y,
          serverNumber = serverNumber,
          iso2 = iso2 as String,
          iso3 = iso3 as String
      )
    }
    // Missing values take their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<StaticServerDto> = this.constructorRef
        ?: StaticServerDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Float::class.javaObjectType, String::class.java, Long::class.javaPrimitiveType,
            Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The lookup's parameter types must follow StaticServerDto's constructor order, then an Int
    // mask and the marker. mask0 fills the Int slot so each still-set bit picks the declared
    // default, and the trailing null fills the marker slot. Reordering or retyping a field without
    // changing that list makes getDeclaredConstructor throw NoSuchMethodException.
    return localConstructor.newInstance(
        countryId,
        flag,
        latitude,
        longitude,
        cityName,
        currentLoad,
        countryName,
        serverId,
        x,
        y,
        serverNumber,
        iso2,
        iso3,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: StaticServerDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A key is written for every field, including flag and currentLoad when they are null; those
    // nulls go to the nullable adapters, and the writer's own settings decide whether they are
    // emitted.
    writer.beginObject()
    writer.name("countryId")
    longAdapter.toJson(writer, value.countryId)

    writer.name("flag")
    nullableStringAdapter.toJson(writer, value.flag)

    writer.name("latitude")
    stringAdapter.toJson(writer, value.latitude)

    writer.name("longitude")
    stringAdapter.toJson(writer, value.longitude)

    writer.name("cityName")
    stringAdapter.toJson(writer, value.cityName)

    writer.name("currentLoad")
    nullableFloatAdapter.toJson(writer, value.currentLoad)

    writer.name("countryName")
    stringAdapter.toJson(writer, value.countryName)

    writer.name("serverId")
    longAdapter.toJson(writer, value.serverId)

    writer.name("x")
    floatAdapter.toJson(writer, value.x)

    writer.name("y")
    floatAdapter.toJson(writer, value.y)

    writer.name("serverNumber")
    intAdapter.toJson(writer, value.serverNumber)

    writer.name("iso2")
    stringAdapter.toJson(writer, value.iso2)

    writer.name("iso3")
    stringAdapter.toJson(writer, value.iso3)

    writer.endObject()
  }
}
