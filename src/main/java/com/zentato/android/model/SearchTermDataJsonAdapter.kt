/*
 * Converts SearchTermData to and from a JSON object holding two arrays of search terms, findings
 * and diagnoses, both handled by one list adapter. Both members are required and non-null: reading
 * fails at once on an explicit null and, after the object ends, on an absent member, while unknown
 * members are skipped.
 */
package com.zentato.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [SearchTermData].
 */
class SearchTermDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchTermData>() {

    /**
     * Index 0 selects findings and index 1 selects diagnoses in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("findings", "diagnoses")

    /**
     * Parameterized as List<SearchTerm>, so each element is converted by whatever adapter Moshi
     * resolves for SearchTerm.
     */
    private val listOfSearchTermAdapter: JsonAdapter<List<SearchTerm>> = moshi.adapter(
            Types.newParameterizedType(
                    List::class.java,
                    SearchTerm::class.java
            ), emptySet(), "findings"
    )

    override fun toJson(writer: JsonWriter, value: SearchTermData?) {
        writeSearchTermData(writer, value)
    }

    fun writeSearchTermData(writer: JsonWriter, value_: SearchTermData?) {
        // A null value cannot be written; wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("findings")
        listOfSearchTermAdapter.toJson(writer, value_.findings)
        writer.name("diagnoses")
        listOfSearchTermAdapter.toJson(writer, value_.diagnoses)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SearchTermData? {
        var findings: List<SearchTerm>? = null
        var diagnoses: List<SearchTerm>? = null
        reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        findings = listOfSearchTermAdapter.fromJson(this)
                        // An explicit JSON null for findings fails here immediately, reporting the
                        // reader's current path.
                        if (findings == null) {
                            throw Util.unexpectedNull("findings", "findings", this)
                        }
                    }
                    1 -> {
                        diagnoses = listOfSearchTermAdapter.fromJson(this)
                        if (diagnoses == null) {
                            throw Util.unexpectedNull("diagnoses", "diagnoses", this)
                        }
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // An absent member is detected only here, after endObject; e.g. {"findings":[]} fails
            // because diagnoses is still null.
            return SearchTermData(
                    findings = findings ?: throw Util.missingProperty("findings", "findings", this),
                    diagnoses = diagnoses ?: throw Util.missingProperty("diagnoses", "diagnoses", this)
            )
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchTermData)"
    }
}
