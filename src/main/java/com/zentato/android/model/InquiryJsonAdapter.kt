/*
 * Converts Inquiry to and from a flat JSON object of twelve keys, some of whose JSON names differ
 * from the property names (inquiryId for id, applicationAnswerName for application,
 * outcomeAnswerName for outcome). Value conversion goes to adapters obtained from Moshi, with one
 * Int adapter and one list adapter each serving several fields. fromJson requires inquiryId and
 * records every other key it sees in a bit mask. It then calls the primary constructor, or, when
 * any key was absent, a cached reflective constructor that applies Inquiry's defaults. toJson
 * writes all twelve keys.
 */
package com.zentato.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zentato.android.model.Inquiry.Application
import com.zentato.android.model.Inquiry.Outcome
import java.lang.reflect.Constructor
import java.util.Date

internal class InquiryJsonAdapter(moshi: Moshi) : JsonAdapter<Inquiry>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inquiryId", "eventId", "clientId", "inquiryTypeId",
            "inquiryTypeLabel",
            "searchQuery", "firstTime", "lastTime", "applicationAnswerName", "outcomeAnswerName", "findingNames",
            "diagnosisNames")

    /**
     * Shared by id, clientId and inquiryTypeId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "eventId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "inquiryTypeLabel")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "firstTime")
    private val nullableApplicationAdapter: JsonAdapter<Application?> = moshi.adapter(Application::class.java,
            emptySet(), "application")

    private val nullableOutcomeAdapter: JsonAdapter<Outcome?> = moshi.adapter(Outcome::class.java, emptySet(),
            "outcome")

    /**
     * The element type is String, so one adapter serves both findingNames and diagnosisNames.
     */
    private val listOfNullableStringAdapter: JsonAdapter<List<String?>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "findingNames")

    @Volatile
    private var constructorRef: Constructor<Inquiry>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Inquiry)"

    override fun fromJson(reader: JsonReader): Inquiry? = reader.run {
        beginObject()
        var id: Int? = null
        // These three start at 0 rather than null because reflection passes them to primitive
        // constructor parameters even when their key is absent, and unboxing null there would
        // fail; the set mask bit makes Inquiry use its own default instead.
        var eventId: Long? = 0L
        var clientId: Int? = 0
        var inquiryTypeId: Int? = 0
        var inquiryTypeLabel: String? = null
        var searchQuery: String? = null
        var firstTime: Date? = null
        var lastTime: Date? = null
        var application: Application? = null
        var outcome: Outcome? = null
        var findingNames: List<String?>? = null
        var diagnosisNames: List<String?>? = null
        // Bit n stands for constructor parameter n: bit 0 is id and is never cleared, while bits 1
        // to 11 are cleared as eventId through diagnosisNames are read.
        var mask0 = -1
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> {
                    // id has no mask bit because it has no default; its absence is caught after
                    // the loop.
                    id = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "inquiryId",
                            this)
                }
                1 -> {
                    eventId = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("eventId",
                            "eventId", this)
                    // Clears bit 1, the mask position of eventId, the second constructor
                    // parameter.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    clientId = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("clientId",
                            "clientId", this)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    inquiryTypeId = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("inquiryTypeId",
                            "inquiryTypeId", this)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // An explicit JSON null is accepted and still clears the bit, so the property
                    // becomes null rather than taking its default.
                    inquiryTypeLabel = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    searchQuery = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    firstTime = nullableDateAdapter.fromJson(this)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    lastTime = nullableDateAdapter.fromJson(this)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    application = nullableApplicationAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    outcome = nullableOutcomeAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // Unlike the string fields, a null list is rejected, even though its elements
                    // may be null.
                    findingNames = listOfNullableStringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "findingNames", "findingNames", this)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    diagnosisNames = listOfNullableStringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "diagnosisNames", "diagnosisNames", this)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        endObject()
        // 0xfffff001 means bits 1 to 11 were all cleared, so every key was present. For example, a
        // missing searchQuery leaves bit 5 set, giving 0xfffff021 and the reflective branch.
        if (mask0 == 0xfffff001.toInt()) {
            // Both branches throw missingProperty when inquiryId never appeared.
            id ?: throw Util.missingProperty("id", "inquiryId", this)
            @Suppress("UNCHECKED_CAST")
            return@run Inquiry(
                    id,
                    eventId!!,
                    clientId!!,
                    inquiryTypeId!!,
                    inquiryTypeLabel,
                    searchQuery,
                    firstTime,
                    lastTime,
                    application,
                    outcome,
                    findingNames as List<String>,
                    diagnosisNames as List<String>
            )
        } else {
            // The signature mirrors the primary constructor plus a trailing Int mask and a marker.
            // The first lookup is cached in constructorRef, and concurrent first calls may each
            // perform it.
            val localConstructor: Constructor<Inquiry> = this@InquiryJsonAdapter.constructorRef
                    ?: Inquiry::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Date::class.java,
                    Date::class.java, Application::class.java, Outcome::class.java, List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@InquiryJsonAdapter.constructorRef = it }
            // Absent fields are passed as their initial values; Inquiry ignores them for every
            // parameter whose mask bit is still set.
            val result = localConstructor.newInstance(id ?: throw Util.missingProperty("id", "inquiryId", this), eventId,
                    clientId, inquiryTypeId, inquiryTypeLabel, searchQuery, firstTime, lastTime, application, outcome,
                    findingNames, diagnosisNames, mask0, null)
            return@run result
        }
    }

    /**
     * A null value throws; wrap the adapter with nullSafe() to write nulls. Keys are written under
     * the same JSON names listed in options.
     */
    override fun toJson(writer: JsonWriter, value: Inquiry?): Unit = (value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")).let { objectToJson ->
        writer.beginObject()
        writer.name("inquiryId")
        intAdapter.toJson(writer, objectToJson.id)
        writer.name("eventId")
        longAdapter.toJson(writer, objectToJson.eventId)
        writer.name("clientId")
        intAdapter.toJson(writer, objectToJson.clientId)
        writer.name("inquiryTypeId")
        intAdapter.toJson(writer, objectToJson.inquiryTypeId)
        writer.name("inquiryTypeLabel")
        nullableStringAdapter.toJson(writer, objectToJson.inquiryTypeLabel)
        writer.name("searchQuery")
        nullableStringAdapter.toJson(writer, objectToJson.searchQuery)
        writer.name("firstTime")
        nullableDateAdapter.toJson(writer, objectToJson.firstTime)
        writer.name("lastTime")
        nullableDateAdapter.toJson(writer, objectToJson.lastTime)
        writer.name("applicationAnswerName")
        nullableApplicationAdapter.toJson(writer, objectToJson.application)
        writer.name("outcomeAnswerName")
        nullableOutcomeAdapter.toJson(writer, objectToJson.outcome)
        writer.name("findingNames")
        listOfNullableStringAdapter.toJson(writer, objectToJson.findingNames)
        writer.name("diagnosisNames")
        listOfNullableStringAdapter.toJson(writer, objectToJson.diagnosisNames)
        writer.endObject()
    }
}
