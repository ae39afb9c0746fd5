/*
 * Reads and writes PackageChargeDto as a JSON object with keys "_id" and "productName", through
 * Moshi adapters built once per instance. fromJson gathers the known values into locals and
 * records in a bit mask which defaulted parameters appeared. It then calls either the plain
 * constructor or, by reflection, the Kotlin defaults constructor, which is cached in
 * constructorRef.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PackageChargeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PackageChargeDto>() {
  /**
   * Index order drives the when branches in fromJson: 0 is "_id", which maps to the id property,
   * and 1 is "productName". Any other key gives -1 and is skipped together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "productName")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val productNameAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "productName")

  @Volatile
  private var constructorRef: Constructor<PackageChargeDto>? = null

  override fun toJson(writer: JsonWriter, value: PackageChargeDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    idAdapter.toJson(writer, value.id)
    writer.name("productName")
    productNameAdapter.toJson(writer, value.productName)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PackageChargeDto {
    var result: PackageChargeDto? = null
    // null default values for nullable parameters
    var id: String? = null
    var productName: String? = null
    // Every bit starts set, and a set bit tells the defaults constructor to use that parameter's
    // default. Bit 1, productName's position, is cleared once the key is seen, even when its value
    // is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> // _id
            id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> {
          // productName
          productName = productNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"_id":"a","productName":"b"} leaves 0xfffffffd, so the plain constructor runs.
    // {"_id":"a"} leaves -1, so the reflective call with bit 1 still set lets productName take its
    // declared default.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PackageChargeDto(
          id = id ?: throw Util.missingProperty("id", "_id", reader),
          productName = productName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PackageChargeDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      result = localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "_id", reader),
          productName,
          mask0,
          null
      )
    }
    return result
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PackageChargeDto").append(')') }
}
