/*
 * Converts InquiryHolder to and from a JSON object with two list keys, delegating each list to an
 * element adapter taken from Moshi. fromJson tracks which keys it saw in a bit mask to choose
 * between the plain constructor and a cached reflective one that fills in defaults; toJson always
 * writes both keys.
 */
package com.zentato.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InquiryHolderJsonAdapter(moshi: Moshi) : JsonAdapter<InquiryHolder>() {
    private val options: JsonReader.Options = JsonReader.Options.of("inquiryHolderList",
            "certificateContactFields")

    private val listOfInquiryAdapter: JsonAdapter<List<Inquiry>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Inquiry::class.java), emptySet(), "inquiries")

    private val listOfContactFieldAdapter: JsonAdapter<List<ContactField>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ContactField::class.java), emptySet(), "certificateContactFields")

    @Volatile
    private var constructorRef: Constructor<InquiryHolder>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"InquiryHolder"})"

    override fun fromJson(reader: JsonReader): InquiryHolder? {
        reader.beginObject()
        var inquiries: List<Inquiry>? = null
        var certificateContactFields: List<ContactField>? = null
        // All bits start set; reading inquiryHolderList clears bit 0 and reading
        // certificateContactFields clears bit 1, so a bit that is still set marks a parameter left
        // to its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present but holds null throws, naming both the property and
                    // its JSON key.
                    inquiries = listOfInquiryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inquiries",
                            "inquiryHolderList", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    certificateContactFields = listOfContactFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "certificateContactFields",
                            "certificateContactFields", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared. If only inquiryHolderList arrived, mask0 is
        // 0xfffffffe and the reflective path runs instead.
        return if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            InquiryHolder(inquiries as List<Inquiry>, certificateContactFields as List<ContactField>)
        } else {
            // This constructor takes the mask and a marker so that InquiryHolder substitutes
            // defaults for every parameter whose bit is set; it is looked up once and then cached.
            val localConstructor: Constructor<InquiryHolder> = this.constructorRef ?: InquiryHolder::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(inquiries, certificateContactFields, mask0, null)
        }
    }

    /**
     * A null value throws; wrap the adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: InquiryHolder?): Unit = (value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")).let { objectToJson ->
        writer.beginObject()
        writer.name("inquiryHolderList")
        listOfInquiryAdapter.toJson(writer, objectToJson.inquiries)
        writer.name("certificateContactFields")
        listOfContactFieldAdapter.toJson(writer, objectToJson.certificateContactFields)
        writer.endObject()
    }
}
