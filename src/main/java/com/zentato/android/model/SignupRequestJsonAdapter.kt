/*
 * Converts SignupRequest to and from an object keyed by "email", "password", "verifyPassword",
 * "eulaAccepted" and "contactInfo". It uses one shared string adapter plus boolean and ContactInfo
 * adapters, all taken from Moshi. Reading stores each value in a nullable local and builds the
 * request only after the loop ends. Because all five fields are required and none has a default,
 * no bitmask or reflective constructor is needed. Writing emits the five keys in the same order.
 */
package com.zentato.android.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated adapter for [SignupRequest].
 */
public class SignupRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignupRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("email",
      "password", "verifyPassword", "eulaAccepted", "contactInfo")

  /**
   * Serves all three string fields: email, password and passwordVerify.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "eulaAccepted")

  private val contactInfoAdapter: JsonAdapter<ContactInfo> =
      moshi.adapter(ContactInfo::class.java, emptySet(), "contactInfo")

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("SignupRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): SignupRequest {
    var email: String? = null
    var password: String? = null
    var passwordVerify: String? = null
    var eulaAccepted: Boolean? = null
    var contactInfo: ContactInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _email = stringAdapter.fromJson(reader)
          if (_email == null) {
            throw Util.unexpectedNull("email", "email", reader)
          }
          email = _email
        }
        1 -> {
          val _password = stringAdapter.fromJson(reader)
          if (_password == null) {
            throw Util.unexpectedNull("password", "password", reader)
          }
          password = _password
        }
        2 -> {
          val _passwordVerify = stringAdapter.fromJson(reader)
          if (_passwordVerify == null) {
            // The error names both the property passwordVerify and the key verifyPassword, since
            // the two differ.
            throw Util.unexpectedNull("passwordVerify", "verifyPassword", reader)
          }
          passwordVerify = _passwordVerify
        }
        3 -> {
          val _eulaAccepted = booleanAdapter.fromJson(reader)
          if (_eulaAccepted == null) {
            throw Util.unexpectedNull("eulaAccepted", "eulaAccepted", reader)
          }
          eulaAccepted = _eulaAccepted
        }
        4 -> {
          val _contactInfo = contactInfoAdapter.fromJson(reader)
          if (_contactInfo == null) {
            throw Util.unexpectedNull("contactInfo", "contactInfo", reader)
          }
          contactInfo = _contactInfo
        }
        -1 -> {
          // Unknown keys go here and are dropped. A repeated known key keeps its last value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that was never seen leaves its local null and throws here. An empty object fails on
    // email first, because the checks run in argument order.
    return SignupRequest(
        email = email ?: throw Util.missingProperty("email", "email",
            reader),
        password = password ?: throw Util.missingProperty("password", "password",
            reader),
        passwordVerify = passwordVerify ?: throw Util.missingProperty("passwordVerify", "verifyPassword",
            reader),
        eulaAccepted = eulaAccepted ?: throw Util.missingProperty("eulaAccepted", "eulaAccepted",
            reader),
        contactInfo = contactInfo ?: throw Util.missingProperty("contactInfo", "contactInfo",
            reader)
    )
  }

  /**
   * A null request throws. The fields read below cannot be null, because every property is
   * non-null.
   */
  override fun toJson(writer: JsonWriter, value_: SignupRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("verifyPassword")
    stringAdapter.toJson(writer, value_.passwordVerify)
    writer.name("eulaAccepted")
    booleanAdapter.toJson(writer, value_.eulaAccepted)
    writer.name("contactInfo")
    contactInfoAdapter.toJson(writer, value_.contactInfo)
    writer.endObject()
  }
}
