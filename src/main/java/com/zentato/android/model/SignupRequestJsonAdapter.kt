/*
 * Converts SignupRequest to and from an object keyed by "email", "password", "verifyPassword",
 * "eulaAccepted" and "contactInfo". It uses one shared string adapter plus boolean and ContactInfo
 * adapters, all taken from t_2. Reading stores each value in a nullable local and builds the
 * request only after the loop ends. Because all five fields are required and none has a default,
 * no bitmask or reflective constructor is needed. Writing emits the five keys in the same order.
 */
package com.zentato.android.model

import app.json.b_2
import qc.c1_2
import app.reflect.h_2
import app.reflect.m_2
import app.reflect.q_2
import app.reflect.t_2

/**
 * Generated adapter for [SignupRequest].
 */
public class SignupRequestJsonAdapter(
    moshi: t_2,
) : h_2<SignupRequest>() {

  private val options: m_2.b_2 = m_2.b_2.a("email",
      "password", "verifyPassword", "eulaAccepted", "contactInfo")

  /**
   * Serves all three string fields: email, password and passwordVerify.
   */
  private val stringAdapter: h_2<String> = moshi.f(String::class.java, c1_2.d(),
      "email")

  private val booleanAdapter: h_2<Boolean> =
      moshi.f(Boolean::class.javaPrimitiveType, c1_2.d(), "eulaAccepted")

  private val contactInfoAdapter: h_2<ContactInfo> =
      moshi.f(ContactInfo::class.java, c1_2.d(), "contactInfo")

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("SignupRequest").append(')')
  }

  override fun c(reader: m_2): SignupRequest {
    var email: String? = null
    var password: String? = null
    var passwordVerify: String? = null
    var eulaAccepted: Boolean? = null
    var contactInfo: ContactInfo? = null
    reader.b()
    while (reader.i()) {
      when (reader.I(options)) {
        0 -> {
          val _email = stringAdapter.c(reader)
          if (_email == null) {
            throw b_2.x("email", "email", reader)
          }
          email = _email
        }
        1 -> {
          val _password = stringAdapter.c(reader)
          if (_password == null) {
            throw b_2.x("password", "password", reader)
          }
          password = _password
        }
        2 -> {
          val _passwordVerify = stringAdapter.c(reader)
          if (_passwordVerify == null) {
            // The error names both the property passwordVerify and the key verifyPassword, since
            // the two differ.
            throw b_2.x("passwordVerify", "verifyPassword", reader)
          }
          passwordVerify = _passwordVerify
        }
        3 -> {
          val _eulaAccepted = booleanAdapter.c(reader)
          if (_eulaAccepted == null) {
            throw b_2.x("eulaAccepted", "eulaAccepted", reader)
          }
          eulaAccepted = _eulaAccepted
        }
        4 -> {
          val _contactInfo = contactInfoAdapter.c(reader)
          if (_contactInfo == null) {
            throw b_2.x("contactInfo", "contactInfo", reader)
          }
          contactInfo = _contactInfo
        }
        -1 -> {
          // Unknown keys go here and are dropped. A repeated known key keeps its last value.
          reader.K()
          reader.M()
        }
      }
    }
    reader.f()
    // Any key that was never seen leaves its local null and throws here. An empty object fails on
    // email first, because the checks run in argument order.
    return SignupRequest(
        email = email ?: throw b_2.o("email", "email",
            reader),
        password = password ?: throw b_2.o("password", "password",
            reader),
        passwordVerify = passwordVerify ?: throw b_2.o("passwordVerify", "verifyPassword",
            reader),
        eulaAccepted = eulaAccepted ?: throw b_2.o("eulaAccepted", "eulaAccepted",
            reader),
        contactInfo = contactInfo ?: throw b_2.o("contactInfo", "contactInfo",
            reader)
    )
  }

  /**
   * A null request throws. The fields read below cannot be null, because every property is
   * non-null.
   */
  override fun g(writer: q_2, value_: SignupRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.l("email")
    stringAdapter.g(writer, value_.email)
    writer.l("password")
    stringAdapter.g(writer, value_.password)
    writer.l("verifyPassword")
    stringAdapter.g(writer, value_.passwordVerify)
    writer.l("eulaAccepted")
    booleanAdapter.g(writer, value_.eulaAccepted)
    writer.l("contactInfo")
    contactInfoAdapter.g(writer, value_.contactInfo)
    writer.i()
  }
}
