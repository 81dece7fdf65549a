package com.zentato.android.remote.articles

import app.json.b_2
import qc.c1_2
import app.reflect.h_2
import app.reflect.m_2
import app.reflect.q_2
import app.reflect.t_2
import java.lang.reflect.Constructor

class AboutItemJsonAdapter(
  moshi: t_2
) : h_2<AboutItem>() {
  private val options: m_2.b_2 = m_2.b_2.a("href")

  private val stringAdapter: h_2<String> = moshi.f(String::class.java, c1_2.d(),
      "href")

  @Volatile
  private var constructor: Constructor<AboutItem>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AboutItem").append(')') }

  override fun c(reader: m_2): AboutItem {
    var href: String? = null
    var mask0 = -1
    reader.b()
    while (reader.i()) {
      when (reader.I(options)) {
        0 -> {
          href = stringAdapter.c(reader) ?: throw b_2.x("href", "href", reader)
          mask0 = mask0 and 0x0000_0001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.K()
          reader.M()
        }
      }
    }

    reader.f()
    if (mask0 == 0x00000001.inv()) {
      return AboutItem(
        href = href!!
      )
    } else {
      val localConstructor = this.constructor
      return if (localConstructor == null) {
        val constructor = AboutItem::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, b_2.c)
        this.constructor = constructor
        constructor.newInstance(href, mask0, null)
      } else {
        localConstructor.newInstance(href, mask0, null)
      }
    }
  }

  override fun g(writer: q_2, value: AboutItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.b()
    writer.l("href")
    stringAdapter.g(writer, value.href)
    writer.i()
  }
}
