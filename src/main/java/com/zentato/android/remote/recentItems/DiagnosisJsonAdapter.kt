/*
 * Converts a Diagnosis to and from a JSON object. On read, keys may come in any order, and each
 * field is kept in a nullable local until the loop ends, so a repeated key keeps its last value.
 * On write, it always emits diagnosisId and then confidence.
 */
package com.zentato.android.remote.recentItems

import app.json.b_2
import java.io.IOException
import app.reflect.h_2
import app.reflect.m_2
import app.reflect.q_2
import app.reflect.t_2

class DiagnosisJsonAdapter(
    moshi: t_2
) : h_2<Diagnosis>() {
    /**
     * The branch numbers in c follow this name order, 0 for diagnosisId and 1 for confidence; -1
     * covers any other name.
     */
    private val options: m_2.b_2 = m_2.b_2.a("diagnosisId", "confidence")

    private val intAdapter: h_2<Int> =
        moshi.f(Int::class.java, setOf<Nothing?>(), "diagnosisId")

    private val floatAdapter: h_2<Float> =
        moshi.f(Float::class.java, setOf<Nothing?>(), "confidence")

    /**
     * Capacity 31 is the exact length of GeneratedJsonAdapter(Diagnosis): 21 for the prefix, 9 for
     * the name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("Diagnosis").append(')')
        }

    override fun c(reader: m_2): Diagnosis {
        var diagnosisId: Int? = null
        var confidence: Float? = null
        reader.b()
        while (reader.i()) {
            when (reader.I(options)) {
                0 -> {
                    // A key that is present with a null value fails here at once, not after the
                    // loop.
                    diagnosisId =
                        intAdapter.c(reader)
                            ?: throw b_2.x("diagnosisId", "diagnosisId", reader)
                }

                1 -> {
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

        // A key that never appeared leaves its local null, so the b_2.o call raises for it; both
        // fields are required.
        return Diagnosis(
            diagnosisId = diagnosisId
                ?: throw b_2.o("diagnosisId", "diagnosisId", reader),
            confidence = confidence
                ?: throw b_2.o("confidence", "confidence", reader)
        )
    }

    @Throws(IOException::class)
    override fun g(writer: q_2, value_: Diagnosis?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.l("diagnosisId")
        intAdapter.g(writer, value_.diagnosisId)
        writer.l("confidence")
        floatAdapter.g(writer, value_.confidence)
        writer.i()
    }
}
