/*
 * The classifier's tasks; each label names the task in the model metadata and the model's outputs.
 */
package classifier

import com.squareup.moshi.Json

enum class TaskId(val label: String) {
  @Json(name = "diagnoses") DIAGNOSES("diagnoses"),
  @Json(name = "lesions") LESIONS("lesions"),
}
