/*
 * Converts MapDataDto to and from JSON with Moshi. fromJson reads the four keys into locals,
 * rejects an explicit null for any of them, and records in a bit mask which of the three defaulted
 * lists appeared. Once the object ends, a missing clientCountryDetail throws. If all three lists
 * were present, the primary constructor is called. Otherwise a reflected, cached defaults
 * constructor fills the absent lists with their defaults. toJson writes all four keys in a fixed
 * order.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MapDataDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MapDataDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("availableCountries",
      "clientCountryDetail", "recommendedCountries", "staticServers")

  /**
   * Used for both availableCountries and recommendedCountries, which share the List<CountryDto>
   * type.
   */
  private val countriesAdapter: JsonAdapter<List<CountryDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, CountryDto::class.java),
      emptySet(), "countries")

  private val clientCountryDetailAdapter: JsonAdapter<CountryDto> = moshi.adapter(CountryDto::class.java,
      emptySet(), "clientCountryDetail")

  private val staticServersAdapter: JsonAdapter<List<StaticServerDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, StaticServerDto::class.java),
      emptySet(), "staticServers")

  /**
   * Looked up on the first object that lacks a list key and reused afterwards; volatile so other
   * threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<MapDataDto>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MapDataDto").append(')') }

  public override fun fromJson(reader: JsonReader): MapDataDto {
    var countries: List<CountryDto>? = null
    var clientCountryDetail: CountryDto? = null
    var recommendedCountries: List<CountryDto>? = null
    var staticServers: List<StaticServerDto>? = null
    // Bits 0, 2 and 3 track availableCountries, recommendedCountries and staticServers; bit 1 is
    // never cleared because clientCountryDetail has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike a missing key, an explicit null here throws at once rather than falling back to
          // the empty-list default.
          countries = countriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countries",
              "availableCountries", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          clientCountryDetail = clientCountryDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientCountryDetail",
              "clientCountryDetail", reader)
        }
        2 -> {
          recommendedCountries = countriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendedCountries",
              "recommendedCountries", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          staticServers = staticServersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("staticServers",
              "staticServers", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff2 has bits 0, 2 and 3 cleared and bit 1 still set, so it matches only when all
    // three lists were read. Example: an object holding only clientCountryDetail leaves mask0 at
    // -1, so the reflective path runs and every list defaults to empty.
    return if (mask0 == 0xfffffff2.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      MapDataDto(
        countries = countries as List<CountryDto>,
        clientCountryDetail = clientCountryDetail ?: throw
            Util.missingProperty("clientCountryDetail", "clientCountryDetail", reader),
        recommendedCountries = recommendedCountries as List<CountryDto>,
        staticServers = staticServers as List<StaticServerDto>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<MapDataDto> = this.constructorRef ?:
          MapDataDto::class.java.getDeclaredConstructor(List::class.java, CountryDto::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The missing-property check is repeated here so that the required clientCountryDetail is
      // enforced on both paths.
      localConstructor.newInstance(
        countries,
        clientCountryDetail ?: throw Util.missingProperty("clientCountryDetail", "clientCountryDetail",
            reader),
        recommendedCountries,
        staticServers,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: MapDataDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableCountries")
    countriesAdapter.toJson(writer, value.countries)
    writer.name("clientCountryDetail")
    clientCountryDetailAdapter.toJson(writer, value.clientCountryDetail)
    writer.name("recommendedCountries")
    countriesAdapter.toJson(writer, value.recommendedCountries)
    writer.name("staticServers")
    staticServersAdapter.toJson(writer, value.staticServers)
    writer.endObject()
  }
}
