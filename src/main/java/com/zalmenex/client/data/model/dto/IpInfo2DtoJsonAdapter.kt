/*
 * Reads and writes IpInfo2Dto as a JSON object of ten string keys, using a single String adapter
 * for every field. fromJson starts all locals at null, fills the ones whose keys appear and passes
 * them to the constructor by name. Nothing is required, so no read fails for a missing key. toJson
 * always writes all ten names in the same order as the options list.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IpInfo2DtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IpInfo2Dto>() {

    /**
     * The position of each name here is the index that fromJson matches, so inserting or
     * reordering a key means renumbering the branches from 0 to 9.
     */
    private val options = JsonReader.Options.of(
        "city",
        "country",
        "hostname",
        "ip",
        "loc",
        "org",
        "postal",
        "readme",
        "region",
        "timezone"
    )

    /**
     * Typed as nullable because values read through it go straight into nullable fields and null
     * fields are passed to it when writing.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "city")

    override fun toJson(writer: JsonWriter, value: IpInfo2Dto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("hostname")
        stringAdapter.toJson(writer, value.hostname)
        writer.name("ip")
        stringAdapter.toJson(writer, value.ip)
        writer.name("loc")
        stringAdapter.toJson(writer, value.loc)
        writer.name("org")
        stringAdapter.toJson(writer, value.org)
        writer.name("postal")
        stringAdapter.toJson(writer, value.postal)
        writer.name("readme")
        stringAdapter.toJson(writer, value.readme)
        writer.name("region")
        stringAdapter.toJson(writer, value.region)
        writer.name("timezone")
        stringAdapter.toJson(writer, value.timezone)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): IpInfo2Dto {
        var city: String? = null
        var country: String? = null
        var hostname: String? = null
        var ip: String? = null
        var loc: String? = null
        var org: String? = null
        var postal: String? = null
        var readme: String? = null
        var region: String? = null
        var timezone: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values; if a key repeats, the last
            // value wins.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }

                0 -> city = stringAdapter.fromJson(reader)
                1 -> country = stringAdapter.fromJson(reader)
                2 -> hostname = stringAdapter.fromJson(reader)
                3 -> ip = stringAdapter.fromJson(reader)
                4 -> loc = stringAdapter.fromJson(reader)
                5 -> org = stringAdapter.fromJson(reader)
                6 -> postal = stringAdapter.fromJson(reader)
                7 -> readme = stringAdapter.fromJson(reader)
                8 -> region = stringAdapter.fromJson(reader)
                9 -> timezone = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Named arguments tie each local to its field; since every argument has the same type, a
        // positional slip would still compile.
        return IpInfo2Dto(
            city = city,
            country = country,
            hostname = hostname,
            ip = ip,
            loc = loc,
            org = org,
            postal = postal,
            readme = readme,
            region = region,
            timezone = timezone
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(IpInfo2Dto)"
}
