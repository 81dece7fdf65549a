/*
 * Resolves per-category Android resources by building names from the category id: id x looks up
 * string description_x, drawable lesion_x and string finding_x, with lightLesionDrawables entries
 * taking precedence for icons. getIdentifier returns 0 when nothing matches.
 */
package classifier

import android.content.Context
import app.elrono.LesionDrawableMaps
import com.zentato.android.dermexpert.ml.Category

fun Category.descriptionResId(context: Context): Int =
  context.resources.getIdentifier(
    "description_$id",
    "string",
    context.packageName
  )

fun Category.lesionIconResId(context: Context): Int =
  LesionDrawableMaps.INSTANCE.lightLesionDrawables[id] ?: context.resources.getIdentifier(
    "lesion_$id",
    "drawable",
    context.packageName
  )

fun Category.findingResId(context: Context): Int =
  context.resources.getIdentifier(
    "finding_$id",
    "string",
    context.packageName
  )

fun Category.description(context: Context): String =
  when {
    // The check keeps getString from being called with a 0 id.
    hasDescription(context) -> context.getString(descriptionResId(context))
    else -> ""
  }

fun Category.hasDescription(context: Context): Boolean =
  descriptionResId(context) != 0
