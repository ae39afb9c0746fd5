/*
 * Reads and writes CertificateDto as a JSON object by matching its keys against a fixed name table
 * and passing each value to a per-property delegate adapter obtained from Moshi at construction.
 * fromJson collects values into locals and builds the object only after the closing brace is
 * consumed, while toJson emits the same seven keys in table order. The delegates are created once
 * and reused on every call.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CertificateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CertificateDto>() {
  /**
   * Index order here must match the when branches in fromJson: selectName returns the position of
   * the matched key, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connectionDetails", "server", "sessionId", "dns", "isPremiumExpired", "Interface", "Peer")

  /**
   * The last argument only labels the lookup in error messages; the JSON key connectionDetails
   * feeds the ovpnConfigDto property.
   */
  val ovpnConfigDtoAdapter: JsonAdapter<OVPNConfigDto?> = moshi.adapter(OVPNConfigDto::class.java, emptySet(), "ovpnConfigDto")

  val serverAdapter: JsonAdapter<ServerDto?> = moshi.adapter(ServerDto::class.java, emptySet(), "server")

  val sessionIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sessionId")

  val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "dns")

  val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPremiumExpired")

  val wgInterfaceAdapter : JsonAdapter<WgInterfaceDto?> = moshi.adapter(WgInterfaceDto::class.java, emptySet(), "wgInterface")

  val wgPeerAdapter : JsonAdapter<WgPeerDto?> = moshi.adapter(WgPeerDto::class.java, emptySet(), "wgPeer")

  /**
   * An empty object yields a CertificateDto with every property null; if a key appears twice, the
   * later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): CertificateDto {
    var ovpnConfigDto: OVPNConfigDto? = null
    var server: ServerDto? = null
    var sessionId: String? = null
    var dns: List<String>? = null
    var isPremiumExpired: Boolean? = null
    var wgInterface : WgInterfaceDto? = null
    var wgPeer : WgPeerDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ovpnConfigDto = ovpnConfigDtoAdapter.fromJson(reader)
        1 -> server = serverAdapter.fromJson(reader)
        2 -> sessionId = sessionIdAdapter.fromJson(reader)
        3 -> dns = listOfStringAdapter.fromJson(reader)
        4 -> isPremiumExpired = nullableBooleanAdapter.fromJson(reader)
        5 -> wgInterface = wgInterfaceAdapter.fromJson(reader)
        6 -> wgPeer = wgPeerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return CertificateDto(
        ovpnConfigDto = ovpnConfigDto,
        server = server,
        sessionId = sessionId,
        dns = dns,
        isPremiumExpired = isPremiumExpired,
        wgInterface = wgInterface,
        wgPeer = wgPeer
    )
  }

  /**
   * A null object throws rather than being written; null property values are still handed to the
   * writer, whose serializeNulls setting decides whether their names appear.
   */
  override fun toJson(writer: JsonWriter, value_: CertificateDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connectionDetails")
    ovpnConfigDtoAdapter.toJson(writer, value_.ovpnConfigDto)
    writer.name("server")
    serverAdapter.toJson(writer, value_.server)
    writer.name("sessionId")
    sessionIdAdapter.toJson(writer, value_.sessionId)
    writer.name("dns")
    listOfStringAdapter.toJson(writer, value_.dns)
    writer.name("isPremiumExpired")
    nullableBooleanAdapter.toJson(writer, value_.isPremiumExpired)
    writer.name("Interface")
    wgInterfaceAdapter.toJson(writer, value_.wgInterface)
    writer.name("Peer")
    wgPeerAdapter.toJson(writer, value_.wgPeer)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CertificateDto)"
}
