/*
 * Holds one finding entry decoded from JSON, with one lazily built Moshi adapter for whole lists
 * of them that is shared by all callers, and a conversion to the app's Finding model that keeps
 * only id and name.
 */
package com.zentato.android.dermexpert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zentato.android.model.Finding

@JsonClass(generateAdapter = true)
data class CommonFinding (
    val name: String,
    val id: Int,
    val confidence: Int,
    val typeId: Int,
    val photoUrl: String?
) {
    companion object {
        private val lazyAdapter = lazy { Moshi.Builder().build().adapter<List<CommonFinding>>(Types.newParameterizedType(List::class.java, CommonFinding::class.java)) }
        fun getAdapter(): JsonAdapter<List<CommonFinding>> = lazyAdapter.value
    }

    fun toFinding(): Finding = Finding(id, name)
}
