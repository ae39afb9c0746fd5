/*
 * Converts CityDto to and from a JSON object. fromJson reads each known key through one of three
 * shared delegates, rejects explicit nulls, and records in a bitmask which properties arrived. It
 * then calls the primary constructor, or, when some keys were absent, Kotlin's default-arguments
 * constructor, which it finds by reflection and caches. toJson always writes all seven keys
 * because every property is non-null.
 */
package com.zalmenex.client.data.model.dto

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CityDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countryId", "id", "latitude", "longitude", "name", "x", "y")

  /**
   * Shared by countryId and id, just as latitudeAdapter serves all three string properties and
   * xAdapter both floats.
   */
  val countryIdAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "countryId")

  val latitudeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "latitude")

  val xAdapter: JsonAdapter<Float> = moshi.adapter(java.lang.Float.TYPE, emptySet(), "x")

  /**
   * Filled on the first object that lacks a key; two threads may both look it up, and each stores
   * the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CityDto>? = null

  override fun fromJson(reader: JsonReader): CityDto {
    var countryId: Long = 0L
    var id: Long = 0L
    var latitude: String? = null
    var longitude: String? = null
    var name: String? = null
    var x: Float = 0f
    var y: Float = 0f
    // Each cleared bit marks a property read from the JSON; set bits fall back to defaults.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for this non-null Long throws through Util.unexpectedNull
          // instead of falling back to the default; the other six keys behave the same way.
          countryId = countryIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryId", "countryId", reader)
          mask0 = mask0 and 0x1.inv()
        }

        1 -> {
          id = countryIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x2.inv()
        }

        2 -> {
          latitude = latitudeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
          mask0 = mask0 and 0x4.inv()
        }

        3 -> {
          longitude = latitudeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
          mask0 = mask0 and 0x8.inv()
        }

        4 -> {
          name = latitudeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0x10.inv()
        }

        5 -> {
          x = xAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
          mask0 = mask0 and 0x20.inv()
        }

        6 -> {
          y = xAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
          mask0 = mask0 and 0x40.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // With all seven keys read, -1 with bits 0x7F cleared is -128; a repeated key only clears its
    // bit again, while a missing key keeps its bit set and fails this test.
    if (mask0 == -128) {
      // All properties were present, so the primary constructor can be called directly.
      return CityDto(
          countryId = countryId,
          id = id,
          latitude = latitude as String,
          longitude = longitude as String,
          name = name as String,
          x = x,
          y = y
      )
    } else {
      // Kotlin's default-arguments constructor takes the seven values, then the int mask and a
      // marker. If only countryId and name arrived, mask0 is -1 with 0x11 cleared, i.e. -18, so
      // id, latitude, longitude, x and y take their defaults and the placeholder zeros and nulls
      // passed for them are ignored.
      val localConstructor: Constructor<CityDto> = this.constructorRef ?: CityDto::class.java.getDeclaredConstructor(
          java.lang.Long.TYPE,
          java.lang.Long.TYPE,
          String::class.java,
          String::class.java,
          String::class.java,
          java.lang.Float.TYPE,
          java.lang.Float.TYPE,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          countryId,
          id,
          latitude,
          longitude,
          name,
          x,
          y,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CityDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryId")
    countryIdAdapter.toJson(writer, value_.countryId)
    writer.name("id")
    countryIdAdapter.toJson(writer, value_.id)
    writer.name("latitude")
    latitudeAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    latitudeAdapter.toJson(writer, value_.longitude)
    writer.name("name")
    latitudeAdapter.toJson(writer, value_.name)
    writer.name("x")
    xAdapter.toJson(writer, value_.x)
    writer.name("y")
    xAdapter.toJson(writer, value_.y)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CityDto)"
}
