/*
 * Converts UserDto to and from JSON objects by streaming each key through per-type adapters taken
 * from the Moshi instance. fromJson matches keys against a fixed options table and stores the
 * values in locals. It records in a bitmask which defaulted properties were seen. It then builds
 * the object with the plain constructor, or, when some defaulted key was absent, through a
 * reflective constructor that is looked up once and cached. toJson writes all seven keys in a
 * fixed order.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(names = arrayOf("DEPRECATION", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "FunctionName", "LocalVariableName", "RedundantModalityModifier"))
class UserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserDto>() {
  /**
   * The position of each key here is the index selectName returns, so the order must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "has_password",
      "email_verified", "is_premium", "premium_expire", "created_at")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "email")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "hasPassword")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "emailVerified")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "premiumExpireAt")

  @Volatile
  private var cachedConstructor: Constructor<UserDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UserDto)"

  @Suppress(names = arrayOf("UNCHECKED_CAST", "USELESS_CAST"))
  override fun fromJson(reader: JsonReader): UserDto {
    var id: Long? = 0L
    var email: String? = null
    var hasPassword: Boolean? = false
    var emailVerified: Boolean? = null
    var isPremium: Boolean? = null
    var premiumExpireAt: Long? = null
    var createAt: Long? = null
    var index: Int = 0
    // Starts with every bit set. Bits 0 to 3 are cleared as id, email, has_password and
    // email_verified are read, and any bit still set tells the constructor to use that property's
    // default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      index = reader.selectName(options)
      when (index) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null field fails at once instead of falling back to the default.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

          mask0 = mask0 and 1.inv()
        }
        1 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)

          mask0 = mask0 and 2.inv()
        }
        2 -> {
          hasPassword = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPassword",
              "has_password", reader)

          mask0 = mask0 and 4.inv()
        }
        3 -> {
          emailVerified = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          // is_premium and premium_expire have no defaults, so they take no mask bit and stay null
          // when absent.
          isPremium = nullableBooleanAdapter.fromJson(reader)
        }
        5 -> {
          premiumExpireAt = nullableLongAdapter.fromJson(reader)
        }
        6 -> {
          createAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createAt",
              "created_at", reader)

        }
        else -> {
          // Unknown name, skip it.
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff0 only when all four defaulted keys were read, i.e. -1 with 1, 2, 4
    // and 8 masked out. A body like {"created_at": 5} keeps the mask at -1 and takes the
    // reflective path, where id, email, hasPassword and emailVerified get their declared defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserDto(
        id = id as Long,
        email = email as String,
        hasPassword = hasPassword as Boolean,
        emailVerified = emailVerified,
        isPremium = isPremium,
        premiumExpireAt = premiumExpireAt,
        createAt = createAt ?: throw Util.missingProperty("createAt", "created_at", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (has DefaultConstructorMarker last param)
      val localConstructor: Constructor<UserDto> = this.cachedConstructor ?:
          UserDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
      // The trailing mask selects which arguments are replaced by defaults, so locals for absent
      // keys are ignored there; createAt must still be present or missingProperty is thrown.
      return localConstructor.newInstance(
        /* p0 = */ id,
        /* p1 = */ email,
        /* p2 = */ hasPassword,
        /* p3 = */ emailVerified,
        /* p4 = */ isPremium,
        /* p5 = */ premiumExpireAt,
        /* p6 = */ createAt ?: throw Util.missingProperty("createAt", "created_at", reader),
        /* p7 = */ mask0,
        /* p8 = */ null
      )
    }
  }

  @Suppress(names = arrayOf("UNCHECKED_CAST", "USELESS_CAST", "RedundantIsInstance",
      "RedundantUnitOrAny"))
  /**
   * A null value is rejected; callers needing null output must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: UserDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("has_password")
    booleanAdapter.toJson(writer, value_.hasPassword)
    writer.name("email_verified")
    nullableBooleanAdapter.toJson(writer, value_.emailVerified)
    writer.name("is_premium")
    nullableBooleanAdapter.toJson(writer, value_.isPremium)
    writer.name("premium_expire")
    nullableLongAdapter.toJson(writer, value_.premiumExpireAt)
    writer.name("created_at")
    longAdapter.toJson(writer, value_.createAt)
    writer.endObject()
  }
}
