/*
 * Describes one classifier task by id and index, with its output categories defaulting to empty.
 */
package com.zentato.android.dermexpert.ml

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import classifier.TaskId

@JsonClass(generateAdapter = true)
data class Task(
    val id: TaskId,
    @Json(name = "task_index") val taskIndex: Int,
    val outputs: List<Category> = emptyList())
