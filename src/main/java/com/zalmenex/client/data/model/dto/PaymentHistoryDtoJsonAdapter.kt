/*
 * Reads and writes PaymentHistoryDto as a nine-key JSON object, sharing adapters by value type.
 * stringAdapter handles the two required strings and nullableStringAdapter handles status, orderId
 * and currency, with separate adapters for the nested PackageChargeDto, the two Long fields and
 * the Float. fromJson collects values into locals and records in mask0 which of the seven
 * defaulted parameters appeared. It uses the plain constructor when all seven did, and otherwise
 * the reflective defaults constructor cached in constructorRef.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PaymentHistoryDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentHistoryDto>() {
  /**
   * Indices 0 to 8 match the when branches in fromJson and the constructor parameter order, so for
   * the defaulted keys 2 to 8, index n is also mask bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "typePurchased",
      "packageCharge", "status", "orderId", "paymentDate", "createdAt", "totalCharge", "currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val packageChargeAdapter: JsonAdapter<PackageChargeDto?> =
      moshi.adapter(PackageChargeDto::class.java, emptySet(), "packageCharge")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "paymentDate")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "totalCharge")

  /**
   * Filled on the first reflective parse. The type list below must mirror PaymentHistoryDto's nine
   * parameters in order, then the Int mask and the marker, so adding, removing or reordering a
   * field means editing that list too.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentHistoryDto>? = null

  /**
   * All nine keys are written in a fixed order. Nullable fields go out as JSON null, which the
   * writer's serializeNulls setting may drop.
   */
  override fun toJson(writer: JsonWriter, value: PaymentHistoryDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("typePurchased")
    stringAdapter.toJson(writer, value.typePurchased)
    writer.name("packageCharge")
    packageChargeAdapter.toJson(writer, value.packageCharge)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("orderId")
    nullableStringAdapter.toJson(writer, value.orderId)
    writer.name("paymentDate")
    nullableLongAdapter.toJson(writer, value.paymentDate)
    writer.name("createdAt")
    nullableLongAdapter.toJson(writer, value.createdAt)
    writer.name("totalCharge")
    nullableFloatAdapter.toJson(writer, value.totalCharge)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentHistoryDto {
    var result: PaymentHistoryDto? = null
    // null default values for nullable parameters
    var packageCharge: PackageChargeDto? = null
    var status: String? = null
    var orderId: String? = null
    var paymentDate: Long? = null
    var createdAt: Long? = null
    var totalCharge: Float? = null
    var currency: String? = null
    // Starts with every bit set. Each optional branch clears its own bit, from 2 for packageCharge
    // up to 8 for currency, even when the value read is JSON null.
    var mask0 = -1
    var id: String? = null
    var typePurchased: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id and typePurchased stay outside the mask because they have no default, and a JSON null
        // for either fails at once through unexpectedNull.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> typePurchased = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typePurchased", "typePurchased", reader)
        2 -> {
          // packageCharge
          packageCharge = packageChargeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // status
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // orderId
          orderId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // paymentDate
          paymentDate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // createdAt
          createdAt = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // totalCharge
          totalCharge = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // currency
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe03 is -1 with bits 2 to 8 cleared. Example: an object with only id, typePurchased
    // and status clears just bit 3, leaving 0xfffffff7. The reflective path then runs and the six
    // unseen fields take their declared null default.
    if (mask0 == 0xfffffe03.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PaymentHistoryDto(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          typePurchased = typePurchased ?: throw Util.missingProperty("typePurchased",
              "typePurchased", reader),
          packageCharge = packageCharge,
          status = status,
          orderId = orderId,
          paymentDate = paymentDate,
          createdAt = createdAt,
          totalCharge = totalCharge,
          currency = currency
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PaymentHistoryDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, PackageChargeDto::class.java, String::class.java, String::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, Float::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Arguments follow the constructor order, then mask0 and null for the marker.
      // missingProperty fires here if a required key never appeared.
      result = localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          typePurchased ?: throw Util.missingProperty("typePurchased", "typePurchased", reader),
          packageCharge,
          status,
          orderId,
          paymentDate,
          createdAt,
          totalCharge,
          currency,
          mask0,
          null
      )
    }
    return result
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PaymentHistoryDto").append(')') }
}
