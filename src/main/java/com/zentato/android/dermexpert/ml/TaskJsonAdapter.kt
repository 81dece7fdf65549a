/*
 * Reads and writes Task as a JSON object with keys id, task_index and outputs, where outputs is a
 * list of Category. fromJson requires id and task_index and throws if either is absent or null,
 * while outputs may be left out. A one-bit mask tracks outputs, and when it is missing a cached
 * reflective constructor supplies the empty-list default.
 */
package com.zentato.android.dermexpert.ml

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import classifier.TaskId
import java.lang.reflect.Constructor

class TaskJsonAdapter(moshi: Moshi) : JsonAdapter<Task>() {
  /**
   * Each name's position is the index that selectName returns, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "task_index", "outputs")

  private val idAdapter: JsonAdapter<TaskId> = moshi.adapter(TaskId::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "taskIndex")

  /**
   * Uses a parameterized List<Category> type so that Moshi resolves the element adapter for
   * Category.
   */
  private val listAdapter: JsonAdapter<List<Category>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
          "outputs")

  @Volatile
  private var cachedConstructor: Constructor<Task>? = null

  override fun toString(): String {
    val result = StringBuilder(26)
        .append("GeneratedJsonAdapter(").append("Task").append(')')
    return result.toString()
  }

  override fun fromJson(reader: JsonReader): Task {
    var id: TaskId? = null
    var taskIndex: Int? = null
    var outputs: List<Category>? = null

    reader.beginObject()
    // Only bit 2, for the third parameter outputs, is tracked, because id and taskIndex have no
    // defaults and are checked after the loop.
    var mask1 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The error names both taskIndex and task_index so it can be matched to the payload.
        1 -> taskIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskIndex", "task_index", reader)
        2 -> {
          outputs = listAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("outputs", "outputs", reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, JSON without outputs leaves mask1 at -1, so the else branch runs with bit 2
    // set.
    return if (mask1 == 0xfffffffb.toInt()) {
      // Every property was read, so the primary constructor can be used
      Task(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          taskIndex = taskIndex ?: throw Util.missingProperty("taskIndex", "task_index", reader),
          outputs = outputs!!
      )
    } else {
      // Reflection call to the synthetic constructor that fills in the defaults
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Task> = this.cachedConstructor ?:
          Task::class.java.getDeclaredConstructor(TaskId::class.java, Int::class.javaPrimitiveType,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
      // outputs is still null here; the set bit makes the constructor use emptyList() instead.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          taskIndex ?: throw Util.missingProperty("taskIndex", "task_index", reader),
          outputs,
          mask1,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Task?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("task_index")
    intAdapter.toJson(writer, value_.taskIndex)
    writer.name("outputs")
    listAdapter.toJson(writer, value_.outputs)
    writer.endObject()
  }
}
