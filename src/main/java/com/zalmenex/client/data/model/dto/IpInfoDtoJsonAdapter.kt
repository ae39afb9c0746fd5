/*
 * Reads and writes the JSON form of IpInfoDto with Moshi, mapping eleven keys, all optional and
 * nullable, onto its constructor parameters. fromJson walks the object once, storing each
 * recognized value in a local and clearing that key's bit in an int mask. Afterwards, a mask
 * showing every key seen leads to a plain constructor call. Any gap goes through the Kotlin
 * defaults constructor, found by reflection and cached, so absent keys receive their declared
 * defaults. toJson writes all eleven keys in a fixed order.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IpInfoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IpInfoDto>() {
  /**
   * Key order here fixes the indexes that selectName returns, and both the when branches and the
   * mask bits (index n uses bit 1 shl n) depend on that order, so adding or reordering a key means
   * updating all three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ip", "city",
      "countryCode", "countryName", "isp", "isProxy", "latitude", "longitude", "proxyCountryCode",
      "proxyCountryName", "proxyType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ip")

  private val isProxyAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isProxy")

  /**
   * Also reads and writes longitude, which has the same Double? type.
   */
  private val latitudeAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  /**
   * Holds the defaults constructor, looked up on the first incomplete object and reused
   * afterwards; concurrent first calls may each look it up, and each stores an equivalent
   * reference.
   */
  @Volatile
  private var constructorRef: Constructor<IpInfoDto>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("IpInfoDto").append(')') }

  public override fun fromJson(reader: JsonReader): IpInfoDto {
    var ip: String? = null
    var city: String? = null
    var countryCode: String? = null
    var countryName: String? = null
    var isp: String? = null
    var isProxy: Int? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var proxyCountryCode: String? = null
    var proxyCountryName: String? = null
    var proxyType: String? = null
    // Starts with every bit set, and a bit still set later tells the defaults constructor to use
    // that parameter's default. Reading a key clears its bit even when the value is JSON null, so
    // an explicit null is kept instead of being replaced by the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ip = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          city = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          countryCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          countryName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          isp = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          isProxy = isProxyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          latitude = latitudeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          longitude = latitudeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          proxyCountryCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          proxyCountryName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          proxyType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has only bits 0 through 10 cleared, meaning all eleven keys appeared. Example:
    // JSON with only ip and city gives -1 and ~1 and ~2 = 0xfffffffc, which differs, so the
    // reflective branch runs and bits 2 to 10 select defaults for the other nine.
    return if (mask0 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      IpInfoDto(
        ip = ip,
        city = city,
        countryCode = countryCode,
        countryName = countryName,
        isp = isp,
        isProxy = isProxy,
        latitude = latitude,
        longitude = longitude,
        proxyCountryCode = proxyCountryCode,
        proxyCountryName = proxyCountryName,
        proxyType = proxyType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<IpInfoDto> = this.constructorRef ?:
          IpInfoDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order, then the mask, then null for the marker parameter;
      // the value passed for any parameter whose bit is set is replaced by its default.
      localConstructor.newInstance(
        ip,
        city,
        countryCode,
        countryName,
        isp,
        isProxy,
        latitude,
        longitude,
        proxyCountryCode,
        proxyCountryName,
        proxyType,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: IpInfoDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ip")
    stringAdapter.toJson(writer, value.ip)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("countryName")
    stringAdapter.toJson(writer, value.countryName)
    writer.name("isp")
    stringAdapter.toJson(writer, value.isp)
    writer.name("isProxy")
    isProxyAdapter.toJson(writer, value.isProxy)
    writer.name("latitude")
    latitudeAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    latitudeAdapter.toJson(writer, value.longitude)
    writer.name("proxyCountryCode")
    stringAdapter.toJson(writer, value.proxyCountryCode)
    writer.name("proxyCountryName")
    stringAdapter.toJson(writer, value.proxyCountryName)
    writer.name("proxyType")
    stringAdapter.toJson(writer, value.proxyType)
    writer.endObject()
  }
}
