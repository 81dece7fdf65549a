/*
 * Holds the signup payload, where every field is non-null and the passwordVerify property is
 * stored under the key "verifyPassword". adapter() builds its converter from a new builder chain
 * on each call.
 */
package com.zentato.android.model

import app.reflect.g_2
import app.reflect.h_2
import app.reflect.i_2
import app.reflect.t_2

@i_2(generateAdapter = true)
class SignupRequest(
    @g_2(name = "email")
    val email: String,
    @g_2(name = "password")
    val password: String,
    @g_2(name = "verifyPassword")
    val passwordVerify: String,
    @g_2(name = "eulaAccepted")
    val eulaAccepted: Boolean,
    @g_2(name = "contactInfo")
    val contactInfo: ContactInfo,
) {
  companion object {
    fun adapter(): h_2<SignupRequest> {
      return t_2.b_2()
        .d()
        .c(SignupRequest::class.java)
    }
  }
}
