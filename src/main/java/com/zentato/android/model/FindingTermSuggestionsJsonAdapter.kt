/*
 * Converts FindingTermSuggestions to and from a JSON object with the single key findingMatchList.
 * A missing key leaves bit 0 of the mask set, so the defaults constructor, looked up by reflection
 * and cached, supplies an empty list. When the key is present the list goes to the normal
 * constructor. Each element is handled by the FindingTerm adapter that Moshi returns.
 */
package com.zentato.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FindingTermSuggestionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FindingTermSuggestions>() {

  @Volatile
  private var constructorRef: Constructor<FindingTermSuggestions>? = null

  /**
   * Only findingMatchList is matched. Every other key is skipped with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("findingMatchList")

  private val listOfFindingTermAdapter: JsonAdapter<List<FindingTerm>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, FindingTerm::class.java),
        emptySet(), "findingMatchList")

  override fun fromJson(reader: JsonReader): FindingTermSuggestions {
    var mask = -1
    var findingMatchList: List<FindingTerm>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws here instead of falling back to the empty default.
          findingMatchList = listOfFindingTermAdapter.fromJson(reader)
                             ?: throw Util.unexpectedNull("findingMatchList", "findingMatchList",
              reader)
          // Clearing bit 0 from -1 gives 0xFFFFFFFE, the value checked below.
          mask = mask and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return if (mask == 0xfffffffe.toInt()) {
      // All parameters present
      FindingTermSuggestions(
          findingMatchList = findingMatchList as List<FindingTerm>)
    } else {
      // Reflectively invoke the synthetic defaults constructor with the parameters
      val localConstructor: Constructor<FindingTermSuggestions> =
        this.constructorRef ?: FindingTermSuggestions::class.java.getDeclaredConstructor(List::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      val parameters = arrayOfNulls<Any>(3)
      parameters[0] = findingMatchList
      // With the key absent the mask is still -1, so bit 0 tells the constructor to use
      // emptyList().
      parameters[1] = mask
      parameters[2] = null
      localConstructor.newInstance(*parameters)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FindingTermSuggestions?) {
    checkNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }

    writer.beginObject()
    writer.name("findingMatchList")
    listOfFindingTermAdapter.toJson(writer, value_.findingMatchList)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 22 + 1 = 44 characters.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("FindingTermSuggestions").append(')')
  }
}
