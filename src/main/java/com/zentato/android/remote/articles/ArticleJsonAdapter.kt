package com.zentato.android.remote.articles

import app.json.b_2
import qc.c1_2
import app.reflect.h_2
import app.reflect.m_2
import app.reflect.q_2
import app.reflect.t_2
import java.lang.reflect.Constructor

class ArticleJsonAdapter(
  moshi: t_2
) : h_2<Article>() {
  private val options: m_2.b_2 = m_2.b_2.a("_embedded",
      "custom_fields", "id", "title", "excerpt", "date", "hasImage")

  private val embeddedAdapter: h_2<Embedded?> = moshi.f(Embedded::class.java,
      c1_2.d(), "embedded")

  private val customFieldsAdapter: h_2<CustomFields> = moshi.f(CustomFields::class.java,
      c1_2.d(), "custom_fields")

  private val intAdapter: h_2<Int> = moshi.f(Int::class.javaPrimitiveType, c1_2.d(),
      "id")

  private val titleAdapter: h_2<Title> = moshi.f(Title::class.java,
      c1_2.d(), "title")

  private val excerptAdapter: h_2<Excerpt> = moshi.f(Excerpt::class.java,
      c1_2.d(), "excerpt")

  private val stringAdapter: h_2<String> = moshi.f(String::class.java, c1_2.d(),
      "date")

  private val booleanAdapter: h_2<Boolean> = moshi.f(Boolean::class.javaPrimitiveType,
      c1_2.d(), "hasImage")

  @Volatile
  private var constructor: Constructor<Article>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Article").append(')') }

  override fun c(reader: m_2): Article {
    var embedded: Embedded? = null
    var customFields: CustomFields? = null
    var id: Int? = 0
    var mask0 = -1
    var title: Title? = null
    var excerpt: Excerpt? = null
    var date: String? = null
    var hasImage: Boolean? = false
    reader.b()
    while (reader.i()) {
      when (reader.I(options)) {
        0 -> embedded = embeddedAdapter.c(reader)
        1 -> {
          customFields = customFieldsAdapter.c(reader) ?: throw b_2.x("custom_fields",
              "custom_fields", reader)
        }
        2 -> {
          id = intAdapter.c(reader) ?: throw b_2.x("id", "id", reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          title = titleAdapter.c(reader) ?: throw b_2.x("title", "title", reader)
        }
        4 -> {
          excerpt = excerptAdapter.c(reader) ?: throw b_2.x("excerpt", "excerpt", reader)
        }
        5 -> {
          date = stringAdapter.c(reader) ?: throw b_2.x("date", "date", reader)
        }
        6 -> {
          hasImage = booleanAdapter.c(reader) ?: throw b_2.x("hasImage", "hasImage",
              reader)
          mask0 = mask0 and 0x0000_0040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.K()
          reader.M()
        }
      }
    }

    reader.f()
    if (mask0 == 0x00000044.inv()) {
      return Article(
        embedded = embedded,
        custom_fields = customFields ?: throw b_2.o("custom_fields", "custom_fields",
            reader),
        id = id!!,
        title = title ?: throw b_2.o("title", "title", reader),
        excerpt = excerpt ?: throw b_2.o("excerpt", "excerpt", reader),
        date = date ?: throw b_2.o("date", "date", reader),
        hasImage = hasImage!!
      )
    } else {
      val localConstructor = this.constructor
      return if (localConstructor == null) {
        val constructor = Article::class.java.getDeclaredConstructor(Embedded::class.java,
            CustomFields::class.java, Int::class.javaPrimitiveType, Title::class.java,
            Excerpt::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            b_2.c)
        this.constructor = constructor
        constructor.newInstance(
            embedded,
            customFields ?: throw b_2.o("custom_fields", "custom_fields", reader),
            id,
            title ?: throw b_2.o("title", "title", reader),
            excerpt ?: throw b_2.o("excerpt", "excerpt", reader),
            date ?: throw b_2.o("date", "date", reader),
            hasImage,
            mask0,
            null
        )
      } else {
        localConstructor.newInstance(
            embedded,
            customFields ?: throw b_2.o("custom_fields", "custom_fields", reader),
            id,
            title ?: throw b_2.o("title", "title", reader),
            excerpt ?: throw b_2.o("excerpt", "excerpt", reader),
            date ?: throw b_2.o("date", "date", reader),
            hasImage,
            mask0,
            null
        )
      }
    }
  }

  override fun g(writer: q_2, value: Article?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.b()
    writer.l("_embedded")
    embeddedAdapter.g(writer, value.embedded)
    writer.l("custom_fields")
    customFieldsAdapter.g(writer, value.custom_fields)
    writer.l("id")
    intAdapter.g(writer, value.id)
    writer.l("title")
    titleAdapter.g(writer, value.title)
    writer.l("excerpt")
    excerptAdapter.g(writer, value.excerpt)
    writer.l("date")
    stringAdapter.g(writer, value.date)
    writer.l("hasImage")
    booleanAdapter.g(writer, value.hasImage)
    writer.i()
  }
}
