/*
 * Converts MultiHopLocationDto to and from JSON with Moshi. No parameter has a default value, so
 * fromJson collects the three keys into locals and calls the constructor directly. serverId may be
 * absent or null, while country and city are required.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiHopLocationDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MultiHopLocationDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serverId", "country", "city")

  private val serverIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "serverId")

  private val countryAdapter: JsonAdapter<CountryDto> = moshi.adapter(CountryDto::class.java,
      emptySet(), "country")

  private val cityAdapter: JsonAdapter<CityDto> = moshi.adapter(CityDto::class.java, emptySet(),
      "city")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MultiHopLocationDto").append(')') }

  public override fun fromJson(reader: JsonReader): MultiHopLocationDto {
    var serverId: Long? = null
    var country: CountryDto? = null
    var city: CityDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check and no missing-key check, so an absent key and a JSON null both
          // leave serverId null.
          serverId = serverIdAdapter.fromJson(reader)
        }
        1 -> {
          // A JSON null for country or city throws at once, naming the property and its JSON key.
          country = countryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country",
              reader)
        }
        2 -> {
          city = cityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Country is checked before city, so an object missing both keys reports country.
    return MultiHopLocationDto(
      serverId = serverId,
      country = country ?: throw Util.missingProperty("country", "country", reader),
      city = city ?: throw Util.missingProperty("city", "city", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: MultiHopLocationDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serverId")
    serverIdAdapter.toJson(writer, value.serverId)
    writer.name("country")
    countryAdapter.toJson(writer, value.country)
    writer.name("city")
    cityAdapter.toJson(writer, value.city)
    writer.endObject()
  }
}
