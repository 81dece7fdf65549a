/*
 * Converts a Finding to and from a JSON object, following the same pattern as DiagnosisJsonAdapter
 * with a third, Boolean field. On read, keys may arrive in any order and the last occurrence of a
 * key wins. On write, it always emits required, findingId and confidence in that order.
 */
package com.zentato.android.remote.recentItems

import app.json.b_2
import java.io.IOException
import app.reflect.h_2
import app.reflect.m_2
import app.reflect.q_2
import app.reflect.t_2

class FindingJsonAdapter(
    moshi: t_2
) : h_2<Finding>() {
    /**
     * Indexes 0, 1 and 2 in c match this order; -1 is any other name, whose value is passed over.
     */
    private val options: m_2.b_2 = m_2.b_2.a("required", "findingId", "confidence")

    private val booleanAdapter: h_2<Boolean> =
        moshi.f(Boolean::class.java, setOf<Nothing?>(), "required")

    private val intAdapter: h_2<Int> =
        moshi.f(Int::class.java, setOf<Nothing?>(), "findingId")

    private val floatAdapter: h_2<Float> =
        moshi.f(Float::class.java, setOf<Nothing?>(), "confidence")

    /**
     * Capacity 29 matches GeneratedJsonAdapter(Finding): 21 prefix characters, 7 for the name and
     * 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(29) {
            append("GeneratedJsonAdapter(").append("Finding").append(')')
        }

    override fun c(reader: m_2): Finding {
        var required: Boolean? = null
        var findingId: Int? = null
        var confidence: Float? = null
        reader.b()
        while (reader.i()) {
            when (reader.I(options)) {
                0 -> {
                    // A present key with a null value is rejected at once; false is a valid value
                    // and is kept.
                    required =
                        booleanAdapter.c(reader)
                            ?: throw b_2.x("required", "required", reader)
                }

                1 -> {
                    findingId =
                        intAdapter.c(reader)
                            ?: throw b_2.x("findingId", "findingId", reader)
                }

                2 -> {
                    confidence =
                        floatAdapter.c(reader)
                            ?: throw b_2.x("confidence", "confidence", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.K()
                    reader.M()
                }
            }
        }
        reader.f()
        // All three fields are required, so any key still unseen after the loop makes the matching
        // b_2.o call raise, checked in field order.
        return Finding(
            required = required
                ?: throw b_2.o("required", "required", reader),
            findingId = findingId
                ?: throw b_2.o("findingId", "findingId", reader),
            confidence = confidence
                ?: throw b_2.o("confidence", "confidence", reader)
        )
    }

    @Throws(IOException::class)
    override fun g(writer: q_2, value_: Finding?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every field, including a false required flag, so the output always carries all
        // three keys.
        writer.b()
        writer.l("required")
        booleanAdapter.g(writer, value_.required)
        writer.l("findingId")
        intAdapter.g(writer, value_.findingId)
        writer.l("confidence")
        floatAdapter.g(writer, value_.confidence)
        writer.i()
    }
}
