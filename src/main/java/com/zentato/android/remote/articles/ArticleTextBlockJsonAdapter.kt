/*
 * Converts ArticleTextBlock objects to and from JSON objects with the keys acf_fc_layout and text.
 * fromJson walks the object's names and reads each known string through one shared string adapter.
 * It records in a bit mask which keys appeared, and that mask picks the constructor. toJson hands
 * off to writeBlock, which always writes both keys in a fixed order.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ArticleTextBlockJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleTextBlock>() {
  /**
   * selectName returns 0 for acf_fc_layout, 1 for text and -1 for any other name, so the when
   * branches below rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("acf_fc_layout", "text")

  /**
   * This is filled on the first read that lacks a key, so the reflective lookup runs once. If two
   * threads race, both only repeat the lookup and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleTextBlock>? = null

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "acf_fc_layout")

  override fun toJson(writer: JsonWriter, value: ArticleTextBlock?) {
    writeBlock(writer, value)
  }

  override fun fromJson(reader: JsonReader): ArticleTextBlock {
    reader.beginObject()
    // The mask starts with every bit set. Each key found clears its bit, so a bit still set marks
    // a parameter that should take its default.
    var mask0 = -1
    var acfFcLayout: String? = null
    var text: String? = null
    while (reader.hasNext()) {
      // If a key repeats in the input, the later value overwrites the earlier one and clears the
      // same bit again.
      when (reader.selectName(options)) {
        0 -> {
          acfFcLayout = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected, while a missing key is allowed and falls back to
          // the default.
          if (acfFcLayout == null) {
            throw Util.unexpectedNull("acf_fc_layout", "acf_fc_layout", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          text = stringAdapter.fromJson(reader)
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, even a nested object or array, so unknown keys
          // never shift the reader.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With bits 0 and 1 cleared, -1 becomes 0xfffffffc, which means both strings were read and are
    // non-null.
    return if (mask0 == 0xfffffffc.toInt()) {
      // Every parameter was read: call the primary constructor directly
      ArticleTextBlock(
        acfFcLayout = acfFcLayout!!,
        text = text!!
      )
    } else {
      // At least one parameter absent: reflectively invoke defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ArticleTextBlock> = this.constructorRef ?:
          ArticleTextBlock::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // The mask tells this constructor which arguments to default. For example, 0xfffffffe means
      // only acf_fc_layout was read, so text is defaulted. The trailing null fills the marker
      // slot.
      localConstructor.newInstance(
        acfFcLayout,
        text,
        mask0,
        null
      )
    }
  }

  /**
   * A null block throws instead of being written as JSON null. Fields are written in declaration
   * order, not in the order they were read.
   */
  public fun writeBlock(writer: JsonWriter, block: ArticleTextBlock?): Unit {
    if (block == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("acf_fc_layout")
    stringAdapter.toJson(writer, block.acfFcLayout)
    writer.name("text")
    stringAdapter.toJson(writer, block.text)
    writer.endObject()
  }

  /**
   * The capacity of 38 is exactly the length of GeneratedJsonAdapter(ArticleTextBlock).
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ArticleTextBlock").append(')') }
}
