/*
 * Converts any reflective Type to its raw Class through JavaTypes.getRawType.
 */
package app.reflect

import java.lang.reflect.Type

fun Type.toRawClass(): Class<*> = com.squareup.moshi.Types.getRawType(this)
