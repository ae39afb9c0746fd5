/*
 * Converts OVPNConfigDto to and from JSON and maps its twenty-one properties to the hyphenated
 * keys the DTO declares. fromJson reads one key at a time and uses options to turn each name into
 * an index. It then dispatches to one of three shared adapters: stringAdapter for most fields,
 * remoteAdapter for the server list and integerAdapter for reneg-sec. Every field is optional, so
 * absent keys and JSON nulls both end as null, and the DTO is built without any required-property
 * checks. toJson writes all keys in the same order as options.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OVPNConfigDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OVPNConfigDto>() {
  /**
   * Name positions must match the when branches in fromJson (dev is 0, requestId is 20), so
   * inserting a key anywhere but the end shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dev", "proto", "remote",
      "remote-random", "cipher", "auth", "auth-nocache", "tls-version-min", "tls-cipher",
      "resolv-retry", "remote-cert-tls", "nobind", "persist-key", "mute-replay-warnings", "verb",
      "reneg-sec", "ca", "cert", "key", "tls-crypt", "requestId")

  /**
   * One adapter serves all nineteen String fields, and Moshi's String adapter decodes a JSON null
   * to null instead of failing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dev")

  /**
   * Built from a parameterized List<String> type so that Moshi picks its collection adapter. A
   * JSON array of strings becomes the list that buildConfig expands into remote lines.
   */
  private val remoteAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "remote")

  /**
   * javaObjectType selects the boxed Integer adapter, so reneg-sec may be null, matching the Int?
   * property.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "renegSec")

  /**
   * Rejects a null DTO outright, so callers that may pass null need the nullSafe() wrapper named
   * in the message.
   */
  override fun toJson(writer: JsonWriter, value_: OVPNConfigDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are passed on as nulls, and whether their keys then appear depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("dev")
    stringAdapter.toJson(writer, value_.dev)
    writer.name("proto")
    stringAdapter.toJson(writer, value_.proto)
    writer.name("remote")
    remoteAdapter.toJson(writer, value_.remote)
    writer.name("remote-random")
    stringAdapter.toJson(writer, value_.remoteRandom)
    writer.name("cipher")
    stringAdapter.toJson(writer, value_.cipher)
    writer.name("auth")
    stringAdapter.toJson(writer, value_.auth)
    writer.name("auth-nocache")
    stringAdapter.toJson(writer, value_.authNocache)
    writer.name("tls-version-min")
    stringAdapter.toJson(writer, value_.tlsVersionMin)
    writer.name("tls-cipher")
    stringAdapter.toJson(writer, value_.tlsCipher)
    writer.name("resolv-retry")
    stringAdapter.toJson(writer, value_.resolvRetry)
    writer.name("remote-cert-tls")
    stringAdapter.toJson(writer, value_.remoteCertTls)
    writer.name("nobind")
    stringAdapter.toJson(writer, value_.noBind)
    writer.name("persist-key")
    stringAdapter.toJson(writer, value_.persistKey)
    writer.name("mute-replay-warnings")
    stringAdapter.toJson(writer, value_.muteReplayWarnings)
    writer.name("verb")
    stringAdapter.toJson(writer, value_.verb)
    writer.name("reneg-sec")
    integerAdapter.toJson(writer, value_.renegSec)
    writer.name("ca")
    stringAdapter.toJson(writer, value_.ca)
    writer.name("cert")
    stringAdapter.toJson(writer, value_.certificate)
    writer.name("key")
    stringAdapter.toJson(writer, value_.privateRsaKey)
    writer.name("tls-crypt")
    stringAdapter.toJson(writer, value_.tlsCrypt)
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OVPNConfigDto {
    // Every local starts as null, so a key missing from the input leaves that property null in the
    // result, and a key seen twice keeps its last value.
    var dev: String? = null
    var proto: String? = null
    var remote: List<String>? = null
    var remoteRandom: String? = null
    var cipher: String? = null
    var auth: String? = null
    var authNocache: String? = null
    var tlsVersionMin: String? = null
    var tlsCipher: String? = null
    var resolvRetry: String? = null
    var remoteCertTls: String? = null
    var noBind: String? = null
    var persistKey: String? = null
    var muteReplayWarnings: String? = null
    var verb: String? = null
    var renegSec: Int? = null
    var ca: String? = null
    var certificate: String? = null
    var privateRsaKey: String? = null
    var tlsCrypt: String? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dev = stringAdapter.fromJson(reader)
        }
        1 -> {
          proto = stringAdapter.fromJson(reader)
        }
        2 -> {
          // The whole array is decoded in one call, so a value that is neither an array nor null
          // makes the read fail instead of being skipped.
          remote = remoteAdapter.fromJson(reader)
        }
        3 -> {
          remoteRandom = stringAdapter.fromJson(reader)
        }
        4 -> {
          cipher = stringAdapter.fromJson(reader)
        }
        5 -> {
          auth = stringAdapter.fromJson(reader)
        }
        6 -> {
          authNocache = stringAdapter.fromJson(reader)
        }
        7 -> {
          tlsVersionMin = stringAdapter.fromJson(reader)
        }
        8 -> {
          tlsCipher = stringAdapter.fromJson(reader)
        }
        9 -> {
          resolvRetry = stringAdapter.fromJson(reader)
        }
        10 -> {
          remoteCertTls = stringAdapter.fromJson(reader)
        }
        11 -> {
          noBind = stringAdapter.fromJson(reader)
        }
        12 -> {
          persistKey = stringAdapter.fromJson(reader)
        }
        13 -> {
          muteReplayWarnings = stringAdapter.fromJson(reader)
        }
        14 -> {
          verb = stringAdapter.fromJson(reader)
        }
        15 -> {
          renegSec = integerAdapter.fromJson(reader)
        }
        16 -> {
          ca = stringAdapter.fromJson(reader)
        }
        17 -> {
          certificate = stringAdapter.fromJson(reader)
        }
        18 -> {
          privateRsaKey = stringAdapter.fromJson(reader)
        }
        19 -> {
          tlsCrypt = stringAdapter.fromJson(reader)
        }
        20 -> {
          requestId = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key and skipValue drops its value, nested objects and
          // arrays included, so extra keys do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OVPNConfigDto(
        dev = dev,
        proto = proto,
        remote = remote,
        remoteRandom = remoteRandom,
        cipher = cipher,
        auth = auth,
        authNocache = authNocache,
        tlsVersionMin = tlsVersionMin,
        tlsCipher = tlsCipher,
        resolvRetry = resolvRetry,
        remoteCertTls = remoteCertTls,
        noBind = noBind,
        persistKey = persistKey,
        muteReplayWarnings = muteReplayWarnings,
        verb = verb,
        renegSec = renegSec,
        ca = ca,
        certificate = certificate,
        privateRsaKey = privateRsaKey,
        tlsCrypt = tlsCrypt,
        requestId = requestId
    )
  }

  /**
   * The 38 passed to buildString is only the builder's starting capacity, and the output is
   * GeneratedJsonAdapter(OVPNConfigDto) either way.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OVPNConfigDto").append(')')
  }
}
