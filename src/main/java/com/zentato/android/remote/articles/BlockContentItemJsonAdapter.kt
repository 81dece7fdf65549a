/*
 * Reads and writes BlockContentItem as a JSON object with the string keys text and acf_fc_layout.
 * Both values go through a single shared string adapter. fromJson clears one mask bit per key
 * found, then builds the object directly when both keys are present, or through a cached
 * reflective constructor otherwise. toJson goes through writeItem.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BlockContentItemJsonAdapter(moshi: Moshi) : JsonAdapter<BlockContentItem>() {
  /**
   * Because text comes first here, bit 0 tracks text and bit 1 tracks acf_fc_layout, the reverse
   * of ArticleTextBlock's adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "acf_fc_layout")

  @Volatile
  private var constructorRef: Constructor<BlockContentItem>? = null

  /**
   * This one adapter decodes and encodes both string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  override fun toJson(writer: JsonWriter, value: BlockContentItem?) {
    writeItem(writer, value)
  }

  override fun fromJson(reader: JsonReader): BlockContentItem {
    reader.beginObject()
    // Starting from -1 treats every parameter as absent until its key is read.
    var mask0 = -1
    var text: String? = null
    var acfFcLayout: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          acfFcLayout = stringAdapter.fromJson(reader)
          if (acfFcLayout == null) {
            // The error reports both the Kotlin property name acfFcLayout and the JSON key
            // acf_fc_layout.
            throw Util.unexpectedNull("acfFcLayout", "acf_fc_layout", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffc only when both keys were read. An empty object {} leaves it at -1
    // and takes the reflective path.
    return if (mask0 == 0xfffffffc.toInt()) {
      // Every parameter was read: call the primary constructor directly
      BlockContentItem(
        text = text!!,
        acfFcLayout = acfFcLayout!!
      )
    } else {
      // At least one parameter absent: reflectively invoke defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BlockContentItem> = this.constructorRef ?:
          BlockContentItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // The arguments follow the constructor's parameter order, then the mask, then a null for the
      // marker slot. Any null string is replaced by its default because its bit is set.
      localConstructor.newInstance(
        text,
        acfFcLayout,
        mask0,
        null
      )
    }
  }

  /**
   * Null input throws. Output always contains text, then acf_fc_layout.
   */
  public fun writeItem(writer: JsonWriter, item: BlockContentItem?): Unit {
    if (item == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, item.text)
    writer.name("acf_fc_layout")
    stringAdapter.toJson(writer, item.acfFcLayout)
    writer.endObject()
  }

  /**
   * A buffer of 38 characters fits GeneratedJsonAdapter(BlockContentItem) exactly.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BlockContentItem").append(')') }
}
