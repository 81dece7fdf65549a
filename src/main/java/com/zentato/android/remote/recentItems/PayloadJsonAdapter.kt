/*
 * Converts a Payload to and from a JSON object with six keys, handing each value to an adapter
 * taken once from the Moshi instance passed in. Reading matches each key against the options
 * table, keeps the last value seen for each key, and builds the Payload only after the object
 * closes. Writing emits every key in a fixed order. Only moduleId is required: a JSON null or a
 * missing key for it throws, while the other five stay null when absent.
 */
package com.zentato.android.remote.recentItems

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PayloadJsonAdapter(
    moshi: Moshi
): JsonAdapter<Payload>() {
    /**
     * Positions here are the indexes selectName returns, so the branches in fromJson depend on
     * this order; for example "moduleId" matches index 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "age",
        "sex",
        "moduleId",
        "diagnosisId",
        "findings",
        "diagnoses"
    )

    /**
     * Also used for diagnosisId, since both are nullable Int values.
     */
    private val ageAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "age")
    private val sexAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "sex")
    private val moduleIdAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "moduleId")
    private val findingsAdapter = moshi.adapter<List<Finding>>(Types.newParameterizedType(List::class.java, Finding::class.java), emptySet(), "findings")
    private val diagnosesAdapter = moshi
        .adapter<List<Diagnosis>>(Types.newParameterizedType(List::class.java, Diagnosis::class.java), emptySet(), "diagnoses")

    /**
     * Entry point for writing Payload.
     */
    override fun toJson(writer: JsonWriter, value: Payload?) {
        writePayload(writer, value)
    }

    override fun fromJson(reader: JsonReader): Payload {
        reader.beginObject()
        var age: Int? = null
        var sex: String? = null
        var moduleId: Int? = null
        var diagnosisId: Int? = null
        var findings: List<Finding>? = null
        var diagnoses: List<Diagnosis>? = null
        while(reader.hasNext()){
            // Unknown keys return -1 and are skipped together with their values, so extra fields
            // in the payload are ignored.
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    age = this.ageAdapter.fromJson(reader)
                }
                1 -> {
                    sex = this.sexAdapter.fromJson(reader)
                }
                2 -> {
                    moduleId = this.moduleIdAdapter.fromJson(reader)
                    // Rejects an explicit null for moduleId as soon as it is read, before the
                    // missing-key check that runs after the loop.
                    if (moduleId == null) { throw Util.unexpectedNull("moduleId",
                        "moduleId", reader) }
                }
                3 -> {
                    diagnosisId = this.ageAdapter.fromJson(reader)
                }
                4 -> {
                    findings = this.findingsAdapter.fromJson(reader)
                }
                5 -> {
                    diagnoses = this.diagnosesAdapter.fromJson(reader)
                }
                else -> {
                    // intentionally unhandled cases.
                }
            }
        }
        reader.endObject()
        // Reached when the key never appeared, because moduleId has no default value.
        if (moduleId == null) {
            throw Util.missingProperty("moduleId", "moduleId", reader)
        }
        return Payload(age, sex,
            moduleId,
            diagnosisId, findings, diagnoses)
    }

    fun writePayload(writer: JsonWriter, value_: Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in the same order as options, and nullable fields are handed to
            // their adapters even when they are null.
            writer.beginObject()
            writer.name("age")
            this.ageAdapter.toJson(writer, value_.age)
            writer.name("sex")
            this.sexAdapter.toJson(writer, value_.sex)
            writer.name("moduleId")
            this.moduleIdAdapter.toJson(writer, value_.moduleId)
            writer.name("diagnosisId")
            this.ageAdapter.toJson(writer, value_.diagnosisId)
            writer.name("findings")
            this.findingsAdapter.toJson(writer, value_.findings)
            writer.name("diagnoses")
            this.diagnosesAdapter.toJson(writer, value_.diagnoses)
            writer.endObject()
        }
    }

    override fun toString(): String {
        val typeName = "Payload"
        // A capacity of 29 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 7
        // for "Payload" and 1 for ')'.
        return StringBuilder(29).append("GeneratedJsonAdapter(").append(typeName).append(')').toString()
    }
}
