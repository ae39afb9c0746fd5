/*
 * Moshi adapter for AppSettingResultDto in which only lastChange has a default, so a single mask
 * bit, bit 0, decides the construction path. When lastChange is present the constructor is called
 * directly. When it is missing, the defaults constructor is looked up once, cached in the volatile
 * field and invoked reflectively. ipInfo and appSettings are handled by the nested adapters and
 * stay null when absent.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppSettingResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AppSettingResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lastChange", "ipInfo",
      "appSettings")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "lastChange")

  private val ipInfoDtoAdapter: JsonAdapter<IpInfoDto?> =
      moshi.adapter(IpInfoDto::class.java, emptySet(), "ipInfo")

  private val appSettingDtoAdapter: JsonAdapter<AppSettingDto?> =
      moshi.adapter(AppSettingDto::class.java, emptySet(), "appSettings")

  @Volatile
  private var cachedConstructor: Constructor<AppSettingResultDto>? = null

  override fun fromJson(reader: JsonReader): AppSettingResultDto {
    var mask0 = -1

    var lastChange: Long? = null
    var ipInfo: IpInfoDto? = null
    var appSettings: AppSettingDto? = null
    // The 0L placeholder lets the reflective path unbox into the primitive long parameter even
    // when the key is absent.
    lastChange = 0L
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for lastChange throws here instead of falling back to 0.
          lastChange = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChange",
              "lastChange", reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> ipInfo = ipInfoDtoAdapter.fromJson(reader)
        2 -> appSettings = appSettingDtoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example, {"ipInfo":null} leaves mask0 at -1, not 0xFFFFFFFE, so the reflective branch
    // runs and lastChange takes its default of 0.
    return if (mask0 == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are non-null, actual parameters are available
      AppSettingResultDto(
        lastChange as Long,
        ipInfo,
        appSettings,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AppSettingResultDto> = cachedConstructor ?:
          AppSettingResultDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          IpInfoDto::class.java, AppSettingDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      // Passes the three values, then the mask whose set bit 0 selects the lastChange default,
      // then null for the marker parameter.
      localConstructor.newInstance(
          lastChange,
          ipInfo,
          appSettings,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AppSettingResultDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastChange")
    longAdapter.toJson(writer, value.lastChange)
    writer.name("ipInfo")
    ipInfoDtoAdapter.toJson(writer, value.ipInfo)
    writer.name("appSettings")
    appSettingDtoAdapter.toJson(writer, value.appSettings)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AppSettingResultDto").append(')') }
}
