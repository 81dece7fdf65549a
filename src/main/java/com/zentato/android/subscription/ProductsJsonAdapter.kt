/*
 * Converts Products to and from JSON objects with Moshi's streaming reader and writer. fromJson
 * reads each recognised key into a local variable and records in a bit mask which defaulted
 * properties were present. It then builds the object through the primary constructor when all of
 * them appeared. Otherwise it uses the reflective defaults constructor cached in constructorRef,
 * so absent keys take their declared defaults. toJson always writes all seven keys in a fixed
 * order.
 */
package com.zentato.android.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zentato.android.remote.subscriptions.Entitlement
import java.lang.reflect.Constructor

class ProductsJsonAdapter(moshi: Moshi) : JsonAdapter<Products>() {
  /**
   * The order of these names gives the indexes that fromJson's when branches on: 0 is id through 6
   * is entitlements, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of( "id",
      "google-sku",
      "name",
      "description",
      "type",
      "rank",
      "entitlements")

  /**
   * One nullable String adapter serves all five string properties, which is why id, sku, name,
   * description and type share it.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rank")

  private val entitlementsAdapter: JsonAdapter<List<Entitlement>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Entitlement::class.java),
      emptySet(), "entitlements")

  /**
   * Volatile so that a constructor found by one thread is seen by others. Two threads racing only
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Products>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Products").append(')')
  }

  override fun fromJson(reader: JsonReader): Products {
    var id: String? = null
    var sku: String? = null
    var name: String? = null
    var description: String? = null
    var type: String? = null
    var rank: Int? = null
    var entitlements: List<Entitlement>? = null
    // One bit per parameter with a default value; a cleared bit means the value was read from JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        // sku has no default value in Products, so reading it clears no mask bit and bit 1 stays
        // set.
        1 -> sku = stringAdapter.fromJson(reader)
        2 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          rank = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        // An explicit JSON null for entitlements fails here. A missing key is caught later by
        // missingProperty.
        6 -> entitlements = entitlementsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("entitlements", "entitlements", reader)
        -1 -> {
          // Unknown keys come back as -1, and both the name and its value must be skipped to reach
          // the next property.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0, 2, 3, 4 and 5 (1+4+8+16+32 = 61) are the defaulted properties. Clearing all of them
    // from -1 gives -62, while bit 1 for sku is never cleared.
    if (mask0 == -62) {
      // Every defaulted property was present, so the primary constructor can be used
      return Products(id, sku, name, description, type, rank,
          entitlements ?: throw Util.missingProperty("entitlements", "entitlements", reader))
    }
    // The signature is the seven properties followed by an Int mask and the marker type, which is
    // the shape of Kotlin's synthetic defaults constructor. The reflective lookup runs only until
    // constructorRef is set.
    val localConstructor: Constructor<Products> = this.constructorRef
        ?: Products::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Set bits tell the constructor which defaults to apply. For example, JSON without "rank"
    // leaves 0x20 set, so rank becomes -1. The trailing null fills the marker parameter.
    return localConstructor.newInstance(id, sku, name, description, type, rank,
        entitlements ?: throw Util.missingProperty("entitlements", "entitlements", reader),
        mask0, null)
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Products?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("google-sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("rank")
    integerAdapter.toJson(writer, value_.rank)
    writer.name("entitlements")
    entitlementsAdapter.toJson(writer, value_.entitlements)
    writer.endObject()
  }
}
