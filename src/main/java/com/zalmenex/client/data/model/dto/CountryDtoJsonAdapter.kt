/*
 * Converts CountryDto to and from a JSON object with twelve keys, handing each value to a child
 * adapter taken from the given Moshi instance. toJson writes every key in a fixed order. fromJson
 * matches keys by their options index and clears one bit of a mask for each key it sees. It then
 * calls the ordinary constructor when all twelve keys were present, or else a reflectively found
 * constructor that takes the mask, so absent keys get the class's defaults. That constructor is
 * looked up once and kept in constructorRef.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CountryDto>() {
  /**
   * The position of each name is both the index selectName returns and the bit cleared in
   * fromJson, so reordering breaks both; the JSON key "city" fills the cities property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "flag", "id", "iso2",
      "iso3", "latitude", "longitude", "name", "region", "subRegion", "x", "y")

  private val citiesAdapter: JsonAdapter<List<CityDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CityDto::class.java), emptySet(),
      "cities")

  /**
   * Nullable, so a JSON null for "flag" is stored as null instead of raising unexpectedNull.
   */
  private val flagAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "flag")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Shared by all seven non-null String properties, from iso2 through subRegion.
   */
  private val iso2Adapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iso2")

  private val xAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(),
      "x")

  @Volatile
  private var constructorRef: Constructor<CountryDto>? = null

  /**
   * A null CountryDto is refused with NullPointerException, so callers that need nulls must wrap
   * the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: CountryDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    citiesAdapter.toJson(writer, value.cities)
    writer.name("flag")
    flagAdapter.toJson(writer, value.flag)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("iso2")
    iso2Adapter.toJson(writer, value.iso2)
    writer.name("iso3")
    iso2Adapter.toJson(writer, value.iso3)
    writer.name("latitude")
    iso2Adapter.toJson(writer, value.latitude)
    writer.name("longitude")
    iso2Adapter.toJson(writer, value.longitude)
    writer.name("name")
    iso2Adapter.toJson(writer, value.name)
    writer.name("region")
    iso2Adapter.toJson(writer, value.region)
    writer.name("subRegion")
    iso2Adapter.toJson(writer, value.subRegion)
    writer.name("x")
    xAdapter.toJson(writer, value.x)
    writer.name("y")
    xAdapter.toJson(writer, value.y)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CountryDto {
    var cities: List<CityDto>? = null
    var flag: String? = null
    // id, x and y start at zero rather than null because the reflective constructor takes them as
    // primitives, which newInstance cannot fill from null.
    var id: Long? = 0L
    var iso2: String? = null
    var iso3: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var name: String? = null
    var region: String? = null
    var subRegion: String? = null
    var x: Float? = 0f
    var y: Float? = 0f
    // Each cleared bit marks a parameter that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            cities = citiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cities", "city",
                reader)
            // Each branch clears the bit numbered like its options index, so bit n stands for
            // constructor parameter n; a repeated key just clears it again and overwrites the
            // earlier value.
            mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
            flag = flagAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
            // A JSON null for any property but flag throws here instead of falling back to a
            // default.
            id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
            iso2 = iso2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("iso2", "iso2", reader)
            mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
            iso3 = iso2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("iso3", "iso3", reader)
            mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
            latitude = iso2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                "latitude", reader)
            mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
            longitude = iso2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                "longitude", reader)
            mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
            name = iso2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
            region = iso2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region",
                reader)
            mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
            subRegion = iso2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("subRegion",
                "subRegion", reader)
            mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
            x = xAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
            mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
            y = xAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
            mask0 = mask0 and (1 shl 11).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all twelve low bits of -1 leaves exactly 0xfffff000. Example: if only "flag" is
    // absent, bit 1 stays set, mask0 is 0xfffff002, and the reflective branch runs.
    if (mask0 == 0xfffff000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return CountryDto(
          cities = cities as List<CityDto>,
          flag = flag,
          id = id as Long,
          iso2 = iso2 as String,
          iso3 = iso3 as String,
          latitude = latitude as String,
          longitude = longitude as String,
          name = name as String,
          region = region as String,
          subRegion = subRegion as String,
          x = x as Float,
          y = y as Float
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CountryDto> = this.constructorRef
          ?: CountryDto::class.java.getDeclaredConstructor(List::class.java, String::class.java,
              Long::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The mask tells the constructor which parameters were absent, so those with declared
      // defaults receive them, and in the example the passed null for flag gives way to its
      // default if it has one; the final null fills the marker slot.
      return localConstructor.newInstance(
          cities,
          flag,
          id,
          iso2,
          iso3,
          latitude,
          longitude,
          name,
          region,
          subRegion,
          x,
          y,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Fixed label naming the target type; 31 is just the builder's starting capacity.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CountryDto").append(')')
    }
}
