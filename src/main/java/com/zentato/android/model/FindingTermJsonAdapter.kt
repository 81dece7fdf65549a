/*
 * Converts FindingTerm to and from a JSON object with the keys id, name, fullName and displayName.
 * fromJson records which defaulted keys it has seen by clearing bits in a mask. When all three are
 * present it calls the normal constructor. Otherwise it passes the mask to the defaults
 * constructor by reflection, so that constructor fills in the missing values. That constructor is
 * looked up once and kept in constructorRef. toJson always writes all four keys.
 */
package com.zentato.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FindingTermJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FindingTerm>() {

  @Volatile
  private var constructorRef: Constructor<FindingTerm>? = null

  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "fullName",
      "displayName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): FindingTerm {
    // The mask starts with every bit set. Bits 1, 2 and 3 stand for name, fullName and
    // displayName, and a set bit means the constructor should use that field's default.
    var mask = -1
    var id: Int? = null
    var name: String? = null
    var fullName: String? = null
    var displayName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          name = stringAdapter.fromJson(reader)
                 ?: throw Util.unexpectedNull("name", "name", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          fullName = stringAdapter.fromJson(reader)
                     ?: throw Util.unexpectedNull("fullName", "fullName", reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          displayName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayName", "displayName",
              reader)
          mask = mask and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Clearing bits 0x2, 0x4 and 0x8 from -1 leaves 0xFFFFFFF1. If only name is missing, the mask
    // is 0xFFFFFFF3 and name defaults to "".
    return if (mask == 0xfffffff1.toInt()) {
      // All parameters present
      FindingTerm(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name as String,
          fullName = fullName as String,
          displayName = displayName as String)
    } else {
      // Reflectively invoke the synthetic defaults constructor with the parameters
      val localConstructor: Constructor<FindingTerm> =
        this.constructorRef ?: FindingTerm::class.java.getDeclaredConstructor(Int::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
      val parameters = arrayOfNulls<Any>(6)
      // id has no default, so a missing id throws here on both paths. An explicit JSON null
      // already threw at the read.
      parameters[0] = id ?: throw Util.missingProperty("id", "id", reader)
      parameters[1] = name
      parameters[2] = fullName
      parameters[3] = displayName
      parameters[4] = mask
      // This last slot fills the marker parameter of the defaults constructor.
      parameters[5] = null
      localConstructor.newInstance(*parameters)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FindingTerm?) {
    // A null value throws IllegalStateException rather than writing a JSON null.
    checkNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)

    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)

    writer.endObject()
  }

  /**
   * The capacity is 21 + 11 + 1 = 33 characters, the exact length of the text built.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("FindingTerm").append(')')
  }
}
