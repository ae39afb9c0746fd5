/*
 * Moshi adapter for AppSettingDto. Both of its properties are nullable and have no defaults, so
 * fromJson needs no bit mask or reflective constructor. It reads the two keys in any order, skips
 * any others and calls the constructor directly. toJson writes both keys and passes nulls through
 * to the nested adapters.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppSettingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AppSettingDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "forceUpdateVersions",
        "vpn",
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "forceUpdateVersions",
        )

    /**
     * The vpn object is decoded by whatever adapter Moshi supplies for VpnSettingDto.
     */
    private val nullableVpnSettingDtoAdapter: JsonAdapter<VpnSettingDto?> =
        moshi.adapter(VpnSettingDto::class.java, emptySet(), "vpnSettingDto")

    override fun fromJson(reader: JsonReader): AppSettingDto {
        // An absent key leaves its value null, the same as an explicit JSON null, so the two cases
        // cannot be told apart after parsing.
        var forceUpdateVersions: List<String>? = null
        var vpnSettingDto: VpnSettingDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> forceUpdateVersions = nullableListOfStringAdapter.fromJson(reader)
                1 -> vpnSettingDto = nullableVpnSettingDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AppSettingDto(
            forceUpdateVersions = forceUpdateVersions,
            vpnSettingDto = vpnSettingDto,
        )
    }

    override fun toJson(writer: JsonWriter, value: AppSettingDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forceUpdateVersions")
        nullableListOfStringAdapter.toJson(writer, value.forceUpdateVersions)
        writer.name("vpn")
        nullableVpnSettingDtoAdapter.toJson(writer, value.vpnSettingDto)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppSettingDto)"
}
