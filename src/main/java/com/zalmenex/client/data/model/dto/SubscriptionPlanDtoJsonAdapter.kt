/*
 * Converts between JSON objects and SubscriptionPlanDto using Moshi. Fields can arrive in any
 * order, and unknown names are ignored. fromJson stores each field in a local variable and rejects
 * an explicit null for any non-null field. It also records in a bit mask which of the three
 * parameters with defaults were read. If all three appeared, it calls the constructor directly;
 * otherwise it calls Kotlin's synthetic defaults constructor through reflection, cached in
 * constructorRef. toJson writes all nine properties in a fixed order.
 */
package com.zalmenex.client.data.model.dto

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionPlanDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionPlanDto>() {
  /**
   * The order of these names sets the indexes that selectName returns, and both the when branches
   * and the mask bits in fromJson depend on it, so adding or reordering a name means updating
   * both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "productType",
      "productCode", "productName", "shortDescription", "longDescription", "priceRegular",
      "billingCycle", "noteInfo")

  /**
   * One adapter serves every non-null String field (id, productType, productCode, productName); a
   * null it returns is turned into an unexpectedNull error in fromJson.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Both nullable description fields share this adapter, and a JSON null is stored as null without
   * error.
   */
  private val shortDescriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "shortDescription")

  private val priceRegularAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "priceRegular")

  private val billingCycleAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "billingCycle")

  private val noteInfoAdapter: JsonAdapter<NoteInfoDto?> = moshi.adapter(NoteInfoDto::class.java,
      emptySet(), "noteInfo")

  @Volatile
  private var constructorRef: Constructor<SubscriptionPlanDto>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): SubscriptionPlanDto {
    // Locals start as null so that, after the loop, an absent field can be told apart from one
    // that was read.
    var id: String? = null
    var productType: String? = null
    var productCode: String? = null
    var productName: String? = null
    var shortDescription: String? = null
    var longDescription: String? = null
    var priceRegular: Float? = null
    var billingCycle: Int? = null
    var noteInfo: NoteInfoDto? = null
    // Each cleared bit marks a parameter with a default value that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> productType = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType",
            "productType", reader)
        2 -> productCode = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCode",
            "productCode", reader)
        3 -> productName = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName",
            "productName", reader)
        4 -> {
          shortDescription = shortDescriptionAdapter.fromJson(reader)
          // Clears bit 4, which is shortDescription's position in the parameter list; an explicit
          // JSON null also clears it, so null is passed rather than the default.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          longDescription = shortDescriptionAdapter.fromJson(reader)
          // Clears bit 5 for longDescription; for example, -1 and 0xffffffdf leaves every bit set
          // except the one worth 32.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> priceRegular = priceRegularAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "priceRegular", "priceRegular", reader)
        7 -> billingCycle = billingCycleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "billingCycle", "billingCycle", reader)
        8 -> {
          noteInfo = noteInfoAdapter.fromJson(reader)
          // Clears bit 8, noteInfo's parameter position.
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
    // 0xfffffecf has only bits 4, 5 and 8 cleared, so equality means all three defaulted fields
    // were present. Example: JSON with shortDescription but neither other defaulted field leaves
    // the mask at 0xffffffef. That fails this test, and on the reflective path bits 5 and 8 tell
    // the constructor to use its defaults for longDescription and noteInfo.
    if (mask0 == 0xfffffecf.toInt()) {
      // All parameters with default values are present.
      return SubscriptionPlanDto(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          productType = productType ?: throw Util.missingProperty("productType", "productType",
              reader),
          productCode = productCode ?: throw Util.missingProperty("productCode", "productCode",
              reader),
          productName = productName ?: throw Util.missingProperty("productName", "productName",
              reader),
          shortDescription = shortDescription,
          longDescription = longDescription,
          priceRegular = priceRegular ?: throw Util.missingProperty("priceRegular", "priceRegular",
              reader),
          billingCycle = billingCycle ?: throw Util.missingProperty("billingCycle", "billingCycle",
              reader),
          noteInfo = noteInfo,
      )
    } else {
      // Use the synthetic defaults constructor so missing values take their defaults.
      val localConstructor: Constructor<SubscriptionPlanDto> = this.constructorRef
          ?: SubscriptionPlanDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          NoteInfoDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the declared parameter order, then the mask, then the marker slot;
      // required fields still throw missingProperty before any instance is built.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          productType ?: throw Util.missingProperty("productType", "productType", reader),
          productCode ?: throw Util.missingProperty("productCode", "productCode", reader),
          productName ?: throw Util.missingProperty("productName", "productName", reader),
          shortDescription,
          longDescription,
          priceRegular ?: throw Util.missingProperty("priceRegular", "priceRegular", reader),
          billingCycle ?: throw Util.missingProperty("billingCycle", "billingCycle", reader),
          noteInfo,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Whether null optional fields appear in the output depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: SubscriptionPlanDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("productType")
    idAdapter.toJson(writer, value_.productType)
    writer.name("productCode")
    idAdapter.toJson(writer, value_.productCode)
    writer.name("productName")
    idAdapter.toJson(writer, value_.productName)
    writer.name("shortDescription")
    shortDescriptionAdapter.toJson(writer, value_.shortDescription)
    writer.name("longDescription")
    shortDescriptionAdapter.toJson(writer, value_.longDescription)
    writer.name("priceRegular")
    priceRegularAdapter.toJson(writer, value_.priceRegular)
    writer.name("billingCycle")
    billingCycleAdapter.toJson(writer, value_.billingCycle)
    writer.name("noteInfo")
    noteInfoAdapter.toJson(writer, value_.noteInfo)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SubscriptionPlanDto").append(')') }
}
